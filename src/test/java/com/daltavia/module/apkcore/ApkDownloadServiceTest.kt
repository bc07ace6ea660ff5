/*
 * Robolectric tests of FosApkManager.downloadApk, which records its request as a started service
 * intent. startServiceUntil builds ApkDownloadService from that intent and drives it until the
 * listener sets the done flag or 10 seconds pass. The first test downloads from the ApiStubServer
 * and checks the progress callbacks, the file length and contents, and the finished record in the
 * download database. The second serves a body with no Content-Length from a JDK HttpServer and
 * checks that the file still matches. setUp starts Koin with the store, sets up the database and
 * starts the server.
 */
package com.daltavia.module.apkcore

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import apistub.ApiStubServer
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.apk.DownLoadDatabaseManager
import com.daltavia.module.apkcore.data.DownloadData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener
import com.daltavia.module.apkcore.service.ApkDownloadService
import com.daltavia.service.service_local.FosStoreService
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApkDownloadServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: ApiStubServer

    @Before
    fun setUp() {
        val store = FosStoreService()
        startKoin {
            androidContext(app)
            modules(module { single { store } }, store.getKoinModule())
        }
        store.init(app)
        // The database is set up before each test, and the download records checked later live
        // there.
        FosDatabaseService.instance.init(app)
        server = ApiStubServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun downloadsAnApkThroughItsServiceWithProgress() {
        val url = "http://127.0.0.1:${server.port()}/files/apps/org.example.staratlas.apk"
        val progress = mutableListOf<Long>()
        // Stays -1 until the first progress callback reports the total.
        var total = -1L
        var done = false
        // downloadApk does not run the download itself; it asks for a service start that
        // startServiceUntil carries out.
        FosApkManager.instance.downloadApk(app, DownloadData(url, "staratlas.apk", "org.example.staratlas", "", "", "Star Atlas"),
            object : DownloadProgressListener() {
                override fun update(read: Long, count: Long) {
                    progress += read
                    total = count
                }

                override fun onComplete() {
                    done = true
                }
            })
        startServiceUntil { done }

        assertTrue(done)
        // The sorted list equals the list only if progress never went down.
        assertEquals(progress.sorted(), progress)
        // The last progress value must equal the reported total, and the file length below must
        // match it too.
        assertEquals(total, progress.last())
        val file = File(FosApkManager.instance.getDownloadFile(app, "staratlas.apk").absolutePath)
        assertEquals(total, file.length())
        // The file holds what the server served for that path.
        assertTrue(String(file.readBytes()).startsWith("stand-in content of apps/org.example.staratlas.apk"))
        // the download record is marked finished
        assertTrue(DownLoadDatabaseManager.instance.downDao.getSuccessDownload("org.example.staratlas") != null)
    }

    @Test
    fun downloadsAnApkServedWithoutALength() {
        // a chunked reply carries no Content-Length, so the body reports a length of -1
        val body = "stand-in content of a chunked apk".toByteArray()
        // Binding to port 0 lets the system choose a free port, read back through address.port.
        val chunked = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        chunked.createContext("/nolength.apk") { ex ->
            ex.sendResponseHeaders(200, 0)
            ex.responseBody.use { it.write(body) }
        }
        chunked.start()
        var done = false
        try {
            val url = "http://127.0.0.1:${chunked.address.port}/nolength.apk"
            FosApkManager.instance.downloadApk(app, DownloadData(url, "nolength.apk", "org.example.nolength", "", "", "No Length"),
                object : DownloadProgressListener() {
                    override fun onComplete() {
                        done = true
                    }
                })
            startServiceUntil { done }
        } finally {
            chunked.stop(0)
        }

        assertTrue(done)
        // Without a length, the whole body must still be saved byte for byte.
        assertEquals(String(body), FosApkManager.instance.getDownloadFile(app, "nolength.apk").readText())
    }

    /** Starts the service that the app asked for, as Android would, and runs it until [finished] or 10 s. */
    private fun startServiceUntil(finished: () -> Boolean) {
        // This is the intent downloadApk started; Robolectric only records it and does not run the
        // service.
        val intent = shadowOf(app).nextStartedService
        // The service is taken through onCreate, then onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(ApkDownloadService::class.java, intent).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 10_000
        while (!finished() && System.currentTimeMillis() < end) {
            // Each round drains the main looper so work posted to it runs, then sleeps briefly so
            // other threads can progress; callers assert afterwards because the loop also ends on
            // the deadline.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
