package com.fenbelor.painting.common.config

/**
 * Where the backend lives. `normalDomain` (absolute, ending in "/") is read at call time by every
 * API url; set it with the system property "painting.domain" or assign it directly.
 */
object AppConfig {
    @JvmField
    var normalDomain: String = System.getProperty("painting.domain", "http://localhost:8080/")

    val userProtocolUrl get() = normalDomain + "page/user_protocol.html"

    val privacyPolicyUrl get() = normalDomain + "page/privacy_policy.html"

    val uploadUrl get() = normalDomain + "upload"
}
