/*
 * Provides cached lookups for the app edition from manifest meta-data, the display language, and
 * two settings read from a multi-process MMKV store. The lazy singleton instance holds the MMKV
 * handle and the cached strings, so each value is resolved once and then served from memory.
 * initMMKV must run before isAutoPlay or getHost. getAppType and getLanguage call it themselves;
 * without it, the mmkv getter throws and those two methods return their fallbacks.
 */
package com.daltavia.futurespace

import android.app.LocaleManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.util.Log

import com.tencent.mmkv.MMKV

import java.util.Locale

/**
 * Unity 相关的工具类
 */
class FutureUnityTool {

    companion object {
        private const val TAG = "FutureUnityTool"
        private const val SP_NAME = "fosLanguage"
        private const val KEY_LANGUAGE = "language"
        private const val APP_TYPE_CHINA = "china"
        private const val APP_TYPE_OVERSEAS = "overseas"
        val instance by lazy { FutureUnityTool() }
    }

    private var _mmkv: MMKV? = null

    // 缓存一下
    // 已经获取的应用类型
    private var appType: String = ""

    // 当前语言
    private var language: String = ""

    /**
     * Throws NullPointerException if read before initMMKV; isAutoPlay and getHost catch this
     * through runCatching.
     */
    private val mmkv: MMKV get() = _mmkv!!

    /// APP 类型，区分中国版，海外版,默认为 国内版
    fun getAppType(context: Context): String {
        initMMKV(context)
        // An empty string means the edition is not yet resolved; the first result is kept for the
        // life of the instance.
        if (appType.isNotEmpty()) {
            return appType
        }
        // Any lookup failure caught by runCatching, such as the package not being found, gives
        // null, which counts as the china edition.
        val appType = runCatching {
            // 定义：国内版本，其 app_type 填写为 china，海外版，其 app_type 填写为 overseas
            // 如果没填或者为空，则直接认为是国内版本
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .run {
                    metaData?.getString("app_type")
                } ?: ""
        }.getOrNull()
        // The comparison ignores case, so "China" or an absent value gives china, while any other
        // non-empty value, such as "global", gives overseas.
        return if (appType.isNullOrEmpty() || appType.equals(APP_TYPE_CHINA, true)) {
            APP_TYPE_CHINA
        } else {
            APP_TYPE_OVERSEAS
        }.also {
            this@FutureUnityTool.appType = it
        }
    }

    /// 获取当前语言
    fun getLanguage(context: Context): String? {
        initMMKV(context)
        if (language.isNotEmpty()) {
            return language
        }
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val savedLanguage = sp.getString(KEY_LANGUAGE, null)
        // A saved preference wins; otherwise the system locale's language code is used, such as zh
        // for a zh-CN locale. Because the result is cached, later changes to the preference are
        // not seen.
        language = if (savedLanguage.isNullOrEmpty()) getSystemLocale(context).language else savedLanguage
        return language
    }

    /**
     * 获取系统语言
     */
    private fun getSystemLocale(context: Context): Locale {
        val local: Locale?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val localMgr = context.getSystemService(Context.LOCALE_SERVICE) as LocaleManager
            local = localMgr.getSystemLocales().get(0)
            if (local == null) {
                Log.e(TAG, "getSystemLocale: System Locale is null.")
            }
        } else {
            local = Resources.getSystem().getConfiguration().getLocales().get(0)
        }
        // If the locale lookup yields null, this falls back to the JVM default locale.
        return local ?: Locale.getDefault()
    }

    /// 默认值：false
    /// 是否自动播放
    fun isAutoPlay(): Boolean {
        return runCatching {
            mmkv.decodeBool("isAutoPlayVideo", false)
        }.onFailure {
            Log.e(TAG, "getHost: ", it)
        }.getOrDefault(false)
    }

    fun getHost(): String? {
        return runCatching {
            // A missing key gives an empty string; null is returned only when reading fails.
            mmkv.decodeString("FosHost", "") ?: ""
        }.onFailure {
            Log.e(TAG, "getHost: ", it)
        }.getOrNull().also {
            Log.e("devlog","getHost: host = $it")
        }
    }

    fun initMMKV(context: Context) {
        // Repeated calls do nothing once the handle exists, so MMKV.initialize runs at most once
        // per instance.
        if (_mmkv != null) {
            return
        }
        MMKV.initialize(context)
        _mmkv = MMKV.mmkvWithID("CrosserCR", MMKV.MULTI_PROCESS_MODE)
    }
}
