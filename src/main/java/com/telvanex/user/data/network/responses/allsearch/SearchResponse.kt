/*
 * Wraps SearchData with a message and success flag; the defaults mean an unsuccessful response
 * with empty data.
 */
package com.telvanex.user.data.network.responses.allsearch

data class SearchResponse(
     val message: String = "",
     val success: Boolean = false,
     val data: SearchData = SearchData()
)
