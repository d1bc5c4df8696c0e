/*
 * Holds an optional list of accounts, each a numeric uid and username.
 */
package com.fenbelor.painting.main.model

data class AccountData(
    var account_info: List<AccountInfo>? = null
) {
    data class AccountInfo(
        var uid: Int = 0,
        var username: String = ""
    )
}
