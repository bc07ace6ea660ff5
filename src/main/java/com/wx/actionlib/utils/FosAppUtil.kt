package com.wx.actionlib.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.wx.actionlib.FosActionApp
import com.wx.actionlib.common.Content
import com.wx.actionlib.common.SemanticResult

object FosAppUtil {
    const val EXTRA_DATA = "data"

    /**
     * Stops a background app (KILL_BACKGROUND_PROCESSES).
     */
    fun exitApp(packageName: String) {
        val activityManager = FosActionApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.killBackgroundProcesses(packageName)
    }

    /**
     * Passes a semantic result on to the app packageName as the broadcast
     * "com.wx.VRCoreServer.Action:semantic" with the result JSON in extra "data".
     */
    fun sendVoiceData2Other(result: SemanticResult, packageName: String): Boolean {
        val intent = Intent(Content.BROADCAST_ACTION_HEAD + "semantic")
        intent.setPackage(packageName)
        intent.putExtra(EXTRA_DATA, result.json.toString())
        FosActionApp.instance.sendBroadcast(intent)
        return true
    }

    /**
     * Sends data to whoever listens for "com.wx.VRCoreServer.Action:<target>".
     */
    fun sendVoiceData2Other(data: String, target: String): Boolean {
        val intent = Intent(Content.BROADCAST_ACTION_HEAD + target)
        intent.putExtra(EXTRA_DATA, data)
        FosActionApp.instance.sendBroadcast(intent)
        return true
    }
}
