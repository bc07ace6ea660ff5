/*
 * Extension helpers that the language module uses to compare locales and to apply one. Locales are
 * compared by language and country. A context or its resources can be switched to a single-locale
 * LocaleList, and the context's locale list can be made the process default.
 */
package com.daltavia.kit.component.module.language

import android.content.Context
import android.content.res.Resources
import android.os.LocaleList
import java.util.Locale

private const val TAG = "FosLocaleExtends"


/**
 * 判断Locale是否和传入的语言一致
 */
fun Locale?.isSame(locale: Locale): Boolean {
    return isSame(locale.language, locale.country)
}
/**
 * 判断Locale是否和传入的语言一致
 */
fun Locale?.isSame(language: String, country: String): Boolean {
    return this.let {
        // Only language and country are compared, so Locale("zh","SG") differs from
        // Locale.SIMPLIFIED_CHINESE. A null receiver always yields false.
        it?.language == language && it?.country == country
    }
}

//---------------------------------------------------------------------------------------------------------------------------------
// Context
//---------------------------------------------------------------------------------------------------------------------------------
/**
 * 设置默认语言
 */
fun Context.setDefaultLocale() {
    // Copies this context's configured locale list into the process-wide default.
    LocaleList.setDefault(resources.configuration.locales)
}

/**
 * 获取当前上下文的语言
 */
val Context.locale: Locale
    get() = resources.configuration.locales[0]

/**
 * 根据给定的语言和国家更新应用程序的语言环境。
 */
fun Context.updateLocale(locale: Locale): Context {

    val config = resources.configuration

    // Replaces the whole list with just this locale before the new context is built.
    config.setLocales(LocaleList(locale))

    return createConfigurationContext(config).also {
        it.resources.updateConfiguration(config, it.resources.displayMetrics)
    }
}



//---------------------------------------------------------------------------------------------------------------------------------
// Resource
//---------------------------------------------------------------------------------------------------------------------------------
fun Resources.updateLocale(locale: Locale) {
    val config = configuration
    // The same single-locale replacement, pushed into these resources directly.
    config.setLocales(LocaleList(locale))
    updateConfiguration(config, displayMetrics)
}
