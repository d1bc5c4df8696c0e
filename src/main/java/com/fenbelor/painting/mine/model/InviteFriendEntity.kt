/*
 * Holds a nullable list of image entries, each with a nullable thumb.
 */
package com.fenbelor.painting.mine.model

data class InviteFriendEntity(

    var imgs: List<ImgBean>? = null
) {

    data class ImgBean(

        var thumb: String? = ""   //图片地址
    )
}
