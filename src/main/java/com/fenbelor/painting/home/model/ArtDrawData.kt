/*
 * Models the drawing setup: nullable mutable lists of prompt and style entries, plus
 * selected-style and coin strings; every field has a default.
 */
package com.fenbelor.painting.home.model

data class ArtDrawData(var prompts: MutableList<PromptsData>? = null,var styles: MutableList<StylesData>? = null,var style_select:String="",var coin:String="") {

    data class StylesData(var id:String="",var name:String="",var thumb:String="",var style_id:String="",var lock:String="",var coin:String="")

    data class PromptsData(var id:String="",var title:String="",var message:String="")
}
