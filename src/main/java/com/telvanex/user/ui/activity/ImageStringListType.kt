/*
 * Gson type token for ArrayList of String, used when parsing image lists.
 */
package com.telvanex.user.ui.activity

import com.google.gson.reflect.TypeToken

class ImageStringListType : TypeToken<ArrayList<String>>()
