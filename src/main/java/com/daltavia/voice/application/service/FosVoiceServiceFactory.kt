/*
 * Lazily created single instance with a private constructor, reachable only through instance and
 * holding no state.
 */
package com.daltavia.voice.application.service

class FosVoiceServiceFactory private constructor() {
    companion object {
        private const val TAG = "FosVoiceServiceFactory"

        val instance: FosVoiceServiceFactory = Holder.instance
    }

    private object Holder {
        val instance: FosVoiceServiceFactory by lazy {
            FosVoiceServiceFactory()
        }
    }
}
