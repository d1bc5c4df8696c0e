/*
 * Plain holder for an id and five string fields, each defaulting to zero or empty.
 */
package com.fenbelor.painting.mine.model

data class PupilListData(
    var id: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var phone: String = "",
    var last_login_at: String = "",
    var created_at: String = "",

)
