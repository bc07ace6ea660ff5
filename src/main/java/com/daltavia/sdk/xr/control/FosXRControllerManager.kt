/*
 * Acts as a single shared facade between the game and the XR control layer. Controller switching
 * and Unity callbacks go to a controller repository, and lock showing and hiding go to a lock-view
 * repository. init sets up both caches and gives both repositories the same listener; release
 * clears both. Touch and key events go to an operator the game registers, and they are silently
 * dropped until setFosXROperator has been called. set3DofMode stores a flag that the controller
 * repository is then asked to re-read.
 */
package com.daltavia.sdk.xr.control

import android.app.Activity
import androidx.annotation.Keep
import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent
import com.daltavia.sdk.xr.control.data.DispatchCustomData
import com.daltavia.sdk.xr.control.deprecated.FosGestureSlideAction
import com.daltavia.sdk.xr.control.listener.OnFosXRControllerSDKListener
import com.daltavia.sdk.xr.control.lock.OnFosXRLockListener
import com.daltavia.sdk.xr.control.operator.OnControllerOperator
import com.daltavia.sdk.xr.control.repository.FosXRControllerRepository
import com.daltavia.sdk.xr.control.repository.FosXRLockViewRepository

@Keep
class FosXRControllerManager {
    companion object {
        const val DEFAULT_LOCK_TAG = "FosXRLockView"
        const val DEFAULT_CONTROLLER_TAG = "FosXRController"
        /**
         * Global flag written only by unityIsLoggable here; since it lives on the companion, every
         * caller sees the same value.
         */
        var isDebugController = false

        /**
         * Renaming the getter is needed because a Kotlin property named instance would otherwise
         * compile to a JVM getInstance() that clashes with the explicit function below.
         */
        @get:JvmName("instanceValue")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ FosXRControllerManager() }

        /**
         * Java or Unity callers use this; it returns the lazily built object, created once under a
         * lock on first access.
         */
        fun getInstance() = instance
    }

    @Keep
    internal var isFreeHeadTrack = false

    @Keep
    private val controllerRepository = FosXRControllerRepository()
    private val lockViewRepository = FosXRLockViewRepository()

    @Keep
    private var operator: OnControllerOperator? = null

    /**
     * 呼叫FosXRControllerSDK 初始化
     */
    @Keep
    fun init(listener: OnFosXRControllerSDKListener) {
        // The controller cache is prepared before its listener is set, and the lock cache
        // likewise, each pair in that order.
        controllerRepository.initControlCache()
        controllerRepository.setControllerListener(listener)
        lockViewRepository.initLockCache()
        lockViewRepository.setLockViewListener(listener)
    }

    /**
     * 切換預設 AR controller
     */
    @Keep
    fun switchDefaultController(activity: Activity) {
        switchController(activity, DEFAULT_CONTROLLER_TAG)
    }

    /**
     * 切換指定AR Controller，最後會透過[OnFosXRControllerListener] 回傳給遊戲方
     */
    @Keep
    fun switchController(activity: Activity, tag: String?) {
        controllerRepository.switchController(activity, tag)
    }

    /**
     * 顯示指定Lock Controller，最後會透過[OnFosXRLockListener] 回傳給遊戲方
     */
    @Keep
    fun showLock(activity: Activity, tag:String?) {
        lockViewRepository.showLock(activity, tag)
    }

    /**
     * 隱藏當前正在顯示中的ARLock
     */
    fun hideLock() {
        lockViewRepository.hideLock()
    }

    @Keep
    fun getCurrentControllerTag(): String {
        return controllerRepository.getCurrentControllerTAG()
    }

    /**
     * UnityBridge call back 方式回傳訊息給遊戲方
     */
    @Keep
    fun receiverKeyEvent(ordinal: Int, customType: String?, jsonValue: String?) {
        controllerRepository.onReceivedCallBackDataByUnity(ordinal, customType, jsonValue)
    }

    /**
     * 遊戲退出，清除快取資料
     */
    fun release() {
        controllerRepository.release()
        lockViewRepository.release()
    }

    //**************************************************************************************
    // CPN Tool Start
    //**************************************************************************************
    /**
     * 遊戲方設定 操作者 ， 會針對AR 進行事件代理
     */
    fun setFosXROperator(operator: OnControllerOperator) {
        this.operator = operator
    }

    /**
     * 將觸控事件交給操作者處理
     */
    @Keep
    fun sendTouchEvent(
        actor: Boolean,
        event: FosGestureSlideAction,
        startX:Float = 0f,
        startY:Float = 0f,
        endX:Float = 0f,
        endY:Float = 0f
    ) {
        // Coordinates default to 0f, so callers that only report a gesture type can omit them.
        operator?.onReceiverTouchEvent(actor, event, startX, startY, endX, endY)
    }

    fun sendKeyEvent(action: FosXRKeyEvent, customValue: String, json: String) {
        operator?.onReceiverKeyEvent(action, customValue, json)
    }

    fun sendCustomKeyEvent(customValue: String, json: String) {
        // Always tags the event as CUSTOM; the caller only supplies the custom value and JSON.
        operator?.onReceiverKeyEvent(FosXRKeyEvent.CUSTOM, customValue, json)
    }

    fun sendCustomKeyEvent(customValue: DispatchCustomData) {
        sendCustomKeyEvent(customValue.customValue, customValue.json)
    }

    /**
     * 讓SDK 去KEEP住 ARCamera的 3dof模式
     */
    @Keep
    @JvmName("set3DofMode")
    fun set3DofMode(value: Boolean) {
        // The flag is written before the refresh so the repository reads the new 3DoF state, not
        // the old one.
        isFreeHeadTrack = value
        controllerRepository.refreshFosKeyState()
    }

    /**
     * 設定Unity 是否輸出 Debug log
     */
    @Keep
    @JvmName("unityIsLoggable")
    fun unityIsLoggable(value: Boolean) {
        isDebugController = value
    }

    //**************************************************************************************
    // CPN Tool End
    //**************************************************************************************
}
