/*
 * Base for intent handlers: subclasses implement dispatch, and optSlotValue reads named slots from
 * a fastjson semantic object.
 */
package com.wx.actionlib.common

import com.alibaba.fastjson.JSONObject
import com.welvonia.common.inter.SemanticResultListener

abstract class CommonIntent {

    abstract fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean

    /**
     * Scans slots in order, compares names ignoring case and returns the first match's value, or
     * null if none match; it throws if semantic or slots is null.
     */
    fun optSlotValue(result: SemanticResult, slotKey: String?): String? {
        val semanticObj: JSONObject = result.semantic!!
        val slotsJsonArr = semanticObj.getJSONArray("slots")!!
        for (index in 0 until slotsJsonArr.size) {
            if (slotsJsonArr.getJSONObject(index).getString("name").equals(slotKey, true)) {
                return slotsJsonArr.getJSONObject(index).getString("value")
            }
        }
        return null
    }
}
