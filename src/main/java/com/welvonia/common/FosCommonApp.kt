/*
 * Keeps a process-wide reference to the running FosCommonApp, set when the application is created
 * and cleared when it terminates.
 */
package com.welvonia.common

import android.app.Application

import com.daltavia.voice.application.service.base.FosVoiceContext

class FosCommonApp(application: Application) : FosVoiceContext(application) {

    companion object {
        const val TAG = "FosCommonApp"

        private var current: FosCommonApp? = null

        val instance: FosCommonApp
            get() {
                // Throws NullPointerException if read before onApplicationCreate or after
                // onApplicationTerminal.
                return current!!
            }
    }

    override suspend fun onApplicationCreate(app: Application): Boolean {
        current = this
        return true
    }

    override fun isMultiProcess(): Boolean {
        return true
    }

    override suspend fun onApplicationTerminal(app: Application): Boolean {
        current = null
        return true
    }
}
