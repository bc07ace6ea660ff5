/*
 * Routes WeiXin semantic results by their intent field to one handler per action, logging the raw
 * JSON first.
 */
package com.wx.actionlib.wx

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

class WeiXinIntent : CommonIntent() {

    companion object {
        private const val TAG = "WeiXinIntent"
    }

    /**
     * Returns the chosen handler's result; a missing intent, or one not among the four names,
     * returns false. Each handler shown returns false, so dispatch reports false for every input
     * and never uses the listener.
     */
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        Log.i(TAG, "WXIntent---->" + result.json)
        val action = result.semantic?.getString("intent")
        // A null semantic or an absent intent skips the match entirely.
        if (action != null) {
            when (action) {
                WeiXinContent.ACTION_LAUNCH -> return wxLauncherMode(result)
                WeiXinContent.ACTION_CLOSE -> return wxCloseMode(result)
                WeiXinContent.ACTION_SEND -> return wxSend(result)
                WeiXinContent.ACTION_VIEW -> return queryApp(result)
            }
        }
        return false
    }

    private fun wxSend(result: SemanticResult): Boolean {
        return false
    }

    private fun queryApp(result: SemanticResult): Boolean {
        return false
    }

    private fun wxCloseMode(result: SemanticResult): Boolean {
        return false
    }

    private fun wxLauncherMode(result: SemanticResult): Boolean {
        return false
    }

}
