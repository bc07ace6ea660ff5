/*
 * Connects a Unity player to an AR glasses service client and moves Unity's rendering onto a
 * head-mounted display. `init` creates the `ARClient`. When the service connects, `checkDisplay`
 * shows an `XRView` on the first presentation display. When that view is ready, the main-looper
 * handler keeps calling `changeUnityDisplay` until Unity can be moved onto the view's surface. The
 * lifecycle hooks pause and resume the client, and `disablePause` (shared across the listeners)
 * stops `onPause` from pausing once Unity is on the headset. `release` cancels pending retries and
 * tears the client down.
 */
package com.daltavia.ar.unity.module

import android.app.Activity
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Display
import android.view.MotionEvent
import android.view.Surface
import com.daltavia.ar.client.ARClient
import com.daltavia.ar.data.FosXRGlassState
import com.daltavia.ar.unity.FosModule
import com.daltavia.ar.unity.FosXROperatorManager
import com.daltavia.ar.unity.activity.FosXRActivity
import com.daltavia.ar.unity.base.AbstractFosModule
import com.daltavia.ar.unity.presentation.XRView
import com.unity3d.player.MultiWindowSupport
import com.unity3d.player.UnityPlayer

@Suppress("unused")
class FosXRModule : AbstractFosModule() {

    companion object {
        private const val TAG = "[FosXR]NanJinModule"

        /**
         * Message code that drives the retry loop in `handler`; the same code is removed in
         * `release`.
         */
        private const val CHANGE_UNITY_DISPLAY = 100
    }

    /**
     * Written only inside the UI-thread block of `checkDisplay`, but read by the query methods
     * from whatever thread calls them.
     */
    @Volatile
    private var xrView: XRView? = null

    /**
     * While true, `onPause` skips `pauseService`. It is set after Unity switches to the HMD
     * surface and cleared when the view fails or is destroyed.
     */
    var disablePause = false

    private var client: ARClient? = null

    private var bundleToUnity: Bundle? = null

    private var isUnityLauncher: Boolean = false

    // Keeps retrying until Unity can be moved onto the HMD surface
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Each failed attempt reposts itself 100 ms later, so this loops until
        // `changeUnityDisplay` returns true or `release` removes the message.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == CHANGE_UNITY_DISPLAY) {
                if (!changeUnityDisplay()) {
                    sendEmptyMessageDelayed(CHANGE_UNITY_DISPLAY, 100)
                }
            }
        }
    }

    private val arClientCallback = object : ARClient.OnXRServiceCallback {
        override fun OnXRServiceConnected() {
            // Passes `check = false`, so a missing display at connect time does not quit the app.
            runOnUnityAlive { checkDisplay(false) }
        }

        override fun OnXRServiceDisconnected() {
            showMessageAndQuit("AR Service is disconnected!")
        }
    }

    private val xrViewListener = object : XRView.OnXRViewListener {
        override fun onXRViewCreated(surface: Surface?) {
            FosModule.controller.readyShowControllerView()
        }

        override fun onXRViewCreateFailed() {
            disablePause = false
            runOnUI {
                showMessageAndQuit("Init Hmd Failed. Check the glass status!")
            }
        }

        override fun onXRViewReady(surface: Surface?) {
            // Starts the display-switch retries first, then notifies Unity, then marks the app
            // ready.
            handler.sendEmptyMessage(CHANGE_UNITY_DISPLAY)
            sendToUnity("GameObject", "OnHmdViewReady", "")
            FosXROperatorManager.instance.setAppReady()
        }

        override fun onXRViewDestroyed(surface: Surface?) {
            disablePause = false
            // `disablePause` was cleared on the line above so normal pausing resumes before the
            // player quits.
            unityPlayer?.quit()
        }
    }

    private val glassListener = object : ARClient.OnXRGlassStateListener {
        override fun OnXRGlassStateChanged(id: Int, name: String?, state: Int) {
            // Passes `check = true`: if the glass state changes and no presentation display
            // remains while a Unity player exists, the app quits.
            checkDisplay(true)
        }

        override fun OnXRGlassMode(mode: Int) {
            Log.i(TAG, "OnXRGlassMode: mode = $mode")
        }
    }

    /**
     * A second call does nothing while a client exists. If `InitServiceApi` fails, the `return`
     * inside `apply` exits `init` itself, so `client` stays null.
     */
    override fun init(activity: Activity) {
        if (client != null) {
            return
        }
        val arClient = ARClient().apply {
            if (!InitServiceApi(activity, arClientCallback)) {
                showMessageAndQuit("AR Service is not available!")
                return
            }

        }
        Log.i(TAG, "init: client ready")

        client = arClient

        // AR mode is requested only when the glass is not already connected.
        if (!FosXRGlassState.isConnect(arClient.GetXRGlassState())) {
            val result = arClient.EnterAR()
            Log.i(TAG, "init: init enter result = $result")
        }
    }


    /**
     * With resizable windows the client follows start/stop; otherwise it follows resume/pause. So
     * for any activity only one of the pairs acts.
     */
    override fun onStart(activity: Activity) {
        if (MultiWindowSupport.getAllowResizableWindow(activity)) {
            resumeService()
        }
    }

    override fun onResume(activity: Activity) {
        if (!MultiWindowSupport.getAllowResizableWindow(activity)) {
            resumeService()
        }
    }

    override fun onPause(activity: Activity) {
        if (!MultiWindowSupport.getAllowResizableWindow(activity)) {
            if (!disablePause) {
                pauseService()
            }
        }
    }

    override fun onStop(activity: Activity) {
        if (MultiWindowSupport.getAllowResizableWindow(activity)) {
            pauseService()
        }
    }

    /**
     * Pending display retries are removed before the client is destroyed, so the handler cannot
     * call into a null client afterward.
     */
    override fun release(activity: Activity) {
        if (isUnityLauncher) {
            client?.ExitAR()
        }
        handler.removeMessages(CHANGE_UNITY_DISPLAY)
        client?.BroadcastMessage(1001, 0)
        client?.DestroyServiceApi()
        client = null
    }

    /**
     * Switches only when the player is visible, the HMD surface exists and the player is still on
     * the default display. It returns true as soon as the switch is queued, whatever
     * `displayChanged` later returns, which ends the retries. `disablePause` is set only if
     * `displayChanged` succeeds.
     */
    private fun changeUnityDisplay(): Boolean {
        unityPlayer?.let { player ->
            if (player.isShown && getHmdSurface() != null && player.display != null && player.display.displayId == Display.DEFAULT_DISPLAY) {
                runOnUnityAlive {
                    val result = player.displayChanged(Display.DEFAULT_DISPLAY, getHmdSurface())
                    if (!isLockHeadTracker()) {
                        resetCenter()
                    }
                    if (result) {
                        disablePause = true
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns null while the `XRView` exists but is not showing, which keeps `changeUnityDisplay`
     * retrying.
     */
    fun getHmdSurface(): Surface? {
        if (isHmdViewShown()) {
            return xrView?.surface
        }
        return null
    }

    /**
     * `present` is computed synchronously, while creating or dismissing the view is posted to the
     * UI thread. The return value only reports whether a presentation display existed, and it is
     * false when there is no activity.
     */
    fun checkDisplay(check: Boolean): Boolean {
        var present = false
        fosXRActivity?.let { context ->
            val display = getPresentationDisplay(context)
            present = display != null
            fosXRActivity?.runOnUiThread {
                if (xrView == null && display != null) {
                    xrView = XRView(context, display, xrViewListener).apply {
                        show()
                    }
                } else if (xrView != null && display == null) {
                    xrView?.dismiss()
                    xrView = null
                } else {
                    Log.i(TAG, "checkDisplay: 已建立  XRView")
                }
                if (display == null && unityPlayer != null && check) {
                    showMessageAndQuit("AR Glass is not connected!")
                }
            }
        }
        return present
    }

    /**
     * Returns the first presentation display, or null when the system reports none.
     */
    private fun getPresentationDisplay(context: Context): Display? {
        val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        return dm.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)?.toMutableList()?.run {
            if (isEmpty()) {
                null
            } else {
                get(0)
            }
        }
    }

    fun isStartVideoPlaying(): Boolean {
        return xrView?.isVideoPlaying() ?: false
    }

    fun isHmdViewShown(): Boolean {
        return xrView?.isShowing ?: false
    }

    fun isUnityCanRun(): Boolean {
        return xrView?.isUnityCanRun ?: false
    }

    fun isLockHeadTracker(): Boolean {
        return client?.IsLockHeadTracker() ?: false
    }

    fun resetCenter() {
        client?.RecenterSensor()
    }

    fun lockHeadTrack() {
        client?.LockHeadTracker()
    }

    fun lockController() {
        client?.LockScreen()
    }

    fun unLockController() {
        client?.UnLockScreen()
    }

    fun isLockController(): Boolean {
        return client?.IsLockScreen() ?: false
    }

    /**
     * Recenters right after unlocking so tracking restarts from the current head pose.
     */
    fun unLockScreenTrack() {
        client?.UnLockHeadTracker()
        resetCenter()
    }

    fun sendVCtrlKeyEvent(action: Int, keycode: Int) {
        client?.SendVCtrlKeyEvent(action, keycode)
    }

    fun sendVCtrlTouchEvent(event: MotionEvent) {
        client?.SendVCtrlTouchEvent(event)
    }

    fun sendVCtrlTouchEvent(action: Int, x: Float, y: Float) {
        client?.SendVCtrlTouchEvent(action, x, y)
    }

    fun setControlSize(width: Float, height: Float) {
        client?.SetControlSize(width, height)
    }

    fun stopVideo() {
        xrView?.stopVideo()
    }

    fun setAppStartData(bundle: Bundle?) {
        bundleToUnity = bundle
        // A missing bundle or key means not launched as an AR launcher, so `release` skips
        // `ExitAR`.
        isUnityLauncher = bundle?.getBoolean("isArLauncher", false) ?: false
    }

    fun getAppStartData(): String {
        // Returns an empty string when there is no bundle or no `json` entry.
        return bundleToUnity?.run { getString("json") ?: "" } ?: ""
    }

    private fun pauseService() {
        client?.apply {
            Pause()
            // Detaching the glass listener keeps state changes while paused from triggering
            // `checkDisplay`; `resumeService` reattaches it.
            SetXRGlassStateListener(null)
        }
    }

    private fun resumeService() {
        client?.apply {
            Resume()
            SetXRGlassStateListener(glassListener)
        }
    }
}
