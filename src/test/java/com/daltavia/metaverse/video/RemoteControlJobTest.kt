package com.daltavia.metaverse.video

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.daltavia.ar.activity.FosAppXRActivity
import com.daltavia.ar.service.RawFdParcelFileDescriptorShadow
import com.daltavia.ar.unity.FosXROperatorManager
import com.daltavia.ar.unity.operator.FosXRControllerOperator
import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.future.me.MeTestEnv
import com.daltavia.futurespace.FutureControlView2
import com.daltavia.futurespace.controller.R
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent
import com.daltavia.sdk.xr.control.deprecated.FosGestureSlideAction
import com.daltavia.sdk.xr.control.view.FosXRDefaultLockView
import com.daltavia.sdk.xr.control.view.LockView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The phone as the remote of the game on the glasses: entered from the AR zone with the glasses
 * attached, the XR screen shows the remote panels the game asks for; the game reports its video
 * state to them, and taps on their touch pad and buttons, and a danmu sent from its one-line field,
 * reach the operator the game set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class, shadows = [RawFdParcelFileDescriptorShadow::class])
class RemoteControlJobTest {

    private val sent = mutableListOf<String>()
    private val danmus = mutableListOf<String>()

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Enters XR from the AR zone; the game sets its operator and shows the phone's default remote. */
    private fun openRemote(): FosAppXRActivity {
        val ar = MeTestEnv.enterXrFromTheArZone()
        val controller = Robolectric.buildActivity(FosAppXRActivity::class.java, shadowOf(ar).nextStartedActivity).setup()
        val xr = controller.get()
        FosXROperatorManager.instance.fosXRControllerOperator = object : FosXRControllerOperator {
            override fun onReceiverTouchEvent(actor: Boolean, slideEvent: FosGestureSlideAction, startX: Float, startY: Float, endX: Float, endY: Float) {}
            override fun onReceiverKeyEvent(menuEvent: FosXRKeyEvent, customValue: String, json: String) {
                sent += "$menuEvent:$customValue"
                if (customValue == "danmu") danmus += json
            }
        }
        FosXROperatorManager.instance.switchDefaultController()
        MeTestEnv.idle()
        controller.windowFocusChanged(true) // the top window has the focus, as on a device
        return xr
    }

    @After
    fun leaveXr() {
        FosXROperatorManager.instance.fosXRControllerOperator = null
        FosXRControllerManager.instance.release()
    }

    private fun tap(view: View, at: Long) {
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 50f, 50f, 0))
    }

    @Test
    fun tapsSendPlayAndLikeToTheXrSide() {
        val xr = openRemote()
        val remote = xr.findViewById<View>(R.id.futureContent).parent as FutureControlView2

        // The game reports: media mode, the video paused and not liked.
        val game = FosXROperatorManager.instance
        game.sendKeyEventToAndroid(FosXRKeyEvent.CUSTOM.index, "video_mode", "{\"video_mode\":1}")
        game.sendKeyEventToAndroid(FosXRKeyEvent.CUSTOM.index, "pause", "")
        game.sendKeyEventToAndroid(FosXRKeyEvent.CUSTOM.index, "likeFalse", "")
        MeTestEnv.idle()

        val pad = remote.findViewById<View>(R.id.touchView)
        assertTrue(pad.isShown && pad.width > 0 && pad.height > 0)
        tap(pad, SystemClock.uptimeMillis())
        idleFor(500)
        assertEquals(listOf("CUSTOM:play"), sent)

        val now = SystemClock.uptimeMillis()
        tap(pad, now)
        tap(pad, now + 120)
        idleFor(500)
        assertEquals(listOf("CUSTOM:play", "CUSTOM:likeTrue"), sent)
    }

    @Test
    fun aSwipeUpAfterACancelledTwoFingerTouchSendsNext() {
        val xr = openRemote()
        val remote = xr.findViewById<View>(R.id.futureContent).parent as FutureControlView2
        FosXROperatorManager.instance.sendKeyEventToAndroid(FosXRKeyEvent.CUSTOM.index, "video_mode", "{\"video_mode\":1}")
        MeTestEnv.idle()
        val pad = remote.findViewById<View>(R.id.touchView)
        fun touch(down: Long, at: Long, action: Int, vararg ys: Float) {
            val props = Array(ys.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(ys.size) { MotionEvent.PointerCoords().apply { x = 40f + 20f * it; y = ys[it] } }
            pad.dispatchTouchEvent(MotionEvent.obtain(down, at, action, ys.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        val h = pad.height.toFloat()
        // Two fingers rest on the pad; the system cancels that touch.
        var now = SystemClock.uptimeMillis()
        touch(now, now, MotionEvent.ACTION_DOWN, h / 2)
        touch(now, now + 10, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), h / 2, h / 2)
        touch(now, now + 20, MotionEvent.ACTION_CANCEL, h / 2, h / 2)
        idleFor(500)
        // Then one finger swipes up the pad.
        now = SystemClock.uptimeMillis()
        touch(now, now, MotionEvent.ACTION_DOWN, h * 0.9f)
        (1..5).forEach { touch(now, now + 10L * it, MotionEvent.ACTION_MOVE, h * (0.9f - 0.16f * it)) }
        touch(now, now + 55, MotionEvent.ACTION_UP, h * 0.1f)
        idleFor(500)
        assertEquals(listOf("CUSTOM:next"), sent)
    }

    @Test
    fun aVideoWithDanmuOnTurnsItOffFromTheDanmuButton() {
        val xr = openRemote()
        // The game reports a video whose danmu is on.
        FosXROperatorManager.instance.sendKeyEventToAndroid(FosXRKeyEvent.CUSTOM.index, "video",
            "{\"user_headimg\":\"\",\"videoTitle\":\"Ridge\",\"danmuSwitch\":true}")
        MeTestEnv.idle()

        xr.findViewById<View>(R.id.futureContent).findViewById<View>(R.id.btn_dan_mu).performClick()
        repeat(50) { if (sent.isEmpty()) idleFor(100) }
        assertEquals(listOf("CUSTOM:danmu_off"), sent)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun aDanmuSentWithEnterLeavesItsFieldOneLineAndEmpty() {
        val xr = openRemote()
        val game = FosXROperatorManager.instance
        /** Turns danmu on in the shown panel and sends two danmus typed one after the other. */
        fun sendTwoDanmus(panel: () -> View) {
            game.sendKeyEventToAndroid(FosXRKeyEvent.CUSTOM.index, "danmu_on", "")
            MeTestEnv.idle()
            val field = panel().findViewById<EditText>(R.id.et_dan_mu)
            tap(field, SystemClock.uptimeMillis())
            MeTestEnv.idle()
            VideoJobsEnv.assertOnScreen(field)
            val height = field.height
            danmus.clear()
            // Typed on the phone's keyboard and sent with its Enter key, then with its send action.
            val info = EditorInfo()
            val keyboard = field.onCreateInputConnection(info)!!
            keyboard.commitText("Great view from the ridge!", 1)
            keyboard.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            keyboard.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            MeTestEnv.idle()
            assertEquals(listOf("{\"danMu\":\"Great view from the ridge!\"}"), danmus)
            assertEquals("", field.text.toString())
            assertEquals(1, field.lineCount)
            assertEquals(height, field.height)
            tap(field, SystemClock.uptimeMillis()) // Enter moved the focus on, as a one-line field does
            keyboard.commitText("Second one", 1)
            keyboard.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
            MeTestEnv.idle()
            assertEquals(listOf("{\"danMu\":\"Great view from the ridge!\"}", "{\"danMu\":\"Second one\"}"), danmus)
            assertEquals("", field.text.toString())
            assertEquals(1, field.lineCount)
        }
        sendTwoDanmus { xr.findViewById(R.id.futureContent) }
        // The game's video panel has its own danmu field.
        game.switchController("futureSpace")
        MeTestEnv.idle()
        sendTwoDanmus { xr.findViewById(R.id.content) }
    }

    @Test
    fun panelButtonsSendTheirKeys() {
        val xr = openRemote()
        val game = FosXROperatorManager.instance
        /** Presses the button; it sends once its press animation ends, which [sent] shows. */
        fun press(panel: View, id: Int, sent: () -> Boolean) {
            val button = panel.findViewById<View>(id)
            assertTrue(button.isShown && button.width > 0 && button.height > 0)
            button.performClick()
            repeat(50) { if (!sent()) idleFor(100) }
            assertTrue(sent())
        }
        fun press(panel: View, ids: List<Int>) = ids.forEach { id -> val n = sent.size; press(panel, id) { sent.size > n } }

        // The default remote: back, home and the danmu switch go to the game; mode fixes the view.
        var panel = xr.findViewById<View>(R.id.futureContent)
        press(panel, listOf(R.id.btn_back, R.id.btn_home, R.id.btn_dan_mu))
        assertEquals(listOf("BACK:", "HOME:", "CUSTOM:danmu_on"), sent)
        assertFalse(game.isLockHeadTracker())
        press(panel, R.id.btn_mode) { game.isLockHeadTracker() }

        // The game's own panel: the video keys go to the game; mode frees the view again.
        sent.clear()
        game.switchController("futureSpace")
        MeTestEnv.idle()
        panel = xr.findViewById(R.id.content)
        press(panel, listOf(R.id.btn_back, R.id.btn_dan_mu, R.id.btn_like, R.id.btn_media, R.id.btn_last, R.id.btn_next))
        assertEquals(listOf("BACK:", "CUSTOM:danmu_on", "CUSTOM:likeTrue", "CUSTOM:pause", "CUSTOM:last", "CUSTOM:next"), sent)
        press(panel, R.id.btn_mode) { !game.isLockHeadTracker() }

        // Back on the default remote, lock shows the lock view over the screen.
        game.switchDefaultController()
        MeTestEnv.idle()
        val content = xr.findViewById<ViewGroup>(android.R.id.content)
        fun lockView() = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<FosXRDefaultLockView>().firstOrNull()
        press(xr.findViewById(R.id.futureContent), R.id.btn_lock) { lockView() != null }
        // Slid up, it unlocks (the glasses keep the lock until then).
        val lock = lockView()!!.findViewById<LockView>(com.daltavia.sdk.xr.control.R.id.lockView)
        val now = SystemClock.uptimeMillis()
        lock.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, lock.height - 1f, 0))
        lock.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10f, 0f, 0))
        lock.draw(Canvas(Bitmap.createBitmap(lock.width, lock.height, Bitmap.Config.ARGB_8888)))
        MeTestEnv.idle()
        assertNull(lockView())
    }
}
