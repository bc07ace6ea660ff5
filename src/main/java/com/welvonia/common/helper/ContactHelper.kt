package com.welvonia.common.helper

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.alibaba.fastjson.JSON
import com.welvonia.common.FosCommonApp

object ContactHelper {
    private const val TAG = "ContactHelper"

    /**
     * Dials the number of a telephone semantic result: the "code" slot, else the first result's
     * "phoneNumber". Returns false when neither is there.
     */
    fun parseTelePhoneIntent(json: String): Boolean {
        val number = SemanticSlots.slotValue(json, "code")
            ?: runCatching { JSON.parseObject(json).getJSONArray("result")?.getJSONObject(0)?.getString("phoneNumber") }.getOrNull()
        if (number.isNullOrBlank()) {
            Log.d(TAG, "parseTelePhoneIntent: no number in $json")
            return false
        }
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        FosCommonApp.instance.startActivity(intent)
        return true
    }
}

/**
 * Reads a slot ("name"/"normValue" or "value") of the first semantic of a result JSON.
 */
internal object SemanticSlots {
    fun slotValue(json: String, name: String): String? {
        return runCatching {
            val slots = JSON.parseObject(json).getJSONArray("semantic")?.getJSONObject(0)?.getJSONArray("slots")
                ?: return null
            for (index in 0 until slots.size) {
                val slot = slots.getJSONObject(index)
                if (slot.getString("name") == name) {
                    return slot.getString("normValue") ?: slot.getString("value")
                }
            }
            null
        }.getOrNull()
    }
}
