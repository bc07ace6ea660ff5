/*
 * Exposes FosXRControllerManager controls to Unity through the module base. Switching controllers,
 * key events and the lock view first require a resumed activity. Then they go through
 * runOnUnityAlive, so they run later on the UI thread and only while Unity is present. Reading the
 * tag, toggling logging and hiding the lock call the manager directly with no such checks. Init
 * only logs, and the release and lifecycle hooks do nothing.
 */
package com.daltavia.ar.unity.module

import android.app.Activity
import android.util.Log
import com.daltavia.ar.unity.base.AbstractFosModule
import com.daltavia.sdk.xr.control.FosXRControllerManager

class FosControllerModule : AbstractFosModule() {

    override fun init(activity: Activity) {
        Log.e(
            TAG, "init: " +
                    "-----------------------------------------------------------------------"
        )
    }

    override fun release(activity: Activity) {
    }

    /**
     * 打开默认控制UI
     */
    fun readyShowControllerView() {
        // This runs on the caller's thread, not posted like switchController, and does nothing
        // once the host is gone.
        fosXRActivity?.let {
            FosXRControllerManager.instance.switchDefaultController(it)
        }
    }

    /**
     * 获取当前控制器的标识
     */
    fun getCurrentControllerTag() : String {
        return FosXRControllerManager.instance.getCurrentControllerTag()
    }

    /**
     * 切换控制器
     * @param tag 控制器唯一标识
     */
    fun switchController(tag : String?) {
        // There are two gates. The call is dropped while paused, and runOnUnityAlive drops it
        // again if Unity or the activity is missing.
        if(!isResume) return

        runOnUnityAlive {
            FosXRControllerManager.instance.switchController(it, tag)
        }
    }

    /**
     * 接收KEY EVENT
     */
    fun receiverKeyEvent(ordinal : Int, customType : String?, jsonValue : String?) {
        // The three values reach the manager unchecked. Any event sent while paused is lost, not
        // queued.
        if(!isResume) return

        runOnUnityAlive {
            FosXRControllerManager.instance.receiverKeyEvent(ordinal, customType, jsonValue)
        }
    }

    override fun onPause(activity: Activity) {

    }

    override fun onResume(activity: Activity) {
    }

    /**
     * 打开控制器LOG
     */
    fun isOpenControllerLog(value : Boolean) {
        FosXRControllerManager.instance.unityIsLoggable(value)
    }

    /**
     * 展示锁定视图
     */
    fun showLockView(tag : String?) {
        if(!isResume) return

        runOnUnityAlive {
            FosXRControllerManager.instance.showLock(it, tag)
        }
    }
    /**
     * There is no resume check and no UI-thread posting, so the lock can be hidden from any
     * thread, even while paused.
     */
    fun hideLock() {
        FosXRControllerManager.instance.hideLock()
    }

    companion object {
        private const val TAG = "[FosXR]ControllerModule"
    }
}
