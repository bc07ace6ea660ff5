package com.daltavia.kit.camera.callback

import com.daltavia.kit.camera.internal.FosHandlerCamera

/**
 * camera state callback, include open/close/error.
 */
interface ICameraState {
    /**
     * camera state.
     *
     * @property NONE none
     * @property SURFACE_CREATE Surface is ready to create
     * @property WORKING Camera is ready to work
     * @property RECORDING Camera is recording now ,you shouldn't stop camera
     * @property DESTROY Camera is destroyed ,you shouldn't operation anything
     * @property ERROR internal error
     */
    enum class State {
        /**
         * none
         */
        NONE,

        /**
         * Surface is ready to create
         */
        SURFACE_CREATE,

        /**
         * Camera is ready to work
         */
        WORKING,

        /**
         * Camera is recording now ,you shouldn't stop camera
         */
        RECORDING,

        /**
         * Camera is destroyed ,you shouldn't operation anything
         */
        DESTROY,

        /**
         * internal error
         */
        ERROR,
    }

    /**
     * On camera state change
     *
     * @param camera which camera
     * @param state state code [State]
     * @param message error message or others
     */
    fun onCameraState(
        camera: FosHandlerCamera,
        state: State,
        message: String?=null
    )
}
