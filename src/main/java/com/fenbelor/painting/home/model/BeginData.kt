/*
 * Holds a begin response's status, message and src text, each field defaulted.
 */
package com.fenbelor.painting.home.model

data class BeginData(var status:String="",var message:String="",var src:String="")
