/*
 * Groups sign-in status, day counters, a date string and a reward, all defaulting to zero or
 * empty.
 */
package com.fenbelor.painting.mine.model

data class SignData(
    var is_signed: Int = 0, // 是否已签到(0:未签到/已经过了签到的那天，1:已签到
    var days: Int = 0, // 已经签到了多少天
    var next_days: Int = 0, // 第几天
    var level: Int = 0,
    var sign_count: Int = 0,
    var sign_date: String = "", // 日期
    var reward: Int = 0, // 金币

)
