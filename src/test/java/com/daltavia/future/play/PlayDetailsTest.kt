package com.daltavia.future.play

import androidx.test.platform.app.InstrumentationRegistry
import com.daltavia.future.play.activity.details.DetailsActivity
import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class PlayDetailsTest {

    @Test
    fun anAppOfTheListOpensItsDetails() {
        val corner = PlayCorner.fromHome()
        PlayCorner.waitFor(corner, "Star Atlas")
        PlayCorner.click(corner, "Star Atlas")
        val intent = shadowOf(corner).nextStartedActivity
        assertEquals("org.example.staratlas", intent.getStringExtra("packageName"))
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(corner)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        PlayCorner.waitFor(details, "Star Atlas", "Sky map for the glasses", "Find stars and planets.", "24M")
    }
}
