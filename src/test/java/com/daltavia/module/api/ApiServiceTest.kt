/*
 * A Robolectric test that the app's ApiService sends requests to the host set through
 * API_HOST_PROPERTY, here a local ApiStubServer on a free port. The flow of a call turns into
 * ApiSuccessResponse when the server answers and into ApiErrorResponse when the server is gone.
 * Koin is started with the store before the server, and teardown undoes both.
 */
package com.daltavia.module.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import apistub.ApiStubServer
import com.daltavia.kit.network.ApiErrorResponse
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.extends_.API_HOST_PROPERTY
import com.daltavia.module.api.result.play.RecommendResult
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.service_local.FosStoreService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceTest {

    private lateinit var server: ApiStubServer

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = FosStoreService()
        startKoin {
            androidContext(app)
            // The store is registered as a single alongside its own Koin module before store.init
            // runs.
            modules(module { single { store } }, store.getKoinModule())
        }
        store.init(app)
        server = ApiStubServer.start(0)
        // The host property, not the store's host, points requests at the local server.
        System.setProperty(API_HOST_PROPERTY, "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(API_HOST_PROPERTY)
        stopKoin()
    }

    @Test
    fun callsGoToTheSettingsHostAndRepliesBecomeResponses() {
        val api = ApiService()
        // the overseas app keeps its region's root host
        assertEquals("https://api-intl.example/", FosServiceFactory.instance.store.app.host)

        // Only the first emission of the flow is taken, and the test blocks until it arrives.
        val reply = runBlocking { api.playApi.getLabel().first() }
        val body = (reply as ApiSuccessResponse<RecommendResult>).body
        assertEquals(200, body.code)
        assertEquals(listOf("Recommended", "Games"), body.data!!.map { it.labelTitle })

        // Stopping the server makes the same call fail, which must come back as an error response
        // rather than throw.
        server.stop()
        val failed = runBlocking { api.playApi.getLabel().first() }
        assertTrue(failed is ApiErrorResponse)
    }
}
