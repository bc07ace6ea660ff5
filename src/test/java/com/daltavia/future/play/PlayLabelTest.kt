/*
 * Opens the corner, taps the "Games" label and waits for the pager to move to page 1. That page
 * must list "Block Puzzle" and must not list "Star Atlas".
 */
package com.daltavia.future.play

import com.daltavia.future.message.AppTestSteps
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daltavia.future.message.AppTestSteps.idleUntil
import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class PlayLabelTest {

    @Test
    fun choosingALabelListsItsApps() {
        val activity = PlayCorner.open()
        PlayCorner.waitFor(activity, "Games", "Star Atlas")
        // The label tab itself takes the click.
        AppTestSteps.tap((PlayCorner.find(activity.window.decorView, "Games")!!.parent as android.view.View))
        // The label tabs drive this ViewPager2, and page 1 is the "Games" page.
        val pager = activity.findViewById<ViewPager2>(R.id.viewpage)
        idleUntil { pager.currentItem == 1 }
        // The pager's only child is its inner RecyclerView, and page 1 is its item at adapter
        // position 1. The lambda looks the page up on every call, since it may not be bound yet.
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView }
        idleUntil { PlayCorner.texts(page()).contains("Block Puzzle") }
        // Checked only after "Block Puzzle" shows, so the page has loaded, not merely stayed
        // empty.
        assertFalse(PlayCorner.texts(page()).contains("Star Atlas"))
    }
}
