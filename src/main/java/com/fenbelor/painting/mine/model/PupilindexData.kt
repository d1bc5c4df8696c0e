/*
 * Carries two integer counts, each defaulting to zero when not set.
 */
package com.fenbelor.painting.mine.model

data class PupilindexData(
    var m1Count: Int = 0, // 所有一级下线数量
    var m1Reward: Int = 0, // 所有一级下线收益参与计算的数量
)
