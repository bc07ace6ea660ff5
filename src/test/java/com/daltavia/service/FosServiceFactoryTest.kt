/*
 * Checks FosServiceFactory against a Koin graph built by hand from the store service and the
 * module its getKoinModule returns. After init, the factory must hand out that same store
 * instance, and a phone number written through its app store must read back through the getter.
 * For a video service that Koin does not hold, the factory must return an EmptyVideoService and
 * keep returning that same object. tearDown calls stopKoin because Koin refuses a second startKoin
 * in the same process.
 */
package com.daltavia.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltavia.service.service_empty.EmptyVideoService
import com.daltavia.service.service_local.FosStoreService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
class FosServiceFactoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun handsOutRegisteredServicesAndEmptyOnesOtherwise() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the store service and its stores, registered as the app's Koin graph registers them
        val store = FosStoreService()
        startKoin {
            androidContext(app)
            modules(module { single { store } }, store.getKoinModule())
        }
        store.init(app)
        val factory = FosServiceFactory.getInstance()
        factory.init(app)

        assertSame(store, factory.store)
        assertTrue(factory.store.isOverseasApp())
        // The phone is written through the property and read back through the getter, so both must
        // reach the same field.
        factory.store.app.accountPhone = "13800000001"
        assertEquals("13800000001", factory.getStore().app.getAccountPhone())

        // nothing registers a video service here: the empty one stands in, and stays
        val video = factory.videoService
        assertTrue(video is EmptyVideoService)
        assertSame(video, factory.getVideoService())
    }
}
