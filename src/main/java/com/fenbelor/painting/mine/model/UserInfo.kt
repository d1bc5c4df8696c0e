/*
 * Holds a user's profile, balance and invitation data in mutable string fields that default to
 * empty, so an instance can be built without arguments. The nested classes group sign-in, video
 * and invite-popup values, and their references default to null.
 */
package com.fenbelor.painting.mine.model

/**
 * Counts such as coin, arts and invite_coin are strings, so callers must parse them before doing
 * arithmetic.
 */
data class UserInfo(
    var id: String = "",
    var show_id: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var phone: String = "",
    var coin_history: String = "", // 聚石历史
    var coin: String = "",         // 剩余聚石
    var arts: String = "",         // 已生成数量
    var last_login_at: String = "",
    var last_login_ip: String = "",
    var created_at: String = "",
    var source: String = "",
    var device: String = "",
    var device_version: String = "",
    var phone_brand: String = "",
    var app_version: String = "",
    var invite_code: String = "",
    var push_token: String = "",
    var user_status: String = "",
    var country_code: String = "",
    var signed: Signed? = null,
    var invite_coin: String = "",  // 可用邀请聚石数量
    var video: Video? = null,
    var copy_url: String = "",     // 邀请好友
    var invite_pops: List<InvitePops>? = null,
) {
    /**
     * Both values stay as unparsed strings.
     */
    data class Signed(var coin: String = "", var signed: String = "")

    data class Video(var upper: String = "", var has: String = "")

    /**
     * invite_pops holds these entries; a null list is distinct from an empty one.
     */
    data class InvitePops(var avatar: String = "", var phone: String = "")
}
