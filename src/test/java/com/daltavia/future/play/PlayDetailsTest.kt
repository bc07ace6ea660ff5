/*
 * Opens the corner from home and taps "Star Atlas" in the list. It checks that the started intent
 * carries the app's package name, then builds the details screen from that same intent. The screen
 * must show the name, tagline, description, size and rank, plus a first preview picture that lands
 * on screen. The fixed qualifiers give a 360×780dp xhdpi screen, so the on-screen check has known
 * bounds.
 */
package com.daltavia.future.play

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.daltavia.future.home.VideoJobsEnv.assertOnScreen
import com.daltavia.future.message.AppTestSteps.idleUntil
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
@Config(application = FosTestApplication::class, qualifiers = "w360dp-h780dp-xhdpi")
class PlayDetailsTest {

    @Test
    fun anAppOfTheListOpensItsDetails() {
        val corner = PlayCorner.fromHome()
        PlayCorner.waitFor(corner, "Star Atlas")
        PlayCorner.click(corner, "Star Atlas")
        val intent = shadowOf(corner).nextStartedActivity
        assertEquals("org.example.staratlas", intent.getStringExtra("packageName"))
        // The corner is paused before the details screen is built, as the system would pause it
        // when the details come to the front.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(corner)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        PlayCorner.waitFor(details, "Star Atlas", "Sky map for the glasses", "Find stars and planets.", "24M")
        // Star Atlas has the most downloads of the seed's apps (130, then 88 and 12).
        PlayCorner.waitFor(details, "#1")
        // The Preview shows the app's pictures.
        val pics = details.findViewById<RecyclerView>(R.id.rv_pic)
        // The preview list binds rows and loads images later. The test waits until the first row
        // exists and its ImageView holds a drawable before checking its position.
        idleUntil { pics.childCount > 0 && pics.getChildAt(0).findViewById<ImageView>(R.id.iv_app).drawable != null }
        assertOnScreen(pics.getChildAt(0).findViewById(R.id.iv_app))
    }
}
