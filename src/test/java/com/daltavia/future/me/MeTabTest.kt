/*
 * Opens the me tab with the default seed account and checks the profile header. It waits until the
 * name view has text, because the profile loads asynchronously. It then compares the name, the ID
 * line, and the follow and fan counts with the seed account's data.
 */
package com.daltavia.future.me

import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class MeTabTest {

    @Test
    fun meTabShowsTheProfileAndCounts() {
        val (_, me) = MeTestEnv.openMeTab()
        val view = me.requireView()
        MeTestEnv.idleUntil { view.findViewById<android.widget.TextView>(R.id.tv_name).text.isNotEmpty() }
        assertEquals("Ava", view.findViewById<android.widget.TextView>(R.id.tv_name).text.toString())
        assertEquals("ID: AvaVerse", view.findViewById<android.widget.TextView>(R.id.tv_id).text.toString())
        assertEquals("1", view.findViewById<android.widget.TextView>(R.id.tv_concern_count).text.toString())
        assertEquals("0", view.findViewById<android.widget.TextView>(R.id.tv_fans_count).text.toString())
    }
}
