/*
 * Supplies application-wide settings to the base config. The app uses a fixed list of eight
 * languages instead of following the system language. Crash logging is enabled and Koin debugging
 * is disabled. FutureActivityLifecycleCallback is registered as the lifecycle handler.
 */
package com.daltavia.metaverse.overseas

import com.daltavia.kit.component.base.FosApplicationConfig
import com.daltavia.kit.component.base.callback.FosActivityLifecycleCallbacks
import com.daltavia.kit.component.module.language.FosLanguageData
import com.daltavia.kit.component.module.language.FosLanguageModule
import com.daltavia.kit.component.module.language.IFosLanguage

class FutureOverConfig : FosApplicationConfig() {
    override val isFollowSystemLanguage: Boolean
        get() = false

    override val supportLanguage:  MutableList<IFosLanguage>
        get() = with(FosLanguageModule.instance) {
            // Each read builds a new list in this order, so changes made to a returned list are
            // not kept.
            mutableListOf(
                FosLanguageData(this.simplifiedChineseLocale),
                FosLanguageData(this.englishLocale),
                FosLanguageData(this.malayLocale),
                FosLanguageData(this.vietnameseLocale),
                FosLanguageData(this.indonesiaLocale),
                FosLanguageData(this.spainLocale),
                FosLanguageData(this.russiaLocale),
                FosLanguageData(this.koreanLocale)
            )
        }

    /**
     * Created once with the config, unlike the getters, so every read returns the same callback
     * instance.
     */
    override val activityLifecycleCallbacks: FosActivityLifecycleCallbacks =
        FutureActivityLifecycleCallback()

    override val isEnableCrashLog: Boolean
        get() = true

    override val isKoinDebuggable: Boolean
        get() = false
}
