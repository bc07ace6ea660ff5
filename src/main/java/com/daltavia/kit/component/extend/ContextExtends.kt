/*
 * Decides whether the running process is the app's main process by comparing the current process
 * name with the package name.
 */
package com.daltavia.kit.component.extend

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build

private const val TAG = "ContextExtends"
fun Application.isMainProcess(): Boolean {
    // API 28 and up give the name through the public Application.getProcessName; older versions
    // read it by reflection.
    val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()
    } else getCurrentProcessNameByActivityThread()

    val packageName = runCatching {
        packageName
    }.getOrNull()

    // An unreadable or empty package name counts as main. Otherwise a name with a colon, such as
    // "pkg:remote", or any name that differs from the package is not main.
    return if (packageName.isNullOrEmpty()) true
    else !processName.contains(":") && packageName == processName
}

/**
 * 通过反射从 ActivityThread 获取进程名
 */
@SuppressLint("PrivateApi")
private fun getCurrentProcessNameByActivityThread(): String {
    var processName: String? = null
    try {
        val declaredMethod = Class.forName(
            "android.app.ActivityThread", false, Application::class.java.classLoader
        )
            .getDeclaredMethod("currentProcessName", *arrayOfNulls(0))
        declaredMethod.isAccessible = true
        val invoke = declaredMethod.invoke(null)
        if (invoke is String) processName = invoke
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    // A failed reflection call gives the empty string, so isMainProcess returns false unless the
    // package name is empty too.
    return processName ?: ""
}
