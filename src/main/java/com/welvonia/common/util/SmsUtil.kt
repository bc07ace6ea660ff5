package com.welvonia.common.util

import android.telephony.SmsManager
import android.util.Log
import com.welvonia.common.helper.SemanticSlots

object SmsUtil {
    private const val TAG = "SmsUtil"

    /**
     * Sends the "content" slot of a message semantic result to the "code" slot's number. Returns
     * false when either is missing.
     */
    fun parseSmsMessageIntent(json: String): Boolean {
        val number = SemanticSlots.slotValue(json, "code")
        val content = SemanticSlots.slotValue(json, "content")
        if (number.isNullOrBlank() || content.isNullOrBlank()) {
            Log.d(TAG, "parseSmsMessageIntent: number or content missing in $json")
            return false
        }
        val smsManager = SmsManager.getDefault()
        smsManager.sendMultipartTextMessage(number, null, smsManager.divideMessage(content), null, null)
        return true
    }
}
