/*
 * Holds one artwork's image, prompt, style and author details, all defaulting empty.
 */
package com.fenbelor.painting.home.model

data class ArtDetailData(
    var thumb: String = "",
    var prompt: String = "",
    var style: String = "",
    var nickname: String = "",
    var avatar: String = ""
)
