/*
 * Tracks the app's chosen language and keeps it persisted across launches. init must run first: it
 * opens the preferences, reads the system locale, replaces the supported list and marks the entry
 * in use. getCurrentLocale resolves the stored language and country against that list, falling
 * back to the system locale and saving it. updateAppLocale accepts only a listed locale, saves it,
 * applies it and notifies the listener. After register, the locale broadcast receiver tracks
 * system changes and, when following the system, clears the stored choice.
 */
package com.daltavia.kit.component.module.language

import android.app.Application
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.util.Log
import com.daltavia.kit.helper.receiver.FosBroadcastReceiver
import java.util.Locale

class FosLanguageModule {

    //---------------------------------------------------------------------------------------------------------------------------------
    // 字段
    //---------------------------------------------------------------------------------------------------------------------------------
    interface OnFosLanguageModuleListener{
        /**
         * Called from the receiver with the previous and new system locale, before the stored
         * choice is cleared.
         */
        fun onSystemLocaleChange(old: Locale, news: Locale)
        /**
         * Called by updateAppLocale after saving, with the application's locale as it was before
         * the update.
         */
        fun onAppLocaleChange(old: Locale, news: Locale)
    }
    /**
     * Holds the single shared instance; the companion's lazy instance reads it.
     */
    private object Holder { val INSTANCE = FosLanguageModule() }
    /**
     * Set only by register; while it is null, both callbacks are skipped.
     */
    private var listener: OnFosLanguageModuleListener? = null
    /**
     * Obtained only on API 33 and above, in init; on older versions it stays null.
     */
    private var localeManager: LocaleManager? = null
    /**
     * Created on the first init. Before that, reads through the safe calls return their defaults
     * and writes are skipped.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Last system locale seen, set in init and updated by the receiver. The receiver ignores
     * broadcasts while this is null, that is, before init.
     */
    private var systemLocale: Locale? = null
    /**
     * When true, a system locale change erases the stored choice, so the next getCurrentLocale
     * falls back to the new system locale.
     */
    private var isFollowSystem = true
    /**
     * Replaced wholesale by init. init and updateAppLocale rewrite the isUse flags of its entries.
     * getCurrentLocale accepts a stored choice only if it matches an entry here.
     */
    val supportLanguage: MutableList<IFosLanguage> = mutableListOf()



    /**
     * True once at least one language has been passed to init.
     */
    val isSupportMultiLanguage
        get() = supportLanguage.isNotEmpty()


    companion object{
        private const val TAG = "FosLanguageModule"
        // Preferences file that holds the chosen language and country. The country is saved as ""
        // when the locale has none.
        private const val SP_NAME = "fosLanguage"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_COUNTRY = "country"

        // The JVM name is renamed so the property getter does not clash with the explicit
        // getInstance() below.
        @get:JvmName("instanceValue")
        val instance: FosLanguageModule by lazy { Holder.INSTANCE }

        fun getInstance() = instance
    }

    /**
     * Listens for system locale broadcasts once register has been called.
     */
    private val localeChangeReceiver = object : FosBroadcastReceiver() {
        override fun getIntentFilter(): IntentFilter {
            return IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action==null) return
            if (context==null) return
            // systemLocale is null until init, so broadcasts that arrive earlier are ignored.
            if (systemLocale==null) return

            val newSystemLocale = getSystemLocale()
            // Only language and country are compared, so a broadcast that leaves both unchanged
            // produces no callback.
            if (systemLocale.isSame(newSystemLocale)) return

            // systemLocale was checked to be non-null above.
            listener?.onSystemLocaleChange(systemLocale!!, newSystemLocale)

            // Updated before the follow-system check, so the tracked value stays current even when
            // the app keeps its own choice.
            systemLocale = newSystemLocale



            // 不跟随系统语言变化
            if (!isFollowSystem) return

            // 移除关于语言的信息，回退至系统语言
            sharedPreferences?.edit()?.remove(KEY_LANGUAGE)?.remove(KEY_COUNTRY)?.apply()
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    // 初始化
    //---------------------------------------------------------------------------------------------------------------------------------
    fun init(
        context: Context, isFollowSystem: Boolean, supportList: List<IFosLanguage>
    ) {

        // 获取 LocaleManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && localeManager==null) {
            // The manager is fetched only once; later init calls keep the first one.
            localeManager = context.getSystemService(Context.LOCALE_SERVICE) as LocaleManager?
        }

        if (sharedPreferences==null) {
            // Opened only on the first init; later calls reuse it.
            sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        }

        // Read by the receiver on every system locale change.
        this.isFollowSystem = isFollowSystem
        // Seeds the receiver's baseline for detecting a change.
        this.systemLocale = getSystemLocale()

        // The list is replaced before getCurrentLocale runs, because the lookup only accepts
        // entries from this list.
        this.supportLanguage.clear()
        this.supportLanguage.addAll(supportList)

        // 更新户可选语言集合
        val locale = getCurrentLocale()

        // Marks exactly the entries whose language and country equal the resolved locale. For
        // example, a stored zh/SG marks only an entry built from Locale("zh","SG"). Afterwards the
        // context's locale list becomes the process default.
        this.supportLanguage.forEach {
            it.isUse = it.locale.isSame(locale)
        }

        // 应用语言
        context.setDefaultLocale()
    }

    /**
     * Replaces any earlier listener and registers the receiver against the application.
     */
    fun register(application: Application, listener: OnFosLanguageModuleListener){
        this.listener = listener
        localeChangeReceiver.register(application)
    }

    /**
     * Resolves the stored or system locale on every call and returns a context configured with it.
     */
    fun attachBaseContext(context: Context): Context {
        return attachBaseContext(context, getCurrentLocale())
    }

    /**
     * Returns a new context whose configuration holds only the given locale.
     */
    fun attachBaseContext(context: Context, locale: Locale): Context {
        return context.updateLocale(locale)
    }



    //---------------------------------------------------------------------------------------------------------------------------------
    // get / set Locale
    //---------------------------------------------------------------------------------------------------------------------------------

    /**
     * Android 13 从系统中获取Locale信息，否则从配置信息中读取
     */
    private fun getSystemLocale(): Locale {
        // On API 33 and above, the first system locale comes from LocaleManager. If the manager is
        // missing, for example before init, it logs an error and uses Locale.getDefault().
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val systemLocale: Locale? = localeManager?.systemLocales?.get(0)

            if (systemLocale==null) {
                Log.e(TAG, "getSystemLocale: System Locale is null.")
            }
            systemLocale ?: Locale.getDefault()
        }
        else {
            // Below API 33, reads the first locale of the system resources, which reflects the
            // device setting rather than the app's override.
            Resources.getSystem().configuration.locales[0]
        }
    }

    /**
     * The stored pair is valid only if it matches a supported entry; otherwise the system locale
     * wins and is written back.
     */
    fun getCurrentLocale(): Locale {
        val systemLocale = getSystemLocale()

        // 获取户选语系
        val language = sharedPreferences?.getString(KEY_LANGUAGE, null)
        // The country defaults to "", so a saved language-only choice such as "fr" matches an
        // entry built from Locale.FRENCH.
        val country = sharedPreferences?.getString(KEY_COUNTRY, "") ?: ""


        // 如果缓存中的语系为空，回退系统语系
        if (language == null) {
            // No stored language means this is the first resolution or the receiver cleared the
            // choice.
            Log.w(TAG, "getCurrentLocale: 尚未手动设置语系纪录"
            )
            // Saving means later calls take the lookup path. If the system locale is not
            // supported, that lookup fails and saves the system locale again.
            saveLocale(systemLocale)

            return systemLocale
        }


        // 寻找户选语系
        val findLocale = runCatching {
            // first throws when nothing matches, including on an empty list, and runCatching turns
            // that into null.
            supportLanguage.first {
                it.locale.isSame(language, country)
            }
        }.getOrNull()

        // 如果找到户选语系 则使用
        if (findLocale != null) return findLocale.locale


        // 如果户选语系不受支持，回退系统语系
        Log.w(TAG, "getCurrentLocale: 使用系统语系")
        // A stored choice that is no longer listed, for example after the support list changed, is
        // overwritten with the system locale, which is returned even if it is unlisted too.
        saveLocale(systemLocale)

        return systemLocale
    }

    fun updateAppLocale(context: Application, newLocale: Locale) {
        // Captured before the update so the callback can report the old value.
        val currentLocale = context.locale

        // 找到所有 language 和 country 都匹配的国际化语言
        var findSuccess = false
        supportLanguage.forEach {
            // apply runs on the Boolean result, so findSuccess turns true as soon as any entry
            // matches language and country.
            it.isUse = it.locale.isSame(newLocale).apply {
                if (this) findSuccess = true
            }
        }

        // For an unsupported locale it only logs: nothing is saved, nothing is applied and no
        // callback fires.
        if (!findSuccess) {
            Log.e(TAG, "updateApplicationLocale: 修改语系失败 $newLocale"
            )
            return
        }


        // 缓存户选语系并回调
        saveLocale(newLocale)
        // Runs after saving, so getCurrentLocale and attachBaseContext already resolve to the new
        // locale.
        context.updateLocale(newLocale)


        // Fires only after a successful save and apply.
        listener?.onAppLocaleChange(currentLocale, newLocale)
    }

    /** 把设置的Locale 对象保存进SP中 */
    private fun saveLocale(locale: Locale) {
        // Writes both keys in one asynchronous apply; before init it does nothing. Locale.FRENCH,
        // for example, is saved as "fr" with an empty country.
        sharedPreferences?.edit()?.putString(KEY_LANGUAGE, locale.language)?.putString(
            KEY_COUNTRY, locale.country.let {
                // A missing country is stored as "" so it matches what getCurrentLocale reads back
                // by default.
                if (it.isNullOrEmpty()) "" else it
            }
        )?.apply()
    }



    //---------------------------------------------------------------------------------------------------------------------------------
    // 默认 Locale
    //---------------------------------------------------------------------------------------------------------------------------------
    val englishLocale: Locale
        get() = Locale.ENGLISH
    /**
     * Simplified Chinese carries country CN and traditional Chinese carries TW, so isSame treats
     * them as distinct supported entries.
     */
    val simplifiedChineseLocale: Locale
        get() = Locale.SIMPLIFIED_CHINESE
    val traditionalChineseLocale: Locale
        get() = Locale.TRADITIONAL_CHINESE
    /**
     * zh with country SG is distinct from the zh/CN locale above under isSame.
     */
    val singaporeLocale: Locale
        get() = Locale("zh", "SG")
    /**
     * French, German, Italian, Japanese and Korean use language-only constants with an empty
     * country.
     */
    val frenchLocale: Locale
        get() = Locale.FRENCH
    val germanLocale: Locale
        get() = Locale.GERMAN
    val italianLocale: Locale
        get() = Locale.ITALIAN
    val japaneseLocale: Locale
        get() = Locale.JAPANESE
    val koreanLocale: Locale
        get() = Locale.KOREAN
    /**
     * Language-only, so it matches a stored "vi" with an empty country.
     */
    val vietnameseLocale: Locale
        get() = Locale("vi")




    //---------------------------------------------------------------------------------------------------------------------------------
    // 更多语言
    //---------------------------------------------------------------------------------------------------------------------------------
    /** 南非荷兰 */
    val dutchLocale: Locale
        get() = Locale("af")
    /** 阿尔巴尼亚 */
    val albanianLocale: Locale
        get() = Locale("sq")
    /** 阿拉伯 */
    val arabicLocale: Locale
        get() = Locale("ar")
    /** 亚美尼亚 */
    val armenianLocale: Locale
        get() = Locale("hy")
    /** 阿塞拜疆 */
    val azerbaijaniLocale: Locale
        get() = Locale("az")
    /** 巴斯克 */
    val basqueLocale: Locale
        get() = Locale("eu")
    /** 白俄罗斯 */
    val belarusianLocale: Locale
        get() = Locale("be")
    /** 保加利亚 */
    val bulgariaLocale: Locale
        get() = Locale("bg")
    /** 加泰罗尼亚 */
    val catalonianLocale: Locale
        get() = Locale("ca")
    /** 克罗地亚 */
    val croatiaLocale: Locale
        get() = Locale("hr")
    /** 捷克 */
    val czechRepublicLocale: Locale
        get() = Locale("cs")
    /** 丹麦 */
    val danishLocale: Locale
        get() = Locale("da")
    /** 迪维西拉 */
    val dhivehiLocale: Locale
        get() = Locale("dv")
    /** 荷兰 */
    val netherlandsLocale: Locale
        get() = Locale("nl")
    /** 法罗群岛 */
    val faroeseLocale: Locale
        get() = Locale("fo")
    /** 爱沙尼亚 */
    val estoniaLocale: Locale
        get() = Locale("et")
    /** 法尔西 */
    val farsiLocale: Locale
        get() = Locale("fa")
    /** 芬兰 */
    val finnishLocale: Locale
        get() = Locale("fi")
    /** 加利西亚 */
    val galiciaLocale: Locale
        get() = Locale("gl")
    /** 格鲁吉亚 */
    val georgiaLocale: Locale
        get() = Locale("ka")
    /** 希腊 */
    val greeceLocale: Locale
        get() = Locale("el")
    /** 古吉拉特语 */
    val gujaratiLocale: Locale
        get() = Locale("gu")
    /** 希伯来 */
    val hebrewLocale: Locale
        get() = Locale("he")
    /** 印地文 */
    val hindiLocale: Locale
        get() = Locale("hi")
    /** 匈牙利 */
    val hungaryLocale: Locale
        get() = Locale("hu")
    /** 冰岛语 */
    val icelandicLocale: Locale
        get() = Locale("is")
    /** 印尼 */
    val indonesiaLocale: Locale
        get() = Locale("in")
    /** 卡纳达 */
    val kannadaLocale: Locale
        get() = Locale("kn")
    /** 哈萨克 */
    val kazakhLocale: Locale
        get() = Locale("kk")
    /** 贡根语 */
    val konkaniLocale: Locale
        get() = Locale("kok")
    /** 柯尔克孜 */
    val kyrgyzLocale: Locale
        get() = Locale("ky")
    /** 拉脱维亚 */
    val latviaLocale: Locale
        get() = Locale("lv")
    /** 立陶宛 */
    val lithuaniaLocale: Locale
        get() = Locale("lt")
    /** 马其顿 */
    val macedoniaLocale: Locale
        get() = Locale("mk")
    /** 马来 */
    val malayLocale: Locale
        get() = Locale("ms")
    /** 摩拉地 */
    val marathiLocale: Locale
        get() = Locale("mr")
    /** 蒙古 */
    val mongoliaLocale: Locale
        get() = Locale("mn")
    /** 挪威 */
    val norwayLocale: Locale
        get() = Locale("no")
    /** 波兰 */
    val polandLocale: Locale
        get() = Locale("pl")
    /** 葡萄牙 */
    val portugalLocale: Locale
        get() = Locale("pt")
    /** 旁遮普 */
    val punjabLocale: Locale
        get() = Locale("pa")
    /** 罗马尼亚 */
    val romanianLocale: Locale
        get() = Locale("ro")
    /** 俄罗斯 */
    val russiaLocale: Locale
        get() = Locale("ru")
    /** 梵文 */
    val sanskritLocale: Locale
        get() = Locale("sa")
    /** 斯络伐克 */
    val slovakiaLocale: Locale
        get() = Locale("sk")
    /** 斯络文尼亚 */
    val sloveniaLocale: Locale
        get() = Locale("sl")
    /** 西班牙 */
    val spainLocale: Locale
        get() = Locale("es")
    /** 斯瓦西力 */
    val swahiliLocale: Locale
        get() = Locale("sw")
    /** 瑞典 */
    val swedenLocale: Locale
        get() = Locale("sv")
    /** 叙利亚 */
    val syriacLocale: Locale
        get() = Locale("syr")
    /** 坦米尔 */
    val tamilLocale: Locale
        get() = Locale("ta")
    /** 泰国 */
    val thailandLocale: Locale
        get() = Locale("th")
    /** 鞑靼 */
    val tatarLocale: Locale
        get() = Locale("tt")
    /** 泰卢固 */
    val teluguLocale: Locale
        get() = Locale("te")
    /** 土耳其 */
    val turkishLocale: Locale
        get() = Locale("tr")
    /** 乌克兰 */
    val ukraineLocale: Locale
        get() = Locale("uk")
    /** 乌尔都 */
    val urduLocale: Locale
        get() = Locale("ur")
    /** 乌兹别克 */
    val uzbekLocale: Locale
        get() = Locale("uz")
}
