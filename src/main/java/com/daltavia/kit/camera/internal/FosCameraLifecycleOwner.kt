/*
 * Turns a camera's state changes into an AndroidX lifecycle and a set of listener callbacks. A
 * posted state is ignored if it matches the current one. Otherwise it is stored and passed to this
 * object's own onCameraState right away. It is then sent to a copy of the registered listeners on
 * the main thread. Lifecycle changes are also queued to the main looper. The Context is held
 * weakly and dropped on destroy.
 */
package com.daltavia.kit.camera.internal

import android.content.Context
import android.hardware.usb.UsbDevice
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.daltavia.kit.camera.callback.ICameraState
import com.daltavia.kit.crash2.FosLog
import java.lang.ref.WeakReference

abstract class FosCameraLifecycleOwner : LifecycleOwner, ICameraState {
    companion object {
        private const val TAG = "FosCameraLifecycleOwner"
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * Runs before either constructor body, but CREATED only reaches the registry once the main
     * looper runs the posted block, not during construction.
     */
    init {
        setLifecycleState(Lifecycle.State.CREATED)
    }

    private var cameraState: ICameraState.State= ICameraState.State.NONE

    private val stateListenerList = mutableListOf<ICameraState>()

    /** true - 取流成功 */
    val isWorking: Boolean
        get() = cameraState == ICameraState.State.WORKING

    /** true - 录制视频 */
    val isRecording: Boolean
        get() = cameraState == ICameraState.State.RECORDING


    protected abstract val fosCamera: FosHandlerCamera

    private var _context: WeakReference<Context>? = null
    constructor(context: Context) : super() {
        _context = WeakReference(context)
    }

    /** 获取 USBDevice, 提供给摄像头用. */
    var usbDevice: UsbDevice? = null

    /**
     * Throws NullPointerException after postCameraDestroy has nulled the reference, or once the
     * Context has been collected.
     */
    val context: Context
        get() = this._context!!.get()!!

    constructor(context: Context, usbDevice: UsbDevice?) : this(context) {
        this.usbDevice = usbDevice
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Handler posts run in FIFO order, so successive calls reach the registry in the order they
     * were made.
     */
    internal fun setLifecycleState(state: Lifecycle.State) {
        FosLog.w(TAG, state)
        runOnMainThread {
            lifecycleRegistry.currentState = state
        }
    }

    /** 取流前, 初始化 surface. */
    fun postCameraSurfaceCreate() {
        postCameraState(ICameraState.State.SURFACE_CREATE)
    }
    /** 取得预览流, 可以进行其它操作, 比如录制. */
    fun postCameraWorking() {
        postCameraState(ICameraState.State.WORKING)
    }

    fun postCameraError(message: String) {
        postCameraState(ICameraState.State.ERROR, message)
    }

    /** 通知销毁状态, 并释放对 Context 的引用. */
    fun postCameraDestroy() {
        // The synchronous onCameraState call runs before the reference is cleared, while
        // main-thread listeners run only after it.
        postCameraState(ICameraState.State.DESTROY)
        this._context?.clear()
        this._context = null
    }

    fun postCameraRecording() {
        postCameraState(ICameraState.State.RECORDING)
    }

    /**
     * Only the state is compared, so a second ERROR with a different message is dropped.
     */
    private fun postCameraState(state: ICameraState.State, message: String? = null) {
        if (this.cameraState == state)
            return
        this.cameraState = state

        // --- state callback ----
        this.onCameraState(fosCamera, state, message)
        if(state == ICameraState.State.DESTROY &&
            cameraState == ICameraState.State.ERROR) return
        runOnMainThread {
            // Iterating a copy lets a listener remove itself during dispatch without a
            // ConcurrentModificationException.
            stateListenerList.toList().forEach {
                it.onCameraState(fosCamera, state, message)
            }
        }
    }

    fun addCameraStateListener(l: ICameraState) {
        // Duplicates are skipped, so each listener hears each state once.
        if (stateListenerList.contains(l))
            return
        stateListenerList.add(l)
    }

    fun removeCameraStateListener(l: ICameraState) {
        stateListenerList.remove(l)
    }

    private fun  runOnMainThread(back: () -> Unit) {
        mainHandler.post { back() }
    }
}
