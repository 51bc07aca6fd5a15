/*
 * Integer ids for bindable variables. A binding's setVariable compares against them to pick its
 * setter.
 */
package com.telvanex.user;

public class BR {
  public static final int _all = 0;

  public static final int cartdata = 1;

  public static final int homeCategory = 2;

  public static final int itemCategory = 3;

  public static final int viewModel = 4;

  public static final int viewmodel = 5;
}
