/*
 * Connects the controller SDK singleton to the FosXR services and to the Unity-side controller
 * operator. onInit first registers a listener, so SDK callbacks for system keys, locking, sizing,
 * video and touch or key injection reach FosXR.clientService, this service, or the operator held
 * by FosXROperatorManager. It then installs an operator that forwards SDK key and touch events to
 * that same operator. Calls that switch controllers, inject key events or show the lock are
 * dropped unless FosXR.isActivityResume() is true, and otherwise run inside runOnUnityAlive.
 */
package com.daltavia.ar.service

import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ar.FosXR
import com.daltavia.ar.data.HeadTrackMode
import com.daltavia.ar.service.impl.IFosXRControllerService
import com.daltavia.ar.unity.FosXROperatorManager
import com.daltavia.ar.unity.operator.FosXRControllerOperator
import com.daltavia.sdk.xr.control.FosXRControllerManager
import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent
import com.daltavia.sdk.xr.control.deprecated.FosGestureSlideAction
import com.daltavia.sdk.xr.control.listener.OnFosXRControllerSDKListener

internal class FosXRControllerService : IFosXRControllerService() {
    companion object {
        private const val TAG = "[FosXR]ControllerService"
    }

    override fun onInit(activity: AppCompatActivity) {
        Log.i(TAG, "FosXR Use Service Controller")
        initControllerSDK()
        setOperator()
    }

    private fun initControllerSDK() {
        FosXRControllerManager.getInstance().init(object : OnFosXRControllerSDKListener {
            // Returns true only when the head-track mode is FREE, so FIXED or any other mode
            // counts as not turning.
            override fun is3DofTurn() = FosXR.clientService.getHeadTrackMode().let { it == HeadTrackMode.FREE }

            override fun onDispatchSystemAction(action: FosXRKeyEvent, data: String?) {
                when (action) {
                    // MODE flips between FREE and FIXED through switchHeadTrackMode.
                    FosXRKeyEvent.MODE -> switchHeadTrackMode()
                    FosXRKeyEvent.CENTER -> FosXR.clientService.resetCenter()
                    // Shows the lock view tagged with the action's data, then marks the client as
                    // locked; onUnlock undoes both steps.
                    FosXRKeyEvent.LOCK -> {
                        FosXR.controllerService.showLockView(data)
                        FosXR.clientService.setLockScreen(true)
                    }
                    // Navigation keys go to the Unity-side operator with an empty custom value and
                    // JSON. The safe call drops them when no operator is registered, and every
                    // other action is ignored.
                    FosXRKeyEvent.HOME,
                    FosXRKeyEvent.BACK,
                    FosXRKeyEvent.UP,
                    FosXRKeyEvent.DOWN,
                    FosXRKeyEvent.LEFT,
                    FosXRKeyEvent.RIGHT,
                    FosXRKeyEvent.ENTER -> FosXROperatorManager.instance.fosXRControllerOperator
                        ?.onReceiverKeyEvent(action, "", "")
                    else -> {
                    }
                }
            }

            override fun setControlSize(width: Int, height: Int) {
                // The SDK reports the size as integers, while the client takes floats.
                FosXR.clientService.setControlSize(width.toFloat(), height.toFloat())
            }

            override fun isLock(): Boolean {
                return FosXR.clientService.isLockScreen()
            }

            override fun onUnlock() {
                FosXR.controllerService.hideLock()
                FosXR.clientService.setLockScreen(false)
            }

            override fun stopLauncherVideo() {
                FosXR.clientService.stopVideo()
            }

            override fun isStartVideoPlaying(): Boolean = FosXR.clientService.isStartVideoPlaying()

            // The touch and key overloads below pass their arguments unchanged to the client's
            // VCtrl methods.
            override fun sendNanJinTouchEvent(action: Int, x: Float, y: Float) {
                FosXR.clientService.sendVCtrlTouchEvent(action, x, y)
            }

            override fun sendNanJinTouchEvent(event: MotionEvent) {
                FosXR.clientService.sendVCtrlTouchEvent(event)
            }

            override fun sendNanJinKeyEvent(action: Int, keyCode: Int) {
                FosXR.clientService.sendVCtrlKeyEvent(action, keyCode)
            }
        })
    }

    private fun setOperator() {
        FosXRControllerManager.getInstance().setFosXROperator(object : FosXRControllerOperator {
            // Events are lost while FosXROperatorManager holds no operator, because of the safe
            // call.
            override fun onReceiverKeyEvent(menuEvent: FosXRKeyEvent, customValue: String, json: String) {
                FosXROperatorManager.instance.fosXRControllerOperator
                    ?.onReceiverKeyEvent(menuEvent, customValue, json)
            }

            override fun onReceiverTouchEvent(
                actor: Boolean,
                slideEvent: FosGestureSlideAction,
                startX: Float, startY: Float,
                endX: Float, endY: Float
            ) {
                FosXROperatorManager.instance.fosXRControllerOperator
                    ?.onReceiverTouchEvent(actor, slideEvent, startX, startY, endX, endY)
            }
        })
    }

    private fun switchHeadTrackMode() {
        val clientService = FosXR.clientService
        // Modes other than FREE and FIXED are left as they are.
        when (clientService.getHeadTrackMode()) {
            HeadTrackMode.FREE -> clientService.setHeadTrackMode(HeadTrackMode.FIXED)
            HeadTrackMode.FIXED -> clientService.setHeadTrackMode(HeadTrackMode.FREE)
            else -> {
            }
        }
    }

    override fun onRelease() {
        FosXRControllerManager.getInstance().release()
    }

    override fun readyShowControllerView() {
        // No default controller is shown when no activity is available.
        FosXR.requestActivity()?.let {
            FosXRControllerManager.getInstance().switchDefaultController(it)
        }
    }

    override fun getCurrentControllerTag(): String {
        return FosXRControllerManager.getInstance().getCurrentControllerTag()
    }

    override fun switchController(tag: String?) {
        // This call is dropped silently while the activity is not resumed. Otherwise it is
        // deferred to runOnUnityAlive, whose lambda argument becomes the SDK's first parameter.
        if (!FosXR.isActivityResume()) return
        runOnUnityAlive { FosXRControllerManager.getInstance().switchController(it, tag) }
    }

    override fun receiverKeyEvent(ordinal: Int, customType: String?, jsonValue: String?) {
        // It follows the same resume gate as switchController, but the lambda ignores its
        // argument.
        if (!FosXR.isActivityResume()) return
        runOnUnityAlive {
            FosXRControllerManager.getInstance().receiverKeyEvent(ordinal, customType, jsonValue)
        }
    }

    override fun isOpenControllerLog(value: Boolean) {
        // The flag is passed straight to the SDK's Unity logging switch.
        FosXRControllerManager.getInstance().unityIsLoggable(value)
    }

    override fun showLockView(tag: String?) {
        if (!FosXR.isActivityResume()) return
        runOnUnityAlive { FosXRControllerManager.getInstance().showLock(it, tag) }
    }

    override fun hideLock() {
        // Unlike showLockView, this call has no resume check, so the lock can be hidden while the
        // activity is paused.
        FosXRControllerManager.getInstance().hideLock()
    }
}
