/*
 * Application-backed context that subclasses extend to receive lifecycle hooks.
 * onCreateByApplication and onTerminalByApplication simply forward to the abstract suspend hooks.
 * The configuration and low-memory hooks default to returning true, and processName reports the
 * name of the current process.
 */
package com.daltavia.voice.application.service.base

import android.app.Application
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build

abstract class FosVoiceContext(private val application: Application) : ContextWrapper(application) {

    val app: Application
        get() = application

    abstract suspend fun onApplicationCreate(application: Application): Boolean

    suspend fun onCreateByApplication(application: Application): Boolean {
        return this.onApplicationCreate(application)
    }

    open fun onConfigurationChanged(newConfig: Configuration): Boolean {
        return true
    }

    open fun onLowMemory(): Boolean {
        return true
    }

    abstract fun isMultiProcess(): Boolean

    abstract suspend fun onApplicationTerminal(application: Application): Boolean

    suspend fun onTerminalByApplication(application: Application): Boolean {
        return this.onApplicationTerminal(application)
    }


    /**
     * From API 28 the framework call is used; older releases fall back to reflection on
     * ActivityThread.
     */
    val processName: String
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName()
            }
            return getCurrentProcessNameByActivityThread()
        }

    /**
     * 通过ActivityThread反射获取到当前进程的进程名
     *
     * @return 返回当前进程的进程名
     */
    private fun getCurrentProcessNameByActivityThread(): String {
        var processName: String? = null
        try {
            // Passing false loads ActivityThread without running its static initializers. The
            // method is static and takes no arguments, hence invoke(null) with an empty argument
            // array.
            val declaredMethod = Class.forName(
                "android.app.ActivityThread",
                false,
                Application::class.java.classLoader
            )
                .getDeclaredMethod("currentProcessName", *arrayOfNulls(0))
            declaredMethod.isAccessible = true
            val invoke = declaredMethod.invoke(null, *arrayOfNulls(0))
            if (invoke is String) {
                processName = invoke
            }
        } catch (throwable: Throwable) {
            // Any failure is printed and swallowed, leaving processName null.
            throwable.printStackTrace()
        }
        // A failed lookup or a non-String result yields an empty string, so callers never receive
        // null.
        if (processName == null)
            processName = ""
        return processName
    }
}
