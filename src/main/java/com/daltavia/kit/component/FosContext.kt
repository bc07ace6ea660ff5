/*
 * Deprecated base for application-scoped components: a ContextWrapper over the application that
 * forwards create and terminate calls to abstract hooks, ignores configuration and low-memory
 * callbacks, and can tell whether it runs in the main process.
 */
package com.daltavia.kit.component

import android.app.Application
import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.Looper

import org.koin.core.module.Module

import java.lang.reflect.Method

@Deprecated("改使用 FosModuleService")
abstract class FosContext(application: Application): ContextWrapper(application), ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    fun onCreateByApplication(application: Application) = onApplicationCreate(application)

    fun onTerminalByApplication(application: Application) = onApplicationTerminal(application)

    abstract fun onApplicationCreate(application: Application): Boolean

    abstract fun onApplicationTerminal(application: Application): Boolean

    abstract fun getKoinModule(): Module?

    abstract fun isMultiProcess(): Boolean

    fun isMainProcess(): Boolean {
        // True when the current process name matches the package name.
        return getProcessName() == packageName
    }

    /**
     * Returns an empty string when the name cannot be found, so isMainProcess then yields false.
     */
    fun getProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        try {
            // Below API 28, the name is read through the hidden static
            // ActivityThread.currentProcessName via reflection.
            val clazz: Class<*> = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            val method: Method = clazz.getDeclaredMethod("currentProcessName", *arrayOfNulls<Class<*>?>(0))
            method.isAccessible = true
            // A null result fails the non-null Any declaration and is caught below, like any other
            // error.
            val result: Any = method.invoke(null, *arrayOf())
            if (result is String) {
                return result
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

}
