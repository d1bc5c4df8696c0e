/*
 * Wraps a single nullable coin record; ListsData defaults each field to an empty string.
 */
package com.fenbelor.painting.mine.model

data class CoinData(
    var lists: ListsData? = null
) {
    data class ListsData(
        var nickname: String = "",
        var type: String = "",
        var coin: String = "",
        var created_at: String = ""
    )
}
