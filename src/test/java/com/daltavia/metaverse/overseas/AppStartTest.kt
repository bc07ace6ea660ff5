package com.daltavia.metaverse.overseas

import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * README start command (1): the app starts in Robolectric as Android would start it, with the
 * Application the manifest names (FutureOverApplication). Its app-verification check refuses this
 * build, so the start stops there with the app's own exception; this prints where.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AppStartTest {

    @Test
    fun startStopsAtTheAppVerificationCheck() {
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback { app, stage ->
            if (stage == ApplicationStage.PRE_ON_CREATE) FosTestApplication.prepareDevice(app)
        }
        val failure = runCatching { ApplicationProvider.getApplicationContext<android.app.Application>() }
            .exceptionOrNull()
        val refused = generateSequence(failure) { it.cause }.firstOrNull { it is IllegalArgumentException }
            ?: throw AssertionError("the start did not stop at the check", failure)
        val where = refused.stackTrace.first { it.className.startsWith("com.daltavia") }
        println("Start of ${FutureOverApplication::class.java.name} stopped: $refused")
        println("  at $where")
        refused.stackTrace.takeWhile { !it.className.startsWith("org.robolectric") }
            .filter { it.className.startsWith("com.daltavia") }
            .forEach { println("  from $it") }

        assertTrue(refused.message!!.startsWith("非法应用"))
        assertEquals("checkAppSecurity", where.methodName)
    }
}
