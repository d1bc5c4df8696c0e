/*
 * Holds configuration: titled contact entries, two URLs, and optional key, secret, endpoint,
 * bucket and path settings.
 */
package com.fenbelor.painting.main.model

data class ConfigureData(
    var contact: List<Contact>? = null,
    var xieyi_url: String = "",
    var privacy_url: String = "",
    var oss_info: OssInfoBean? = null
) {
    data class Contact(
        var title: String = "",
        var content: String = ""
    )

    /**
     * Each field is nullable but defaults to empty, so readers must handle both.
     */
    data class OssInfoBean(
        var key: String? = "",
        var secret: String? = "",
        var endpoint: String? = "",
        var bucket: String? = "",
        var path: String? = ""
    )
}
