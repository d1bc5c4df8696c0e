package com.common.core.module.model

/**
 * The server envelope {code, message, data}: `c` = code, `m` = message, `d` = data as JSON text
 * ("" when absent or null).
 */
data class BasicResponse(val c: Int, val m: String?, val d: String)
