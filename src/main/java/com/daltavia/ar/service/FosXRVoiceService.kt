/*
 * Ties the voice manager to the host's lifecycle. startVoice initialises it, onResume and onPause
 * add and remove one shared result listener, and onRelease releases it. Semantic results that
 * reach that listener are logged and forwarded to the Unity voice operator, if one is set.
 */
package com.daltavia.ar.service

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ar.service.impl.IFosXRVoiceService
import com.daltavia.ar.unity.FosXROperatorManager
import com.welvonia.semanticlibrary.FosVoiceManager
import com.welvonia.semanticlibrary.OnVoiceSemanticResult

/**
 * The voice service FosXR finds by name: starts the voice assistant for the running XR app and
 * passes its semantic results (while resumed) to the Unity voice operator.
 */
internal class FosXRVoiceService : IFosXRVoiceService() {
    companion object {
        private const val TAG = "[FosXR]VoiceService"
    }

    override fun onInit(activity: AppCompatActivity) {
    }

    override fun onRelease() {
        // Any exception thrown by release is discarded instead of reaching the caller.
        runCatching {
            FosVoiceManager.instance.release()
        }
    }

    override fun startVoice() {
        // Init runs only through runOnUnityAlive, with the application taken from the value it
        // passes, and any exception from init is discarded.
        runOnUnityAlive {
            runCatching {
                FosVoiceManager.init(it.application)
            }
        }
    }

    override fun setUseSystemUI(value: Boolean) {
        FosVoiceManager.instance.isUseSystemUI(value)
    }

    override fun onResume() {
        runCatching {
            // The same listener object is added here and removed in onPause, so results reach the
            // operator only between resume and pause.
            FosVoiceManager.addVoiceResultListener(voiceSemanticResult)
        }
    }

    override fun onPause() {
        runCatching {
            FosVoiceManager.removeVoiceResultListener(voiceSemanticResult)
        }
    }

    private val voiceSemanticResult = object : OnVoiceSemanticResult {
        // Once init reports ready, the library's system UI is switched off through setUseSystemUI.
        override fun semanticInitReady() {
            setUseSystemUI(false)
        }

        override fun semanticResultFail(message: String) {
            Log.i(TAG, "semanticResultFail: message = $message")
            FosXROperatorManager.instance.fosXRVoiceOperator?.onSemanticResultFail(message)
        }

        override fun semanticResultSuccess(result: String) {
            Log.i(TAG, "semanticResultSuccess: result = $result")
            FosXROperatorManager.instance.fosXRVoiceOperator?.onSemanticResultSuccess(result)
        }
    }
}
