/*
 * Deprecated registry that ties each of four service areas to one module instance, built once when
 * the enum is initialized.
 */
package com.daltavia.ar.unity

import com.daltavia.ar.unity.base.AbstractFosModule
import com.daltavia.ar.unity.module.FosAuthModule
import com.daltavia.ar.unity.module.FosControllerModule
import com.daltavia.ar.unity.module.FosVoiceModule
import com.daltavia.ar.unity.module.FosXRModule

@Deprecated("use FosXRService")
internal enum class FosModule(val module: AbstractFosModule) {
    XR_CLIENT(FosXRModule()),
    CONTROLLER(FosControllerModule()),
    AUTH(FosAuthModule()),
    VOICE(FosVoiceModule());

    companion object {
        /**
         * Each accessor downcasts the stored AbstractFosModule to its concrete type. The cast
         * holds only because each constant is built with exactly that class; changing a
         * constructor argument makes the matching getter throw ClassCastException.
         */
        val client: FosXRModule
            get() = XR_CLIENT.module as FosXRModule
        val controller: FosControllerModule
            get() = CONTROLLER.module as FosControllerModule
        val auth: FosAuthModule
            get() = AUTH.module as FosAuthModule
        val voice: FosVoiceModule
            get() = VOICE.module as FosVoiceModule
    }
}
