/*
 * Declares the hooks that a host Application and Activity forward to, as extension functions
 * called with the host as receiver. Each Application hook mirrors the platform method named in its
 * doc, and the Activity hook returns a replacement context or null to keep the original one.
 */
package com.daltavia.kit.component.delegate.component

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import com.daltavia.kit.component.base.FosApplicationConfig

interface IDelegateFosComponent {
    /**
     * [Application.attachBaseContext]
     */
    fun Application.delegateAttachBaseContext(
        base: Context,
        fosConfig: FosApplicationConfig
    )

    /**
     * [Application.onCreate]
     */
    fun Application.delegateOnCreate(application: Application)

    /**
     * [Application.onConfigurationChanged] 多语言配置发生变化时
     */
    fun Application.delegateOnConfigurationChanged(application: Application)

    /**
     * 支持多语言配置的情况下 重新构建Activity的Context
     */
    fun Activity.delegateAttachBaseContext(
        newBase: Context?,
        fontSize: Float = 0f
    ): ContextThemeWrapper?
}
