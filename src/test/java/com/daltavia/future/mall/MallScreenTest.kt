package com.daltavia.future.mall

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.daltavia.future.mall.activity.MallActivity
import com.daltavia.service.FosServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shop opens from the me tab's entry (the mall service) on its home tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MallScreenTest {

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShopTestEnv.start(app)
        FosServiceFactory.getInstance().init(app)
    }

    @After
    fun tearDown() = ShopTestEnv.stop()

    @Test
    fun theShopOpensOnItsHomeTab() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FosServiceFactory.getInstance().mallService.intentMallHome(host)
        val intent = shadowOf(host).nextStartedActivity
        val mall = Robolectric.buildActivity(MallActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_mall_home, mall.navController.currentDestination?.id)
    }
}
