/*
 * Drives FosXRControllerManager's lock screen inside a plain Robolectric activity. showLock is
 * expected to add one FosXRDefaultLockView to the content frame. A drag from the bottom edge of
 * its LockView to the top, followed by drawing, must then call the listener's onUnlock exactly
 * once. That callback counts the call and asks the manager to hide the lock, after which the view
 * must be gone from the content frame. The manager is a singleton that keeps the listener, so
 * tearDown releases it after each test.
 */
package com.daltavia.sdk.xr.control

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent
import com.daltavia.sdk.xr.control.listener.OnFosXRControllerSDKListener
import com.daltavia.sdk.xr.control.view.FosXRDefaultLockView
import com.daltavia.sdk.xr.control.view.LockView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The manager shows the lock view in the game's activity; sliding it up unlocks through the SDK listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosXRControllerManagerTest {

    /**
     * The process-wide singleton is shared with any other test in the same run, which is why
     * tearDown releases it.
     */
    private val manager = FosXRControllerManager.instance
    private var unlocks = 0

    private val listener = object : OnFosXRControllerSDKListener {
        override fun onUnlock() {
            unlocks++
            manager.hideLock()
        }
        override fun setControlSize(width: Int, height: Int) {}
        // isLock answers true on every call; the remaining callbacks do nothing because this test
        // only counts unlocks.
        override fun isLock() = true
        override fun isStartVideoPlaying() = false
        override fun is3DofTurn() = false
        override fun stopLauncherVideo() {}
        override fun onDispatchSystemAction(action: FosXRKeyEvent, data: String?) {}
        override fun sendNanJinKeyEvent(action: Int, keyCode: Int) {}
        override fun sendNanJinTouchEvent(action: Int, x: Float, y: Float) {}
        override fun sendNanJinTouchEvent(motionEvent: MotionEvent) {}
    }

    @After
    fun tearDown() = manager.release()

    private fun lockViews(activity: Activity): List<FosXRDefaultLockView> {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Only direct children of android.R.id.content that are lock views are collected, so a
        // second view added by showLock would show up as a size of 2.
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<FosXRDefaultLockView>()
    }

    private fun touch(view: LockView, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Each event is a single-pointer MotionEvent at x = 10 whose down time and event time are
        // both now; it goes straight to onTouchEvent, bypassing normal dispatch.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0))
    }

    @Test
    fun showsLockViewAndUnlocksBySlidingUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.init(listener)

        // The lock name matches nothing, and the test expects the default lock view to be added
        // for it.
        manager.showLock(activity, "no such lock")
        // Idling runs anything showLock posted to the main thread before the views are counted.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = lockViews(activity)
        assertEquals(1, shown.size)
        assertTrue(shown[0].isShow)

        val lockView = shown[0].findViewById<LockView>(com.daltavia.sdk.xr.control.R.id.lockView)
        // A height of zero would make the drag below meaningless, so layout must already have run.
        assertTrue(lockView.height > 0)
        // Pressing at height − 1, just inside the bottom edge, and then moving to y = 0 makes an
        // upward slide across the whole view.
        touch(lockView, MotionEvent.ACTION_DOWN, lockView.height - 1f)
        touch(lockView, MotionEvent.ACTION_MOVE, 0f)
        val canvas = Canvas(Bitmap.createBitmap(lockView.width, lockView.height, Bitmap.Config.ARGB_8888))
        // The unlock is expected by the end of two draw passes after the drag, not from the touch
        // events alone.
        lockView.draw(canvas)
        lockView.draw(canvas)

        assertEquals(1, unlocks)
        assertTrue(lockViews(activity).isEmpty())
    }
}
