package com.daltavia.kit.crash2.activity.log

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.daltavia.kit.crash.R
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.crash2.dialog.FosLogDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The crash-log browser behind its gate: five quick taps, the keypad code, then the log folders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosLogActivityTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun opensLogFoldersThroughTapsAndCode() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FosLog.config().enableFile(true).enableCrash(false).build()
        val root = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "CrashLog/${app.packageName}")
        File(root, "20990101").mkdirs()

        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        repeat(4) { FosLog.goLogActivity(host) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("FosLogDialog"))
        FosLog.goLogActivity(host)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("FosLogDialog") as FosLogDialog

        val digits = listOf(R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9)
        val code = SimpleDateFormat("MMdd", Locale.getDefault()).format(System.currentTimeMillis())
        code.forEach { dialog.requireView().findViewById<TextView>(digits[it - '0']).performClick() }
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(host).nextStartedActivity
        assertEquals("${app.packageName}.CRASH_LOG_Activity", intent.action)
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertNotNull(resolved)
        assertEquals(FosLogActivity::class.java.name, resolved!!.activityInfo.name)

        val logActivity = Robolectric.buildActivity(FosLogActivity::class.java, Intent(intent)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = logActivity.findViewById<android.widget.ListView>(R.id.listFile)
        val names = (0 until list.adapter.count).map { (list.adapter.getItem(it) as FosLogFile).file?.name }
        assertEquals(app.packageName, logActivity.findViewById<TextView>(R.id.tvCurrentPath).text.toString())
        assertTrue(names.contains("20990101"))
    }
}
