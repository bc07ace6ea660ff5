/*
 * Connects FosVoiceManager's semantic results to the voice operator in FosXROperatorManager. The
 * voice service starts only when requested and while Unity is alive. The result listener is added
 * on resume and removed on pause, so results reach the operator only while the activity is in the
 * foreground. Most manager calls sit in runCatching, which swallows their failures.
 */
package com.daltavia.ar.unity.module

import android.app.Activity
import android.util.Log
import com.daltavia.ar.unity.FosXROperatorManager
import com.daltavia.ar.unity.base.AbstractFosModule
import com.welvonia.semanticlibrary.FosVoiceManager
import com.welvonia.semanticlibrary.OnVoiceSemanticResult

class FosVoiceModule : AbstractFosModule() {

    override fun init(activity: Activity) {
    }

    fun startVoiceService() {
        // If Unity is absent nothing starts, and an init failure is discarded without logging.
        runOnUnityAlive {
            runCatching {
                FosVoiceManager.init(it.application)
            }
        }
    }

    fun isUseSystemUI(value : Boolean) {
        // This call is not wrapped in runCatching, so an exception from the manager reaches the
        // caller.
        FosVoiceManager.instance.isUseSystemUI(value)
    }

    override fun release(activity: Activity) {
        runCatching {
            FosVoiceManager.instance.release()
        }
    }

    override fun onResume(activity: Activity) {
        runCatching {
            FosVoiceManager.addVoiceResultListener(voiceSemanticResult)
        }
    }

    override fun onPause(activity: Activity) {
        runCatching {
            FosVoiceManager.removeVoiceResultListener(voiceSemanticResult)
        }
    }


    /**
     * The same instance is passed to add and remove, which is what lets removal on pause match
     * registration on resume.
     */
    private val voiceSemanticResult = object : OnVoiceSemanticResult {
        override fun semanticInitReady() {
            // When the semantic engine reports ready, the system voice UI is switched off.
            this@FosVoiceModule.isUseSystemUI(false)
        }

        override fun semanticResultFail(message: String) {
            Log.i(TAG, "semanticResultFail: message = $message")
            if (message == null) return
            // When no voice operator is set, the failure is only logged.
            FosXROperatorManager.instance.fosXRVoiceOperator?.onSemanticResultFail(message)
        }

        override fun semanticResultSuccess(result: String) {
            Log.i(TAG, "semanticResultSuccess: result = $result")
            FosXROperatorManager.instance.fosXRVoiceOperator?.onSemanticResultSuccess(result)
        }
    }


    companion object {
        private const val TAG = "[FosXR]VoiceModule"
    }
}
