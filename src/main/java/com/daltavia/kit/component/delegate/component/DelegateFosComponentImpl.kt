/*
 * Routes Application and Activity startup hooks into the language module so the app can run in an
 * app-chosen locale instead of the system one. delegateAttachBaseContext on the Application must
 * run first. It stores the config in a weak reference that every instance shares through the
 * companion object, and it initialises the language module. delegateOnCreate then reads that
 * reference back and registers the lifecycle callbacks; unless the system language is followed, it
 * also listens for app locale changes. The Activity variant wraps the context from the language
 * module so each activity gets the chosen locale and an optional font scale.
 */
package com.daltavia.kit.component.delegate.component

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.ContextThemeWrapper
import androidx.appcompat.R
import com.daltavia.kit.component.base.FosApplicationConfig
import com.daltavia.kit.component.module.language.FosLanguageModule
import java.lang.ref.WeakReference
import java.util.Locale

class DelegateFosComponentImpl : IDelegateFosComponent {
    companion object {
        private const val TAG = "[Delegate]Component"

        /**
         * Weak, so this class does not keep the config alive; once the config is collected, every
         * language check falls back to following the system.
         */
        private var fosConfigRef: WeakReference<FosApplicationConfig>? = null
    }

    /**
     * 是否跟随系统语言，未配置时默认跟随
     */
    private fun isFollowSystemLanguage(): Boolean {
        // A null reference and a collected config both give true, which turns every language hook
        // below into an early return.
        return fosConfigRef?.get()?.isFollowSystemLanguage ?: true
    }

    override fun Application.delegateAttachBaseContext(
        base: Context,
        fosConfig: FosApplicationConfig
    ) {
        fosConfigRef = WeakReference(fosConfig)

        FosLanguageModule.instance.init(
            base,
            fosConfig.isFollowSystemLanguage,
            fosConfig.supportLanguage
        )
    }

    override fun Application.delegateOnCreate(application: Application) {
        // Null here means the Application's delegateAttachBaseContext was not called first or the
        // config was collected; then nothing is registered, not even the lifecycle callbacks.
        val fosConfig = fosConfigRef?.get()
        if (fosConfig == null) {
            Log.e(TAG, "delegateOnCreate: fos config is null.")
            return
        }

        // Activity生命周期组件
        application.registerActivityLifecycleCallbacks(fosConfig.activityLifecycleCallbacks)

        // 如果不是跟随系统语言，则需要监听系统语言的变化情况
        if (isFollowSystemLanguage()) {
            return
        }

        // 注册语言变化监听
        FosLanguageModule.instance.register(application, object : FosLanguageModule.OnFosLanguageModuleListener {
            override fun onSystemLocaleChange(old: Locale, news: Locale) {
            }

            override fun onAppLocaleChange(old: Locale, news: Locale) {
                // 重启所有Activity以更新ui
                fosConfigRef?.get()?.activityLifecycleCallbacks?.also {
                    // A null stack means no activity is recreated; recreate builds a new activity
                    // instance, so its attachBaseContext runs again and can apply the new locale
                    // through the Activity hook.
                    it.getActivityStack()?.forEach { activity ->
                        activity.recreate()
                    }
                }
            }
        })
    }

    override fun Application.delegateOnConfigurationChanged(application: Application) {
        if (isFollowSystemLanguage()) {
            return
        }

        FosLanguageModule.instance.attachBaseContext(application)
    }

    override fun Activity.delegateAttachBaseContext(
        newBase: Context?,
        fontSize: Float
    ): ContextThemeWrapper? {
        // Null tells the caller to keep its own context; this happens when the system language is
        // followed, multi-language is not supported, or newBase is null.
        if (isFollowSystemLanguage()) {
            return null
        }

        // 是否支持多语言
        if (!FosLanguageModule.instance.isSupportMultiLanguage) {
            // 支持多语言的情况下才进行多语言的适配
            return null
        }

        if (newBase == null) {
            return null
        }

        val resultContext =
            FosLanguageModule.instance.attachBaseContext(newBase)

        // This configuration is changed below and later copied into any override configuration, so
        // both carry the same locale and font scale.
        val newConfiguration = resultContext.resources.configuration

        // Only a positive fontSize overrides the scale, so the default 0f keeps the current value;
        // 1.2f, for example, draws text 20% larger.
        if (fontSize > 0 && newConfiguration != null) {
            newConfiguration.fontScale = fontSize
        }

        return object : ContextThemeWrapper(resultContext, R.style.Theme_AppCompat_Empty) {
            override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
                // setTo overwrites every field of the incoming override with the prepared
                // configuration, so an override applied later cannot undo the locale or the font
                // scale.
                overrideConfiguration?.setTo(newConfiguration)
                super.applyOverrideConfiguration(overrideConfiguration)
            }
        }
    }
}
