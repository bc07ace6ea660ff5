/*
 * Voice service that only logs an error on init; startVoice, setUseSystemUI and onRelease return
 * without doing anything.
 */
package com.daltavia.ar.service.empty

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ar.service.impl.IFosXRVoiceService

internal class FosXRVoiceEmptyService: IFosXRVoiceService() {
    override fun onInit(activity: AppCompatActivity) {
        Log.e("[FosXR]", "use empty service VoiceService")
    }

    override fun onRelease() {

    }

    override fun startVoice() {

    }

    override fun setUseSystemUI(value: Boolean) {

    }
}
