package com.daltavia.future.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.message.AppTestSteps.idleUntil
import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class MessageDeleteTest {

    @Test
    fun deletingACommentMessageRemovesItFromTheList() {
        val tab = MessageTab()
        tab.open(R.id.cons_comment, R.id.futureMessageCommentFragment)
        AppTestSteps.tap(tab.view().findViewById(R.id.slide_id))
        // The stand-in no longer holds it, and the list read again is empty.
        idleUntil { tab.ben.call("GetMsgList", """{"type":1}""", AppTestSteps.token()).getAsJsonArray("data").size() == 0 }
        tab.back()
        AppTestSteps.tap(tab.view().findViewById(R.id.cons_comment))
        idleUntil { tab.at(R.id.futureMessageCommentFragment) && tab.view().findViewById<View>(R.id.empty_view).isShown }
        assertEquals(0, tab.view().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
    }
}
