/*
 * Configures FosLog with logging, crash capture and file output at DEBUG priority, then checks
 * three things. A message below that priority is dropped, and an info message with an extra
 * argument reaches Logcat. The installed crash handler writes a CrashLog_ file holding the
 * exception message before it ends the process.
 */
package com.daltavia.kit.crash2

import android.app.Application
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.daltavia.kit.crash2.execute.crash.FosCrash
import java.io.File
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** FosLog as the application builds it: printing by level, and the crash handler's log file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosLogTest {

    @Test
    fun logsByLevelAndWritesCrashFile() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The runner's handler is saved and replaced by a no-op before FosLog installs its own,
        // and the finally block restores it so later tests see it again.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        FosLog.config().enableLog(true).enableCrash(true).enableFile(true).setPriority(FosLog.Level.DEBUG).build()

        FosLog.v("FosLogTest", "verbose is below the level")
        FosLog.i("FosLogTest", "hello", 42)
        val logged = ShadowLog.getLogsForTag("FosLogTest")
        // VERBOSE sits below DEBUG, so only the info call is logged: one entry, whose text carries
        // both the message and 42.
        assertEquals(1, logged.size)
        assertTrue(logged[0].msg.contains("hello") && logged[0].msg.contains("42"))

        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is FosCrash)
        // The handler ends the process after writing its file; the exit is stopped here.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            // Throwing from checkExit turns the process exit into a SecurityException caught
            // below; the empty checkPermission lets everything else the handler does go through.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            fail("the crash handler ends the process")
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(null)
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }

        // walk() searches every subfolder, so the test does not depend on how deep the handler
        // nests its file.
        val root = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "CrashLog/${app.packageName}")
        val crashFiles = root.walk().filter { it.name.startsWith("CrashLog_") }.toList()
        assertEquals(1, crashFiles.size)
        assertTrue(crashFiles[0].readText().contains("boom"))
    }
}
