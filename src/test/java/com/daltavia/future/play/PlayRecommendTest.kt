package com.daltavia.future.play

import android.widget.TextView
import com.daltavia.future.message.AppTestSteps
import com.daltavia.future.message.AppTestSteps.idleUntil
import com.daltavia.metaverse.overseas.FosTestApplication
import com.google.android.material.tabs.TabLayout
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Checks three things on the corner. Its label bar and first label's apps show with recommendation
 * lines. Opened from home, its banner loads the seed's Star Atlas picture. Every tab's label fits
 * on one line inside the tab bar, and the third tab can be selected. The fixed screen size and
 * native graphics make the text widths real, so the fit check means something.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class, qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a word too wide for its tab breaks
class PlayRecommendTest {

    @Test
    fun theCornerShowsTheLabelsAndTheRecommendedApps() {
        val activity = PlayCorner.open()
        PlayCorner.waitFor(activity, "Recommended", "Games")
        // The first label's apps, with their recommendation lines.
        PlayCorner.waitFor(activity, "Star Atlas", "Point and see the stars", "Cinema Room")
    }

    @Test
    fun theCornerFromHomeShowsItsBanner() {
        val corner = PlayCorner.fromHome()
        val banner = corner.findViewById<Banner<*, *>>(R.id.banner)
        // Waits until the banner is laid out with a height and its data has arrived.
        idleUntil { banner.isShown && banner.height > 0 && banner.realCount > 0 }
        // The banner's first real item is the image address, which must end with the seed's Star
        // Atlas banner path.
        assertTrue((banner.adapter.getRealData(0) as String).endsWith("/files/banners/staratlas.png"))
    }

    @Test
    fun theCornerTabsReadWholeWords() {
        val corner = PlayCorner.fromHome()
        val tabs = corner.findViewById<TabLayout>(R.id.tab_home)
        PlayCorner.waitFor(corner, "Star Atlas")
        // The tab bar's on-screen position, used as the left bound for each label.
        val bar = IntArray(2).also { tabs.getLocationOnScreen(it) }
        for (i in 0 until tabs.tabCount) {
            // `single()` fails if a tab shows no text or more than one.
            val word = PlayCorner.texts(tabs.getTabAt(i)!!.view).single()
            val label = PlayCorner.find(tabs, word) as TextView
            val at = IntArray(2).also { label.getLocationOnScreen(it) }
            // One line means the word did not break. For example, a tab bar at x=0, 720px wide,
            // fails a label at x=600 that is 150px wide, since 750 > 720.
            assertEquals(word, 1, label.layout.lineCount)
            assertEquals(word, 0, label.layout.getEllipsisCount(0))
            assertTrue(word, at[0] >= bar[0] && at[0] + label.width <= bar[0] + tabs.width)
        }
        // Tapping the third tab must select it; the test fails if the tabs do not take taps.
        AppTestSteps.tap(tabs.getTabAt(2)!!.view)
        idleUntil { tabs.selectedTabPosition == 2 }
    }
}
