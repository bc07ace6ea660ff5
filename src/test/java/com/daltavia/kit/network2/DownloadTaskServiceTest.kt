/*
 * Starts a download through the scope's download extension against a local ApiStubServer. It then
 * plays the system's part by building DownloadTaskService from the started intent and running its
 * start command. The main looper is pumped until the listener reports completion. The test then
 * checks the saved file's content, the success record in the download database and that a
 * notification was posted.
 */
package com.daltavia.kit.network2

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import apistub.ApiStubServer
import com.daltavia.kit.network2.data.DownloadFolder
import com.daltavia.kit.network2.database.download.FosDownLoadDatabaseManager
import com.daltavia.kit.network2.extends_.download
import com.daltavia.kit.network2.listener.FosDownloadProgressListener
import com.daltavia.kit.network2.service.DownloadTaskService
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A download as the app starts one: the task manager registers it and starts DownloadTaskService,
 * which fetches the file from the API stand-in, records it and shows its progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadTaskServiceTest {

    private lateinit var server: ApiStubServer
    /**
     * Scope of the download; tearDown cancels it before stopping the server, so the download's
     * coroutines end first.
     */
    private val scope = MainScope()

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, which is read back through port().
        server = ApiStubServer.start(0)
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun downloadsThroughTheService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FosNetworkService.instance.init(app)
        val url = "http://127.0.0.1:${server.port()}/files/videos/harbour.mp4"
        var completed = false
        val task = scope.download(app, url, "", DownloadFolder.MOVIE, object : FosDownloadProgressListener() {
            override fun update(read: Long, count: Long) {}
            // Any download error surfaces as an AssertionError instead of only showing up as a
            // timeout.
            override fun onThrow(e: Throwable) = throw AssertionError(e)
            override fun onComplete() {
                completed = true
            }
        })

        val started = shadowOf(app).nextStartedService
        assertEquals(DownloadTaskService::class.java.name, started.component?.className)
        // Robolectric does not run started services by itself, so the service is created and given
        // one start command with startId 1.
        Robolectric.buildService(DownloadTaskService::class.java, started).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper each round so callbacks posted to it can
        // run.
        while (!completed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(completed)
        val file = File(task.downloadData.downloadFolder.rootFile, task.downloadData.saveSubPath)
        // The expected body is the path line repeated 64 times.
        assertEquals("stand-in content of videos/harbour.mp4\n".repeat(64), file.readText())
        assertNotNull(FosDownLoadDatabaseManager.instance.getDownLoadDao().getSuccessDownload(url))
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(notifications).allNotifications.isNotEmpty())
    }
}
