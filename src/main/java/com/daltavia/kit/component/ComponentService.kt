/*
 * Wraps the application as a module service whose resources follow the locale chosen in
 * FosLanguageModule; it reports multi-process support, contributes no Koin module and needs no
 * initialisation.
 */
package com.daltavia.kit.component

import android.app.Application
import android.content.ContextWrapper
import android.content.res.Resources

import com.daltavia.kit.component.module.language.FosLanguageModule
import com.daltavia.kit.component.module.language.updateLocale

import org.koin.core.module.Module

class ComponentService(application: Application) : ContextWrapper(application), IFosModuleService {

    override fun getResources(): Resources {
        // The current locale is re-applied on every call rather than once at construction.
        val resources = super.getResources()
        resources.updateLocale(FosLanguageModule.getInstance().getCurrentLocale())
        return resources
    }

    override fun isMultiProcess(): Boolean = true

    override fun getKoinModule(): Module? = null

    override fun init(application: Application) {

    }

    companion object {
        @Suppress("unused")
        private const val TAG = "ComponentService"
    }
}
