package com.daltavia.metaverse.video

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.daltavia.futurespace.FutureControlView2
import com.daltavia.futurespace.controller.R
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent
import com.daltavia.sdk.xr.control.deprecated.FosGestureSlideAction
import com.daltavia.sdk.xr.control.operator.OnControllerOperator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The phone as the Future-space remote: the XR side reports its video state to the controller view,
 * and taps on the touch pad go back to the XR side as play/pause and like events through
 * FosXRControllerManager's operator (the channel the AR service plugs in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class RemoteControlJobTest {

    private fun tap(view: View, at: Long) {
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 50f, 50f, 0))
    }

    @Test
    fun tapsSendPlayAndLikeToTheXrSide() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val remote = FutureControlView2(activity)
        activity.setContentView(remote, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shadowOf(Looper.getMainLooper()).idle()
        val sent = mutableListOf<String>()
        FosXRControllerManager.getInstance().setFosXROperator(object : OnControllerOperator {
            override fun onReceiverTouchEvent(actor: Boolean, slideEvent: FosGestureSlideAction, startX: Float, startY: Float, endX: Float, endY: Float) {}
            override fun onReceiverKeyEvent(menuEvent: FosXRKeyEvent, customValue: String, json: String) {
                sent += "$menuEvent:$customValue"
            }
        })

        // The XR side reports: media mode, the video paused and not liked.
        remote.onReceiverXRButtonEvent(FosXRKeyEvent.CUSTOM, "video_mode", "{\"video_mode\":1}")
        remote.onReceiverXRButtonEvent(FosXRKeyEvent.CUSTOM, "pause", "")
        remote.onReceiverXRButtonEvent(FosXRKeyEvent.CUSTOM, "likeFalse", "")

        val pad = remote.findViewById<View>(R.id.touchView)
        tap(pad, SystemClock.uptimeMillis())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("CUSTOM:play"), sent)

        val now = SystemClock.uptimeMillis()
        tap(pad, now)
        tap(pad, now + 120)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("CUSTOM:play", "CUSTOM:likeTrue"), sent)
    }
}
