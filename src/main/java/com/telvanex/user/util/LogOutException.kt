/*
 * A message-only IOException, so handlers for IOException also catch it.
 */
package com.telvanex.user.util

import java.io.IOException

class LogOutException(message: String) : IOException(message)
