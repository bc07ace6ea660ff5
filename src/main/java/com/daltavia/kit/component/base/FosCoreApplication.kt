/*
 * Base Application that prepares the language module before the base context is attached and then,
 * in onCreate, wires locale handling, starts Koin and initializes module services. Subclasses
 * supply the config, the Koin module, the debug flag and two hooks. attachBaseContext reads
 * fosConfig, so a subclass must be able to return it before onCreate runs. In onCreate,
 * onBeforeInitModuleService runs before Koin starts, extra service modules are loaded next, every
 * service's init runs after that, and onAfterInitModuleService runs last.
 */
package com.daltavia.kit.component.base

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.daltavia.kit.component.IFosModuleService
import com.daltavia.kit.component.extend.isMainProcess
import com.daltavia.kit.component.module.language.FosLanguageModule
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import java.util.Locale

abstract class FosCoreApplication : Application() {

    companion object {
        private const val TAG = "FosCoreApplication"
    }

    private val languageModule = FosLanguageModule.getInstance()

    /**
     * 提供模組服務
     */
    private val businessKoinModule: MutableMap<String, IFosModuleService> = hashMapOf()

    override fun attachBaseContext(base: Context?) {
        // A null base skips language setup and goes straight to the platform call.
        if (base == null) {
            super.attachBaseContext(base)
            return
        }

        // The language module is set up with the incoming context before super.attachBaseContext
        // receives it.
        languageModule.init(base, fosConfig.isFollowSystemLanguage, fosConfig.supportLanguage)
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()

        registerActivityLifecycleCallbacks(fosConfig.activityLifecycleCallbacks)
        // An app locale change recreates every activity held in the lifecycle callbacks' stack.
        // System locale changes are ignored here.
        FosLanguageModule.getInstance().register(this, object : FosLanguageModule.OnFosLanguageModuleListener {

            override fun onAppLocaleChange(old: Locale, news: Locale) {
                fosConfig.activityLifecycleCallbacks.getActivityStack().forEach { activity ->
                    activity.recreate()
                }
            }

            override fun onSystemLocaleChange(old: Locale, news: Locale) {
                // do nothing
            }
        })

        // Runs before startKoin, so Koin has not been started inside this hook.
        onBeforeInitModuleService()
        startKoin {
            androidContext(this@FosCoreApplication)
            // Debuggable builds log only Koin errors, and other builds log nothing.
            androidLogger(if (isDebuggable()) Level.ERROR else Level.NONE)
            modules(fosServiceModule)
        }

        val moduleServices = getKoin().getAll<IFosModuleService>()
        // Keys are simple class names, so two services with the same simple name load only the
        // first one's module. For example, two FooService bindings load one module but both still
        // get init below.
        val registered = HashMap<String, Boolean>()
        moduleServices.forEach { service ->
            if (registered[service::class.java.simpleName] == null) {
                registered[service::class.java.simpleName] = true
                // In a secondary process, only services whose isMultiProcess returns true load
                // their module. A null module is skipped.
                if (isMainProcess() || service.isMultiProcess()) {
                    service.getKoinModule()?.let {
                        loadKoinModules(it)
                    }
                }
            }
        }

        // init runs for every service, duplicates included, and only after all extra modules have
        // loaded. This lets init resolve bindings from any service's module.
        moduleServices.forEach { service ->
            service.init(this)
        }

        onAfterInitModuleService()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Each configuration change passes the application back to the language module.
        FosLanguageModule.getInstance().attachBaseContext(this)
    }

    /**
     * ---------------------------------------------------------------------------------------------
     * abstract • method declare
     * ---------------------------------------------------------------------------------------------
     */
    /**
     * 提供當前應用程式所定義的設置
     */
    abstract val fosConfig: FosApplicationConfig

    /**
     * 提供當前應用程式所依賴的模組
     */
    abstract val fosServiceModule: Module

    /**
     * 是否為debuggable
     */
    abstract fun isDebuggable(): Boolean

    /**
     * 當開始初始化 module service 前執行
     */
    abstract fun onBeforeInitModuleService()

    /**
     * 當 module service 初始化結束後執行
     */
    abstract fun onAfterInitModuleService()
}
