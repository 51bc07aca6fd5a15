/*
 * Signals an API failure as an IOException carrying the given message.
 */
package com.telvanex.user.util

import java.io.IOException

class ApiException(message: String) : IOException(message)
