package com.daltavia.kit.camera2.delegate

import com.daltavia.kit.camera2.constants.FosCameraState

/**
 * message may be null, since postCameraState defaults it.
 */
interface IDelegateCameraStateListener {

    /**
     * FosCamera 状态监听回调
     * @param state FosCameraState
     * @param message 状态附带消息
     */
    fun onCameraState(state: FosCameraState, message: String?)
}
