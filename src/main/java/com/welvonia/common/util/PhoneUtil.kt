package com.welvonia.common.util

import android.content.Context
import android.telecom.TelecomManager

object PhoneUtil {
    /**
     * Ends the ongoing call (needs ANSWER_PHONE_CALLS); false when there was none or it is denied.
     */
    fun endCall(context: Context): Boolean {
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager? ?: return false
        return try {
            telecomManager.endCall()
        } catch (e: SecurityException) {
            false
        }
    }
}
