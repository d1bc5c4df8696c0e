/*
 * Holds uid, is_new and coin as strings, each empty by default.
 */
package com.fenbelor.painting.main.model

data class LoginData(
    var uid: String = "",
    var is_new: String = "",
    var coin: String = ""
)
