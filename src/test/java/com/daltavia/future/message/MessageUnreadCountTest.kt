package com.daltavia.future.message

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.daltavia.future.message.AppTestSteps.idleUntil
import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class MessageUnreadCountTest {

    @Test
    fun theTabShowsTheUnreadCountsAndTheLatestSystemMessage() {
        val tab = MessageTab()
        val view = tab.view()
        // The counts and the system row (the latest system message's title) come from one reply.
        idleUntil { tab.shown("Welcome") }
        // The tab's own count views (the system row holds another tv_num_fans).
        fun count(id: Int) = (view as ViewGroup).children.first { it.id == id }.let { (it as TextView).text.toString() }
        assertEquals("1", count(R.id.tv_zan_num))
        assertEquals("1", count(R.id.tv_num_comment))
        assertEquals("1", count(R.id.tv_num_collect))
        assertEquals("1", count(R.id.tv_num_fans))
        // The system row shows its unread mark.
        assertTrue(view.findViewById<View>(R.id.system_message_root).findViewById<View>(R.id.tv_num_fans).isShown)
    }
}
