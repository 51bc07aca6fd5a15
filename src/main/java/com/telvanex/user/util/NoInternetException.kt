/*
 * A message-only IOException, caught wherever IOException is handled.
 */
package com.telvanex.user.util

import java.io.IOException

class NoInternetException(message: String) : IOException(message)
