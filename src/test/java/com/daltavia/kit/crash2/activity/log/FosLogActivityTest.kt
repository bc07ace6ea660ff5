/*
 * Drives the crash-log browser end to end under Robolectric. It writes two log files into a dated
 * folder under the app's CrashLog directory and registers a content provider for the media store
 * authority that records inserted display names. It then calls FosLog.goLogActivity five times
 * from a host activity to show the gate dialog. Entering today's month and day on the keypad
 * starts the log activity by its action, which must resolve to FosLogActivity. Finally it opens
 * the dated folder and copies it, expecting both file names to reach the provider.
 */
package com.daltavia.kit.crash2.activity.log

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.daltavia.kit.crash.R
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.crash2.dialog.FosLogDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.concurrent.CopyOnWriteArrayList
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

    /**
     * The AppCompat theme is set before super.onCreate so AppCompat accepts the activity and the
     * dialog has a fragment manager to attach to.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    /** The phone's media store: it keeps the names of the files copied into Download. */
    class Downloads : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) = null
        override fun getType(uri: Uri): String? = null
        /**
         * insert returns no URI but keeps the DISPLAY_NAME of each inserted row; the list is
         * thread-safe because the test reads it while the copy may still be writing.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null.also { names.add(values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)) }
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        companion object { val names = CopyOnWriteArrayList<String>() }
    }

    @Test
    fun opensLogFoldersThroughTapsAndCode() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FosLog.config().enableFile(true).enableCrash(false).build()
        val root = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "CrashLog/${app.packageName}")
        File(root, "20990101").mkdirs()
        listOf("a.txt", "b.txt").forEach { File(root, "20990101/$it").writeText("log $it\n") }
        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)

        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Four calls are not enough: no dialog is found after them, and only the fifth shows it.
        repeat(4) { FosLog.goLogActivity(host) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("FosLogDialog"))
        FosLog.goLogActivity(host)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("FosLogDialog") as FosLogDialog

        val digits = listOf(R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9)
        // The keypad code is today's date as MMdd in the default locale, for example 0314 on March
        // 14; digits[it - '0'] maps the char '3' to R.id.tv3.
        val code = SimpleDateFormat("MMdd", Locale.getDefault()).format(System.currentTimeMillis())
        code.forEach { dialog.requireView().findViewById<TextView>(digits[it - '0']).performClick() }
        shadowOf(Looper.getMainLooper()).idle()

        // The code opens the log activity through an implicit intent whose action is the package
        // name plus .CRASH_LOG_Activity; resolving it checks that the manifest registers
        // FosLogActivity for that action.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals("${app.packageName}.CRASH_LOG_Activity", intent.action)
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertNotNull(resolved)
        assertEquals(FosLogActivity::class.java.name, resolved!!.activityInfo.name)

        val logActivity = Robolectric.buildActivity(FosLogActivity::class.java, Intent(intent)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = logActivity.findViewById<android.widget.ListView>(R.id.listFile)
        // The list starts at the app's package folder, so its entries include the dated folder
        // written above.
        val names = (0 until list.adapter.count).map { (list.adapter.getItem(it) as FosLogFile).file?.name }
        assertEquals(app.packageName, logActivity.findViewById<TextView>(R.id.tvCurrentPath).text.toString())
        assertTrue(names.contains("20990101"))

        // In the folder, copy puts each log into Download under its own name.
        shadowOf(list).performItemClick(names.indexOf("20990101"))
        shadowOf(Looper.getMainLooper()).idle()
        logActivity.findViewById<android.view.View>(R.id.ivCopy).performClick()
        // The copy finishes asynchronously, so the test waits up to about two seconds (200 × 10
        // ms) for both names.
        repeat(200) { if (Downloads.names.size < 2) Thread.sleep(10) }
        assertEquals(listOf("a.txt", "b.txt"), Downloads.names.sorted())
    }
}
