/*
 * Holds one mutable message string, which defaults to empty when omitted.
 */
package com.fenbelor.painting.main.model

data class ReportAccountData(
    var msg: String = ""
)
