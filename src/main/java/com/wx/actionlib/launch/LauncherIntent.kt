/*
 * Routes a launcher semantic result by its "intent" string: the open and switch values each go to
 * their own private helper, and dispatch returns that helper's Boolean. Any other value returns
 * false. A missing semantic or missing key also returns false. The listener is not used here.
 */
package com.wx.actionlib.launch

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

class LauncherIntent : CommonIntent() {

    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        FLog.i("LauncherIntent")
        // A null semantic makes intentValue null, which falls to the else branch.
        val intentValue = result.semantic?.getString("intent")
        return when (intentValue) {
            LauncherContent.ACTION_OPEN -> {
                openLauncherTab(result)
            }
            LauncherContent.ACTION_SWITCH -> {
                switchLauncherTab(result)
            }
            else -> {
                false
            }
        }
    }

    private fun openLauncherTab(result: SemanticResult): Boolean {
        return false
    }

    private fun switchLauncherTab(result: SemanticResult): Boolean {
        return false
    }

}
