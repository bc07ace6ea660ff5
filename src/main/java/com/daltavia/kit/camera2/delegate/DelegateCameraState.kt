/*
 * Keeps one current camera state, starting at NONE, and reports each change to a single listener.
 * delegateInitFosCameraState must run first to store the listener and hook the delegate lifecycle.
 * Until then postCameraState still updates the stored state but notifies nobody. After a lifecycle
 * destroy, the listener is dropped, so later posts only change the stored value.
 */
package com.daltavia.kit.camera2.delegate

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.daltavia.kit.camera2.constants.FosCameraState
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener

class DelegateCameraState : IDelegateCameraState {

    companion object {
        private const val TAG = "DelegateCameraState"
    }

    /** 状态监听 */
    private var stateListener: IDelegateCameraStateListener? = null

    /** 当前状态 */
    private var state: FosCameraState = FosCameraState.NONE

    /** 主线程 Handler */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun delegateInitFosCameraState(
        listener: IDelegateCameraStateListener,
        delegateLifecycle: IDelegateLifecycle
    ) {
        stateListener = listener
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener {
            override fun onDelegateResume(source: LifecycleOwner) {
                super.onDelegateResume(source)
            }

            override fun onDelegatePause(source: LifecycleOwner) {
                super.onDelegatePause(source)
            }

            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                // DESTROY is posted before the listener is cleared so the listener still receives
                // it. If the state is already DESTROY, nothing is sent.
                postCameraState(FosCameraState.DESTROY, "Lifecycle Destroy")
                stateListener = null

            }
        })
    }

    override fun getCameraState(): FosCameraState {
        return state
    }

    override fun postCameraState(
        state: FosCameraState,
        message: String?
    ) {
        // Posting the state already held is ignored. For example, READY followed by READY reports
        // only once.
        if (this.state == state) return
        this.state = state
        // The listener is called synchronously on the thread that posted the state.
        stateListener?.onCameraState(state, message)
    }

    private fun runOnMainThread(back: () -> Unit) {
        mainHandler.post {
            back()
        }
    }

}
