/*
 * Sets up the app in a fixed order: the delegated component's onCreate runs first, then
 * onDelegate, then onBeforeInitModuleService. Next, Koin starts with the subclass's module, and
 * every IFosModuleService bound there is collected. The services then go through two passes: the
 * first loads each service class's own Koin module, and the second calls init on each service.
 * Outside the main process, both passes skip services whose isMultiProcess is false.
 * onAfterInitModuleService runs only after every init call, and attachBaseContext and
 * onConfigurationChanged also forward to the delegate.
 */
package com.daltavia.kit.component.base.delegate

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.daltavia.kit.component.IFosModuleService
import com.daltavia.kit.component.base.FosApplicationConfig
import com.daltavia.kit.component.delegate.component.DelegateFosComponentImpl
import com.daltavia.kit.component.delegate.component.IDelegateFosComponent
import com.daltavia.kit.component.extend.isMainProcess
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module

abstract class FosDelegateApplication : Application(), IDelegateFosComponent by DelegateFosComponentImpl() {
    /**
     * 自定义配置
     */
    abstract val fosConfig: FosApplicationConfig

    /**
     * 注入模块
     */
    abstract val fosServiceModule: Module

    abstract fun onBeforeInitModuleService()

    abstract fun onAfterInitModuleService()

    abstract fun onDelegate()

    override fun onCreate() {
        super.onCreate()

        internalDelegate()

        onBeforeInitModuleService()

        // 1. 启动Koin
        startKoin {
            androidContext(this@FosDelegateApplication)
            // Koin logs only errors when isKoinDebuggable is set; otherwise its logging is
            // switched off.
            androidLogger(if (fosConfig.isKoinDebuggable) Level.ERROR else Level.NONE)

            modules(this@FosDelegateApplication.fosServiceModule)
        }

        // 获取所有ModuleService实例
        val koin = getKoin()
        // getAll returns every definition bound to IFosModuleService in the modules loaded so far,
        // and this one list drives both passes below.
        val serviceList = koin.getAll<IFosModuleService>()

        val hashMap = HashMap<String, Boolean>()
        // 2. 加载所有ModuleService的Koin模块(按类名去重)
        serviceList.forEach {
            // Deduplication is by simple class name, so two instances of one class, or classes
            // sharing a simple name across packages, load a module once. The name is marked before
            // the process check, so a skipped service also blocks later entries with that name.
            if (hashMap[it.javaClass.simpleName] == null) {
                hashMap[it.javaClass.simpleName] = true
                if (!isMainProcess() && !it.isMultiProcess()) {
                    // 不在主进程且不支持多进程则不执行
                    return@forEach
                }
                it.getKoinModule()?.let { koinModule ->
                    loadKoinModules(koinModule)
                }
            }
        }

        // 3. 执行init方法
        serviceList.forEach {
            // This pass has no name check, so every instance in the list gets init, duplicates
            // included.
            if (!isMainProcess() && !it.isMultiProcess()) {
                // 不在主进程且不支持多进程则不执行
                return@forEach
            }
            it.init(this)
        }

        onAfterInitModuleService()
    }

    private fun internalDelegate() {
        delegateOnCreate(this)
        onDelegate()
    }

    override fun attachBaseContext(base: Context?) {
        // With no base context there is nothing for the delegate to configure, so only the
        // framework method runs.
        if (base == null) {
            super.attachBaseContext(base)
            return
        }
        // fosConfig is read here, before onCreate, so the subclass's override must already be
        // readable at attach time.
        delegateAttachBaseContext(base, fosConfig)
        super.attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        delegateOnConfigurationChanged(this)
    }

    companion object {
        private const val TAG = "[Delegate]Application"
    }
}
