/*
 * Holds remaining times and added coin, both defaulting to zero.
 */
package com.fenbelor.painting.mine.model

data class addCoinByAdData(
        var left_times:Int=0,//剩余次数
        var coin:Int=0,//增加的金币
)
