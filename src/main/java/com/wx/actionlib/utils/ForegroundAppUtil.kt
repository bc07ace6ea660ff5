package com.wx.actionlib.utils

import android.app.ActivityManager
import android.content.Context
import com.wx.actionlib.FosActionApp
import com.wx.actionlib.common.ActivityDesInfo

object ForegroundAppUtil {
    /**
     * Class name of the activity in front, or "" when it can't be read (getRunningTasks shows
     * other apps' tasks only to system apps).
     */
    fun getForegroundActivityName(context: Context): String {
        return topActivity(context)?.className ?: ""
    }

    fun initTopActivityDescription(): ActivityDesInfo? {
        val top = topActivity(FosActionApp.instance) ?: return null
        return ActivityDesInfo(top.className, top.packageName)
    }

    @Suppress("DEPRECATION")
    private fun topActivity(context: Context) =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .getRunningTasks(1)?.firstOrNull()?.topActivity
}
