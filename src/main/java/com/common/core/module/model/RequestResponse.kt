package com.common.core.module.model

/**
 * Result of one request: `data` on success; `errorMessage` (and for an unwrapped envelope
 * `errorCode`) on failure; `message` is the envelope's message on success.
 */
class RequestResponse<T>(var data: T? = null) {
    var errorCode: Int? = null
    var errorMessage: String? = null
    var message: String? = null
}
