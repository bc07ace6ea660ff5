/*
 * Checks that the language module, once the application delegate has attached and created the app
 * with a two-language config, switches the app locale to a supported language, marks that language
 * as used, saves its code in preferences and leaves the choice alone for an unsupported locale.
 */
package com.daltavia.kit.component.module.language

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.daltavia.kit.component.base.FosApplicationConfig
import com.daltavia.kit.component.base.callback.FosActivityLifecycleCallbacks
import com.daltavia.kit.component.delegate.component.DelegateFosComponentImpl
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The language module as the application delegate sets it up: switching the app's locale. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosLanguageModuleTest {

    /**
     * Crash logging, Koin debugging and following the system language are all off, so the locale
     * comes only from updateAppLocale; index 1 of supportLanguage is simplified Chinese, which the
     * isUse assertion below relies on.
     */
    private val config = object : FosApplicationConfig() {
        override val isEnableCrashLog = false
        override val isKoinDebuggable = false
        override val isFollowSystemLanguage = false
        override val supportLanguage: MutableList<IFosLanguage> = mutableListOf(
            FosLanguageData(Locale.ENGLISH), FosLanguageData(Locale.SIMPLIFIED_CHINESE)
        )
        override val activityLifecycleCallbacks = FosActivityLifecycleCallbacks()
    }

    @Test
    fun switchesAndKeepsTheAppLocale() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val delegate = DelegateFosComponentImpl()
        // attachBaseContext runs before onCreate, in the order Android calls them, before
        // FosLanguageModule.instance is read.
        with(delegate) {
            app.delegateAttachBaseContext(app, config)
            app.delegateOnCreate(app)
        }
        val module = FosLanguageModule.instance

        module.updateAppLocale(app, Locale.SIMPLIFIED_CHINESE)
        assertEquals(Locale.SIMPLIFIED_CHINESE, module.getCurrentLocale())
        assertEquals(Locale.SIMPLIFIED_CHINESE, app.resources.configuration.locales[0])
        assertTrue(config.supportLanguage[1].isUse)
        val saved = app.getSharedPreferences("fosLanguage", Context.MODE_PRIVATE)
        // Only the language part of the locale is stored: zh for simplified Chinese.
        assertEquals("zh", saved.getString("language", null))

        // A locale outside the supported list is refused; the choice stays.
        module.updateAppLocale(app, Locale.JAPANESE)
        assertEquals(Locale.SIMPLIFIED_CHINESE, module.getCurrentLocale())
    }
}
