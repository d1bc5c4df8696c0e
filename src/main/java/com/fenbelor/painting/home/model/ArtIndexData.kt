/*
 * Groups two optional lists of artwork entries, each entry holding the same six string fields.
 */
package com.fenbelor.painting.home.model

data class ArtIndexData(
    var quality: List<QualityData>? = null,
    var latest: List<LatestData>? = null
) {
    data class QualityData(
        var id: String = "",
        var nickname: String = "",
        var avatar: String = "",
        var thumb: String = "",
        var prompt: String = "",
        var style: String = ""
    )

    /**
     * Same fields as QualityData but a separate type, so the lists can't mix.
     */
    data class LatestData(
        var id: String = "",
        var nickname: String = "",
        var avatar: String = "",
        var thumb: String = "",
        var prompt: String = "",
        var style: String = ""
    )
}
