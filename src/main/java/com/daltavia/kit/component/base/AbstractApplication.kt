/*
 * Deprecated base application that sets up the language module and a list of business modules
 * loaded by class name. attachBaseContext initializes the language module and swaps in its
 * localized context. onCreate registers the activity lifecycle callback and recreates every
 * tracked activity when the app locale changes. It then runs subclass hooks and module stages in a
 * fixed order: beforeModuleCreate, reflective creation, ComponentCallbacks registration, Koin
 * start, beforeModuleInit, per-module creation, onModuleReady. The businessKoinModule map is
 * shared by all stages, and modules not marked multi-process are registered, created and shut down
 * only in the main process.
 */
package com.daltavia.kit.component.base

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.daltavia.kit.component.FosContext
import com.daltavia.kit.component.base.callback.FosActivityLifecycleCallbacks
import com.daltavia.kit.component.extend.isMainProcess
import com.daltavia.kit.component.module.language.FosLanguageModule
import com.daltavia.kit.component.module.language.IFosLanguage
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import java.util.HashMap
import java.util.Locale

@Deprecated("Use FosCoreApplication instead")
abstract class AbstractApplication : Application() {

  abstract val moduleName: String
  abstract val isFollowSystemLanguage: Boolean
  abstract val supportLanguage: MutableList<IFosLanguage>
  private val languageModule: FosLanguageModule = FosLanguageModule.getInstance()

  override fun attachBaseContext(base: Context?) {
    if (base == null) {
      return super.attachBaseContext(null)
    } else {
      // The language module is initialized before its localized context is requested, using the
      // subclass's follow-system flag and supported languages.
      languageModule.init(base, isFollowSystemLanguage, supportLanguage)
      super.attachBaseContext(languageModule.attachBaseContext(base))
    }
  }

  abstract fun onModuleReady()

  abstract fun beforeModuleCreate()

  abstract val businessModule: MutableList<String>

  abstract fun beforeModuleInit()

  abstract val fosActivityCallback: FosActivityLifecycleCallbacks

  override fun onCreate() {
    super.onCreate()
    // Registering first lets the callback's activity stack track activities, which the locale
    // listener recreates.
    this.registerActivityLifecycleCallbacks(fosActivityCallback)
    FosLanguageModule.getInstance().register(this, object : FosLanguageModule.OnFosLanguageModuleListener{
      override fun onAppLocaleChange(old: Locale, news: Locale) {
        fosActivityCallback.getActivityStack().forEach { activity -> activity.recreate() }
      }

      override fun onSystemLocaleChange(old: Locale, news: Locale) { }
    })

    beforeModuleCreate()

    // Instances must exist before registerComponent and getBusinessKoinModule read them from the
    // map.
    createBusinessModule()
    registerComponent()
    startKoin {
      androidContext(this@AbstractApplication)
      loadKoinModules(getBusinessKoinModule())
    }


    beforeModuleInit()
    triggerBusinessModule()
    onModuleReady()

  }
  /**
   * Keys are the fully qualified names from businessModule; a class that failed to load has no
   * entry, so later lookups return null.
   */
  private val businessKoinModule: MutableMap<String, FosContext> = HashMap()

  private fun createBusinessModule() {
    businessModule.forEach { clz ->
      try {
        // Each class needs a constructor that takes an Application and must implement FosContext;
        // any failure is logged, and that module is skipped.
        val c = Class.forName(clz).getConstructor(Application:: class.java).newInstance(this) as FosContext
        businessKoinModule[clz] = c
      } catch (e: Exception) {
        Log.e("FosBusiness", "trigger: $clz", e)
      }
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // This reapplies the language module's configuration to the application context and ignores
    // the returned context.
    FosLanguageModule.getInstance().attachBaseContext(this)
  }

  override fun onTerminate() {
    shutdownBusinessModule()
    super.onTerminate()
  }

  private fun getBusinessKoinModule(): List<Module> {
    val list = mutableListOf<Module>()
    // The Koin module list follows the declared order; modules returning null are left out, and no
    // process check applies here.
    businessModule.forEach {
      businessKoinModule[it]?.getKoinModule()?.let { module -> list.add(module) }
    }
    return list
  }

  private fun triggerBusinessModule() {
    businessModule.forEach { clz ->
      try {
        // For a missing instance, isMultiProcess yields null, so this runs only in the main
        // process; there the creation result is also null, so a failure is logged.
        if (businessKoinModule[clz]?.isMultiProcess() == true || isMainProcess()) {
          if (businessKoinModule[clz]?.onCreateByApplication(this) != true) {
            Log.e("", "triggerBusinessModule: $clz failure")
          }
        }
      } catch (e: Exception) {
        Log.e(TAG, "triggerBusinessModule: ", e)
      }
    }
  }

  private fun shutdownBusinessModule() {
    businessModule.forEach { clz ->
      try {
        if (businessKoinModule[clz]?.isMultiProcess() == true || isMainProcess()) {
          if (businessKoinModule[clz]?.onTerminalByApplication(this) != true) {
            Log.e("FosBusiness", "shutdownBusinessModule: $clz failure")
          }
        }
      } catch (e: Exception) {
        Log.e(TAG, "shutdownBusinessModule: ", e)
      }
    }
  }

  private fun registerComponent() {
    businessModule.forEach { clz ->
      try {
        if (businessKoinModule[clz]?.isMultiProcess() == true || isMainProcess()) {
          val component = businessKoinModule[clz]
          when (component) {
            is ComponentCallbacks -> {
              // Only instances that implement ComponentCallbacks receive configuration and memory
              // callbacks from the application.
              registerComponentCallbacks(component)
            }
            else -> null
          }
        }
      } catch (e: Exception) {
        Log.e(TAG, "registerComponent: ", e)
      }
    }
  }


  companion object {
    private const val TAG: String = "AbstractApplication"
  }
}
