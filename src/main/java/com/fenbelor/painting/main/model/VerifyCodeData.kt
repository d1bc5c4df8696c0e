package com.fenbelor.painting.main.model

/** `data` of the sms/index reply; the app reads none of its fields. */
class VerifyCodeData
