/*
 * Connects an Android activity hosting a Unity player to an AR service client and moves the Unity
 * output onto a glass presentation display. onInit connects an ARClient. When the service
 * connects, checkDisplay creates an XRView on the glass display. Once that view is ready, the
 * handler loop moves the Unity player from the default display onto the view's surface. Lifecycle
 * callbacks pause and resume the client and the glass-state listener, using start and stop when
 * the activity allows resizable windows and resume and pause otherwise. Head tracking, screen lock
 * and virtual controller calls go to the client and do nothing while it is null.
 */
package com.daltavia.ar.service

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
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ar.FosXR
import com.daltavia.ar.client.ARClient
import com.daltavia.ar.data.FosXRGlassState
import com.daltavia.ar.data.HeadTrackMode
import com.daltavia.ar.service.impl.IFosXRClientService
import com.daltavia.ar.unity.FosXROperatorManager
import com.daltavia.ar.unity.presentation.XRView
import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.unity3d.player.MultiWindowSupport

internal class FosXRClientService : IFosXRClientService() {

    // Retries moving the Unity player onto the HMD surface until it succeeds
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 100 is the only one handled; onXRViewReady posts it and onRelease removes
            // it.
            if(msg.what != 100) {
                return
            }
            if(changeUnityDisplay()) {
                return
            }
            // Until the switch happens, it tries again every 100 ms; the loop ends only when
            // changeUnityDisplay returns true or onRelease removes the pending messages.
            sendEmptyMessageDelayed(100, 100L)
        }
    }

    private var isUnityLauncher = false
    private var bundleToUnity: Bundle? = null
    private var client: ARClient? = null
    @Volatile private var xrView: XRView? = null

    private val arClientCallback: ARClient.OnXRServiceCallback = object : ARClient.OnXRServiceCallback{
        override fun OnXRServiceConnected() {
            // The display check waits until Unity is alive; passing false means a missing glass
            // does not quit the app at this point.
            runOnUnityAlive{
                checkDisplay(false)
            }
        }

        override fun OnXRServiceDisconnected() {
            showMessageAndQuit("AR Service is disconnected!")
        }
    }

    private val xrViewListener = object : XRView.OnXRViewListener {
        override fun onXRViewCreateFailed() {
            // Clearing disablePause lets onPause pause the client again once the HMD view has
            // failed or gone.
            disablePause = false
            runOnUI {
                showMessageAndQuit("Init Hmd Failed. Check the glass status!")
            }
        }

        override fun onXRViewCreated(surface: Surface?) {
            FosXR.controllerService.readyShowControllerView()
        }

        override fun onXRViewReady(surface: Surface?) {
            handler.sendEmptyMessage(100)
            sendToUnity("GameObject", "OnHmdViewReady", "")
            FosXROperatorManager.instance.setAppReady()
        }

        override fun onXRViewDestroyed(surface: Surface?) {
            disablePause = false
            requestUnityPlayer()?.quit()
        }
    }

    private val glassListener = object : ARClient.OnXRGlassStateListener {
        override fun OnXRGlassStateChanged(id: Int, displayName: String?, state: Int) {
            // Passing true means that losing the glass while a Unity player exists quits the app.
            checkDisplay(true)
        }

        override fun OnXRGlassMode(mode: Int) {
            Log.i(TAG, "OnXRGlassMode: mode = $mode")
        }
    }

    override fun onInit(activity: AppCompatActivity) {
        Log.i(TAG, "FosXR Use Service Client")
        // Calling onInit a second time releases the earlier client before a new one connects.
        if(null != client){
            onRelease()
        }
        val arClient = ARClient()
        var result = arClient.InitServiceApi(activity, arClientCallback)
        if(!result) {
            showMessageAndQuit("AR Service is not available!")
            return
        }

        Log.i(TAG, "onInit: arClient init success!")
        client = arClient
        // EnterAR is skipped when the glass already reports that it is connected.
        if(FosXRGlassState.isConnect(arClient.GetXRGlassState())){
            return
        }
        result = arClient.EnterAR()
        Log.i(TAG, "init: init enter result = $result")
    }

    override fun onRelease() {
        // ExitAR is called only when setAppStartData received isArLauncher set to true.
        if(isUnityLauncher){
            client?.ExitAR()
        }
        handler.removeMessages(100)
        // The field is cleared before the dismiss is posted, so other readers see null while the
        // UI thread dismisses the captured view.
        val view = xrView
        xrView = null
        runOnUI {
            view?.dismiss()
        }
        client?.BroadcastMessage(1001, 0)
        client?.DestroyServiceApi()
        client = null
    }

    override fun setAppStartData(bundle: Bundle?) {
        bundleToUnity = bundle
        // A missing bundle or a missing key both give false.
        isUnityLauncher = bundle?.getBoolean("isArLauncher", false) ?: false
    }

    override fun getAppStartData(): String {
        return bundleToUnity?.getString("json") ?: ""
    }

    override fun isDisablePause(): Boolean {
        return disablePause
    }

    private fun pauseService() {
        client?.Pause()
        client?.SetXRGlassStateListener(null)
    }

    private fun resumeService() {
        client?.Resume()
        client?.SetXRGlassStateListener(glassListener)
    }

    override fun onStart() {
        super.onStart()
        val activity = requestActivity()?: return
        // With resizable windows, the client follows visibility through onStart and onStop, and
        // onResume and onPause return early.
        if(MultiWindowSupport.getAllowResizableWindow(activity)){
            resumeService()
        }

    }

    override fun onResume() {
        super.onResume()
        val activity = requestActivity()?: return
        if(MultiWindowSupport.getAllowResizableWindow(activity)){
            return
        }
        resumeService()
    }


    override fun onPause() {
        super.onPause()
        val activity = requestActivity()?: return
        if(MultiWindowSupport.getAllowResizableWindow(activity)){
            return
        }
        // Once the Unity display has moved onto the glass, onPause leaves the client running.
        if(!disablePause){
            pauseService()
        }
    }

    override fun onStop() {
        super.onStop()
        val activity = requestActivity()?: return
        if(MultiWindowSupport.getAllowResizableWindow(activity)){
            pauseService()
        }
    }

    override fun isStartVideoPlaying(): Boolean {
        return xrView?.isVideoPlaying() ?: false
    }

    override fun stopVideo() {
        xrView?.stopVideo()
    }

    override fun isHmdViewShown(): Boolean {
        return xrView?.isShowing ?: false
    }

    override fun isUnityCanRun(): Boolean {
        return xrView?.isUnityCanRun ?: false
    }

    override fun setHeadTrackMode(mode: HeadTrackMode) {
        val oldMode = getHeadTrackMode()
        // The 3DoF flag is set on every call, with FREE mapping to true, even when the mode does
        // not change. For example, FREE to FREE only sets the flag, while FIXED to FREE also
        // unlocks and recenters.
        FosXRControllerManager.getInstance().set3DofMode(mode == HeadTrackMode.FREE)
        if(oldMode == mode){
            return
        }
        when(mode) {
            HeadTrackMode.FREE -> {
                client?.UnLockHeadTracker()
                resetCenter()
            }
            HeadTrackMode.FIXED -> {
                client?.LockHeadTracker()
            }
            else -> {}
        }
    }

    override fun getHeadTrackMode(): HeadTrackMode {
        // A null client reads as unlocked, so the mode is reported as FREE.
        val isFixed = client?.IsLockHeadTracker() ?: false
        return if(isFixed){
            HeadTrackMode.FIXED
        } else {
            HeadTrackMode.FREE
        }
    }

    override fun resetCenter() {
        client?.RecenterSensor()
    }

    override fun setLockScreen(enable: Boolean) {
        if(enable){
            client?.LockScreen()
        } else {
            client?.UnLockScreen()
        }
    }

    override fun isLockScreen(): Boolean {
        return client?.IsLockScreen() ?: false
    }

    override fun sendVCtrlKeyEvent(action: Int, keycode: Int) {
        client?.SendVCtrlKeyEvent(action, keycode)
    }

    override fun sendVCtrlTouchEvent(event: MotionEvent) {
        client?.SendVCtrlTouchEvent(event)
    }

    override fun sendVCtrlTouchEvent(action: Int, x: Float, y: Float) {
        client?.SendVCtrlTouchEvent(action, x, y)
    }

    override fun setControlSize(width: Float, height: Float) {
        client?.SetControlSize(width, height)
    }

    /**
     * This is set only after player.displayChanged succeeds, and cleared when the HMD view fails
     * or is destroyed.
     */
    private var disablePause = false

    private fun changeUnityDisplay(): Boolean {
        val player = FosXR.requestUnityPlayer()?: return false
        // The switch runs only while Unity is shown, is still on the default display, and an HMD
        // surface exists; otherwise it returns false so the handler retries.
        if(player.isShown() && null != getHmdSurface() && null != player.getDisplay()
            && player.getDisplay().getDisplayId() == Display.DEFAULT_DISPLAY) {
            runOnUnityAlive {
                var ret: Boolean
                // The surface passed is the glass surface, while the display id stays
                // DEFAULT_DISPLAY.
                ret = player.displayChanged(Display.DEFAULT_DISPLAY, getHmdSurface())
                if(getHeadTrackMode() == HeadTrackMode.FREE){
                    resetCenter()
                }
                if(ret) {
                    disablePause = true
                }
            }
            // It returns true as soon as the work is queued. The result of displayChanged only
            // decides disablePause, and the retry loop ends either way.
            return true
        }
        return false
    }

    internal fun getHmdSurface(): Surface? {
        // There is no surface until the XRView is showing.
        if(!isHmdViewShown()){
            return null
        }
        return xrView?.surface
    }

    internal fun checkDisplay(check: Boolean): Boolean {
        // The result comes from the display lookup made now; the view is created or dismissed
        // later on the UI thread.
        val context = requestActivity()?: return false
        val displayGlass = getPresentationDisplay(context)
        runOnUI {
            // It creates a view when the glass appears and dismisses it when the glass is gone;
            // every other case leaves the view as it is.
            if(xrView == null && displayGlass != null) {
                xrView = XRView(context, displayGlass, xrViewListener)
                xrView?.show()
            } else if(xrView != null && displayGlass == null) {
                xrView?.dismiss()
                xrView = null
            }else {
                Log.i(TAG, "checkDisplay: 已建立  XRView")
            }
            // The app quits only when the glass is missing, a Unity player exists and the caller
            // passed check as true.
            if(displayGlass == null && requestUnityPlayer() != null && check){
                showMessageAndQuit("AR Glass is not connected!")
            }
        }
        return displayGlass != null
    }

    // The glass is the first valid presentation display that reports HDR capabilities
    private fun getPresentationDisplay(context: Context): Display? {
        val displayManager =
            context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // A null result from getDisplays becomes an empty list, so the method returns null.
        val displays: MutableList<Display> = displayManager.getDisplays(
                DisplayManager.DISPLAY_CATEGORY_PRESENTATION
            )?.toMutableList() ?: mutableListOf()
        displays.filter {
            return@filter it.isValid && it.isHdr && it.hdrCapabilities != null
        }.forEach {
            // This non-local return inside the inline forEach exits getPresentationDisplay with
            // the first matching display.
            return it
        }
        return null
    }

    companion object {
        private const val TAG = "[FosXR]ClientService"
    }
}
