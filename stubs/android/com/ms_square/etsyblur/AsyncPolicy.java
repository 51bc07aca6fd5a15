// Stand-in for com.ms_square.etsyblur.AsyncPolicy (etsyblur, not served). The app only creates and
// holds a policy; it never asks one anything, so the type declares no methods.
package com.ms_square.etsyblur;

public interface AsyncPolicy {
}
