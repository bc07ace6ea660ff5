package com.daltavia.future.play

import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class PlayRecommendTest {

    @Test
    fun theCornerShowsTheLabelsAndTheRecommendedApps() {
        val activity = PlayCorner.open()
        PlayCorner.waitFor(activity, "Recommended", "Games")
        // The first label's apps, with their recommendation lines.
        PlayCorner.waitFor(activity, "Star Atlas", "Point and see the stars", "Cinema Room")
    }
}
