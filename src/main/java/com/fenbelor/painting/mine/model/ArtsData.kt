/*
 * Holds one artwork record with defaults, so no field is null; every field except style is a
 * string.
 */
package com.fenbelor.painting.mine.model

data class ArtsData(
    var id: String = "",
    var uid: String = "",
    var thumb: String = "",
    var prompt: String = "",
    var style: Int = 0,
    var style_textv: String = "",
    var is_show: String = "",
    var is_quality: String = "",
    var created_at: String = ""
)
