package com.daltavia.kit.camera2.delegate

import com.daltavia.kit.camera2.constants.FosCameraState
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle

/**
 * Posting the current state again is a no-op, and message defaults to null.
 */
interface IDelegateCameraState {

    /**
     * 初始化 Fos camera 状态
     * @param listener 状态监听
     * @param delegateLifecycle 生命周期示例
     */
    fun delegateInitFosCameraState(
        listener: IDelegateCameraStateListener,
        delegateLifecycle: IDelegateLifecycle
    )

    /**
     * 获取 FosCameraState 状态
     * @return FosCameraState
     */
    fun getCameraState(): FosCameraState

    /**
     * 发送 FosCameraState 状态
     * @param state 需要发送的状态
     * @param message 状态附带信息
     */
    fun postCameraState(state: FosCameraState, message: String? = null)
}
