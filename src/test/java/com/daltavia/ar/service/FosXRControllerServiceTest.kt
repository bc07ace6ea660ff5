/*
 * Runs FosXRUnityActivity with ARService bound in-process and a FosXRControllerOperator that
 * records key events, then works the lock screen by hand. showLock is expected to add a
 * FosXRDefaultLockView under the content view. A press at the bottom edge, a move to the top and a
 * draw are expected to remove it. A HOME key sent through FosXRControllerManager must then reach
 * the operator. The operator is installed before the activity starts and cleared at the end, with
 * the manager released and the service destroyed.
 */
package com.daltavia.ar.service

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ar.ARSharing
import com.daltavia.ar.activity.unity.FosXRUnityActivity
import com.daltavia.ar.unity.FosXROperatorManager
import com.daltavia.ar.unity.operator.FosXRControllerOperator
import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.daltavia.sdk.xr.control.R
import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent
import com.daltavia.sdk.xr.control.deprecated.FosGestureSlideAction
import com.daltavia.sdk.xr.control.view.FosXRDefaultLockView
import com.daltavia.sdk.xr.control.view.LockView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In the XR activity the controller service's SDK listener unlocks the lock view when it is slid up; keys reach the operator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [RawFdParcelFileDescriptorShadow::class])
class FosXRControllerServiceTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a single-pointer event at x=10, with both down time and event time set to the current
     * uptime.
     */
    private fun touch(view: LockView, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0))
    }

    @Test
    fun lockUnlockAndKeysThroughTheOperator() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(ARSharing.SERVICE_ACTION).setPackage(ARSharing.getFosAppPackageName(app))
        val arService = Robolectric.buildService(ARService::class.java, intent).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ARService::class.java), arService.get().onBind(intent)
        )
        val keys = mutableListOf<FosXRKeyEvent>()
        // The operator lives on a process-wide singleton, so it is set before the activity starts
        // and set back to null at the end of the test.
        FosXROperatorManager.instance.fosXRControllerOperator = object : FosXRControllerOperator {
            override fun onReceiverKeyEvent(menuEvent: FosXRKeyEvent, customValue: String, json: String) {
                keys += menuEvent
            }
            override fun onReceiverTouchEvent(
                actor: Boolean, slideEvent: FosGestureSlideAction,
                startX: Float, startY: Float, endX: Float, endY: Float
            ) {}
        }
        val activity = Robolectric.buildActivity(FosXRUnityActivity::class.java).setup().get()
        idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Looks only at the direct children of the content frame, and returns null once the lock
        // view has been removed.
        fun lockView() = (0 until content.childCount).map { content.getChildAt(it) }
            .filterIsInstance<FosXRDefaultLockView>().firstOrNull()

        FosXRControllerManager.instance.showLock(activity, null)
        idle()
        // The inner LockView handles the touches. Its listener must already be set by showLock.
        val lock = lockView()!!.findViewById<LockView>(R.id.lockView)
        assertNotNull(lock.listener)
        // Presses one pixel above the bottom edge and then moves to y=0, which is a slide across
        // the whole height. For example, on a 1080-pixel-high view the slide goes from 1079 to 0.
        touch(lock, MotionEvent.ACTION_DOWN, lock.height - 1f)
        touch(lock, MotionEvent.ACTION_MOVE, 0f)
        // Draws once into an offscreen ARGB bitmap of the view's size, so any work started from
        // drawing runs before the removal is checked.
        lock.draw(Canvas(Bitmap.createBitmap(lock.width, lock.height, Bitmap.Config.ARGB_8888)))
        idle()
        assertNull(lockView())

        // The custom value and json are empty. Only the key is recorded.
        FosXRControllerManager.instance.sendKeyEvent(FosXRKeyEvent.HOME, "", "")
        assertEquals(listOf(FosXRKeyEvent.HOME), keys)
        // Clears the singleton operator and releases the manager, so no state carries over to
        // other tests in the process.
        FosXROperatorManager.instance.fosXRControllerOperator = null
        FosXRControllerManager.instance.release()
        arService.destroy()
    }
}
