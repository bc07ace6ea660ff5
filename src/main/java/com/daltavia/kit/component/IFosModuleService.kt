/*
 * Contract for module services: an init step, a multi-process flag and an optional Koin module,
 * plus a default process-name lookup using the same steps as FosContext.
 */
package com.daltavia.kit.component

import android.app.Application
import android.os.Build

import org.koin.core.module.Module

import java.lang.reflect.Method

interface IFosModuleService {
    fun init(application: Application)
    fun isMultiProcess(): Boolean
    fun getKoinModule(): Module?

    fun getProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        try {
            val clazz: Class<*> =
                Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            val method: Method = clazz.getDeclaredMethod("currentProcessName", *arrayOfNulls<Class<*>?>(0))
            method.isAccessible = true
            // Invoked with a null receiver because the method is static; any failure or non-String
            // result ends in an empty string.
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
