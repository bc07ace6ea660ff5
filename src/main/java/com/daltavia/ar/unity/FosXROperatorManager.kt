/*
 * Singleton facade whose head-tracking, controller, auth and voice methods each forward straight
 * to a service on FosXR. It also holds four optional operator references and a private ready flag.
 * setAppReady and the client operator setter together make sure the client operator gets
 * onAppReady whichever of the two happens first.
 */
package com.daltavia.ar.unity

import com.daltavia.ar.FosXR
import com.daltavia.ar.activity.unity.SingleUnityModule
import com.daltavia.ar.data.HeadTrackMode
import com.daltavia.ar.unity.operator.FosXRAuthOperator
import com.daltavia.ar.unity.operator.FosXRClientOperator
import com.daltavia.ar.unity.operator.FosXRControllerOperator
import com.daltavia.ar.unity.operator.FosXRVoiceOperator

class FosXROperatorManager {
    companion object {
        /**
         * Created eagerly with the companion; the public constructor still allows further separate
         * instances.
         */
        val instance = FosXROperatorManager()
    }

    internal val singleUnityModule = SingleUnityModule()

    // An operator set after the app is ready gets notified at once.
    var fosXRClientOperator: FosXRClientOperator? = null
        set(value) {
            // Assigning null never notifies. An operator stored before readiness is notified
            // later, when setAppReady runs.
            if(isAppReady && value != null){
                value.onAppReady()
            }
            field = value
        }
    var fosXRAuthOperator: FosXRAuthOperator? = null
    var fosXRControllerOperator: FosXRControllerOperator? = null
    var fosXRVoiceOperator: FosXRVoiceOperator? = null
    private var isAppReady = false

    /**
     * Only the client operator is notified; the auth, controller and voice operators get no ready
     * call. Each further call notifies the current client operator again.
     */
    internal fun setAppReady(){
        isAppReady = true
        fosXRClientOperator?.onAppReady()
    }

    fun isLockHeadTracker(): Boolean {
        // Only FIXED counts as locked; FREE, NONE or any other mode gives false.
        return FosXR.clientService.getHeadTrackMode() == HeadTrackMode.FIXED
    }

    fun resetCenter() {
        return FosXR.clientService.resetCenter()
    }

    fun lockHeadTrack() {
        return FosXR.clientService.setHeadTrackMode(HeadTrackMode.FIXED)
    }

    fun unLockScreenTrack() {
        return FosXR.clientService.setHeadTrackMode(HeadTrackMode.FREE)
    }

    /**
     * Answers from isUnityCanRun on the client service, not from the private flag that setAppReady
     * sets.
     */
    fun isAppReady(): Boolean {
        return FosXR.clientService.isUnityCanRun()
    }

    fun getAppStartData(): String? {
        return FosXR.clientService.getAppStartData()
    }

    fun getToken(): String? {
        return FosXR.authService.getToken()
    }

    fun isOpenControllerLog(value: Boolean) {
        return FosXR.controllerService.isOpenControllerLog(value)
    }

    fun sendKeyEventToAndroid(ordinal: Int, customType: String, jsonValue: String) {
        return FosXR.controllerService.receiverKeyEvent(ordinal, customType, jsonValue)
    }

    fun switchDefaultController() {
        return FosXR.controllerService.readyShowControllerView()
    }

    fun switchController(tag: String?) {
        return FosXR.controllerService.switchController(tag)
    }

    fun getCurrentControllerTag(): String {
        return FosXR.controllerService.getCurrentControllerTag()
    }

    fun startVoiceService() {
        return FosXR.voiceService.startVoice()
    }

    fun isUseSystemUI(value: Boolean) {
        return FosXR.voiceService.setUseSystemUI(value)
    }
}
