/*
 * Opens the corner and taps the search icon, checking that the started intent targets
 * SearchActivity. It builds the search screen from that intent and waits for trending terms.
 * Tapping "Cinema" and then the search button must show "Cinema Room" among the results.
 */
package com.daltavia.future.play

import com.daltavia.future.message.AppTestSteps
import android.view.View
import com.daltavia.future.play.activity.search.SearchActivity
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
class PlaySearchTest {

    @Test
    fun aTrendingSearchFindsTheApp() {
        val corner = PlayCorner.open()
        AppTestSteps.tap(corner.findViewById(R.id.iv_search))
        val intent = shadowOf(corner).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component?.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        PlayCorner.waitFor(search, "Star Atlas", "Cinema")
        // `click` climbs from the text to its nearest clickable ancestor, so the trending item
        // takes the tap.
        PlayCorner.click(search, "Cinema")
        AppTestSteps.tap(search.findViewById(R.id.tv_search))
        PlayCorner.waitFor(search, "Cinema Room")
    }
}
