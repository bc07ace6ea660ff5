/*
 * Accepts the same two launcher intent values as LauncherIntent and returns true for them without
 * starting anything. Any other value returns false, as does a missing semantic or key. The result
 * is logged first.
 */
package com.wx.actionlib.launch

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

class SysAppIntent : CommonIntent() {
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        FLog.i("LauncherIntent--->$result")
        // A null semantic gives null here, so the else branch returns false.
        val intentValue = result.semantic?.getString("intent")
        return when (intentValue) {
            LauncherContent.ACTION_OPEN -> {
               true
            }
            LauncherContent.ACTION_SWITCH -> {
                true
            }
            else -> {
                false
            }
        }
    }

}
