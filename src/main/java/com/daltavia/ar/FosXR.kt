/*
 * Holds process-wide state for the AR host: weak references to the current activity and Unity
 * player, the resumed flag, a shared config, and one lazily created service per enum constant. The
 * activity calls init during creation. After that, the request accessors return those objects
 * until they are garbage collected or release clears them. Each service getter resolves its
 * constant's implementation by class name on first use. If that class cannot be loaded, created or
 * cast, it falls back to the bundled empty service, then caches the result on the constant.
 */
package com.daltavia.ar

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.daltavia.ar.service.AbstractFosXRService
import com.daltavia.ar.service.FosXRServiceLifecycleEventObserver
import com.daltavia.ar.service.empty.FosXRAuthEmptyService
import com.daltavia.ar.service.empty.FosXRClientEmptyService
import com.daltavia.ar.service.empty.FosXRControllerEmptyService
import com.daltavia.ar.service.empty.FosXRVoiceEmptyService
import com.daltavia.ar.service.impl.IFosXRAuthService
import com.daltavia.ar.service.impl.IFosXRClientService
import com.daltavia.ar.service.impl.IFosXRControllerService
import com.daltavia.ar.service.impl.IFosXRVoiceService
import java.lang.ref.WeakReference

/**
 * Each constant pairs a fully qualified implementation class name with an empty fallback class;
 * the cached instance lives in the mutable service field.
 */
enum class FosXR(
    private val implService: String,
    private val defaultService: Class<out AbstractFosXRService>,
    private var service: AbstractFosXRService? = null
) {
    CLIENT("com.daltavia.ar.service.FosXRClientService", FosXRClientEmptyService::class.java),
    CONTROLLER("com.daltavia.ar.service.FosXRControllerService", FosXRControllerEmptyService::class.java),
    AUTH("com.daltavia.ar.service.FosXRAuthService", FosXRAuthEmptyService::class.java),
    VOICE("com.daltavia.ar.service.FosXRVoiceService", FosXRVoiceEmptyService::class.java)
    ;

    private fun getService(): AbstractFosXRService {
        if (service != null) {
            return service!!
        }

        Log.i("[FosXR]", "FosXR create $implService")

        // Prefer the real implementation if present, otherwise fall back to the empty service
        val service = try {
            Class.forName(implService).newInstance() as AbstractFosXRService
        } catch (_: Throwable) {
            null
        } ?: defaultService.newInstance()

        // Caching here means the class lookup runs only until one instance has been stored for
        // this constant.
        this.service = service

        return service
    }

    companion object {
        @JvmStatic
        val config = FosXRConfig()

        private var activityRef: WeakReference<AppCompatActivity>? = null
        private var unityRef: WeakReference<FosUnityPlayer>? = null
        private var isResumeRef: LiveData<Boolean>? = null
        private val serviceLifecycleEvents = FosXRServiceLifecycleEventObserver()

        /**
         * Only the activity and player are held weakly; the LiveData is kept strongly and is left
         * in place by release.
         */
        fun init(activity: AppCompatActivity, player: FosUnityPlayer, isResume: LiveData<Boolean>) {
            activityRef = WeakReference(activity)
            unityRef = WeakReference(player)
            isResumeRef = isResume

            serviceLifecycleEvents.init(activity)
        }

        /**
         * Clears only the two weak references; isResumeRef and cached services stay as they are.
         */
        internal fun release() {
            activityRef?.clear()
            activityRef = null
            unityRef?.clear()
            unityRef = null
        }

        fun requestActivity(): AppCompatActivity? {
            return activityRef?.get()
        }

        fun requestUnityPlayer(): FosUnityPlayer? {
            return unityRef?.get()
        }

        /**
         * False before init and whenever the LiveData holds no value.
         */
        fun isActivityResume(): Boolean {
            return isResumeRef?.value ?: false
        }

        /**
         * Throws ClassCastException if the resolved service does not implement the expected
         * interface.
         */
        internal val clientService: IFosXRClientService get() {
            return CLIENT.getService() as IFosXRClientService
        }
        internal val controllerService: IFosXRControllerService get() {
            return CONTROLLER.getService() as IFosXRControllerService
        }
        internal val authService: IFosXRAuthService get() {
            return AUTH.getService() as IFosXRAuthService
        }
        internal val voiceService: IFosXRVoiceService get() {
            return VOICE.getService() as IFosXRVoiceService
        }
    }
}
