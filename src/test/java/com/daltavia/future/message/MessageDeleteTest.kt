package com.daltavia.future.message

import android.os.SystemClock
import android.view.MotionEvent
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

    /** Drags a finger across [v] from its right side leftwards, through the window's touch handling. */
    private fun swipeLeft(tab: MessageTab, v: View) {
        val at = IntArray(2).also(v::getLocationOnScreen)
        val y = at[1] + v.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            val ev = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            tab.activity.dispatchTouchEvent(ev)
            ev.recycle()
        }
        val from = at[0] + v.width - 10f
        send(MotionEvent.ACTION_DOWN, from)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, from - step * (v.width - 20f) / 10)
        send(MotionEvent.ACTION_UP, at[0] + 10f)
        idleUntil { true }
    }

    @Test
    fun deletingACommentMessageRemovesItFromTheList() {
        val tab = MessageTab()
        tab.open(R.id.cons_comment, R.id.futureMessageCommentFragment)
        val row = tab.view().findViewById<RecyclerView>(R.id.rv).getChildAt(0)
        val delete = row.findViewById<View>(R.id.slide_id)
        swipeLeft(tab, row)
        // The row slid open by the whole Delete button, shown at its layout size (80dp x 72dp) inside the window.
        val density = delete.resources.displayMetrics.density
        assertEquals((80 * density).toInt() to (72 * density).toInt(), delete.width to delete.height)
        com.daltavia.future.home.VideoJobsEnv.assertOnScreen(delete)
        AppTestSteps.tap(delete)
        // The stand-in no longer holds it, and the list read again is empty.
        idleUntil { tab.ben.call("GetMsgList", """{"type":1}""", AppTestSteps.token()).getAsJsonArray("data").size() == 0 }
        tab.back()
        AppTestSteps.tap(tab.view().findViewById(R.id.cons_comment))
        idleUntil { tab.at(R.id.futureMessageCommentFragment) && tab.view().findViewById<View>(R.id.empty_view).isShown }
        assertEquals(0, tab.view().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
    }
}
