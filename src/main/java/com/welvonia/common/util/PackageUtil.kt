/*
 * Reports whether the foreground task's top activity belongs to a package in the packages list.
 * Every read of isTopStackAppNeedAllEvent queries ActivityManager afresh, with no caching. A
 * missing task, top activity or package name yields false.
 */
package com.welvonia.common.util

import android.app.ActivityManager
import android.content.Context

import com.welvonia.common.FosCommonApp

/**
 * 获取栈顶应用包名，判断是否在 packages 列表中
 */
object PackageUtil {
    /**
     * Mutable and public, so callers may add entries. Matching uses exact string equality through
     * contains, so duplicate entries change nothing.
     */
    var packages: MutableList<String> = mutableListOf("com.daltavia.ar.launcher")

    //是否命中包名
    val isTopStackAppNeedAllEvent: Boolean get() {
        val resultPackage = initTopActivityPackageName()
        return if (resultPackage != null) {
            packages.contains(resultPackage)
        } else {
            false
        }
    }

    private fun initTopActivityPackageName(): String? {
        val activityManager =
            FosCommonApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asks for at most one task, the most recent. An empty list returns null, which the
        // property turns into false.
        val runningTaskInfo = activityManager.getRunningTasks(1)
        if (runningTaskInfo.isNotEmpty()) {
            val topActivity = activityManager.getRunningTasks(1)[0]?.topActivity
            topActivity?.let {
                topActivity.packageName?.let {
                    return topActivity.packageName
                }
            }
            return null
        }
        return null
    }
}
