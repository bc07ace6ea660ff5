/*
 * Keeps a process-wide handle to this voice context. onApplicationCreate stores the object in the
 * companion, onApplicationTerminal clears it, and getInstance works only between those two calls.
 */
package com.wx.actionlib

import android.app.Application
import com.daltavia.voice.application.service.base.FosVoiceContext

class FosActionApp(application: Application) : FosVoiceContext(application) {
    companion object {
        private var current: FosActionApp? = null
        /**
         * Throws NullPointerException if called before onApplicationCreate or after
         * onApplicationTerminal.
         */
        fun getInstance(): FosActionApp = current!!
        /**
         * The JVM name is changed because the property's default getter, getInstance, would clash
         * with the function above.
         */
        @get:JvmName("instanceValue")
        val instance: FosActionApp get() = getInstance()
        const val TAG = "FosActionApp"
    }

    override suspend fun onApplicationCreate(application: Application): Boolean {
        current = this@FosActionApp
        return true
    }

    override suspend fun onApplicationTerminal(application: Application): Boolean {
        current = null
        return true
    }

    override fun isMultiProcess(): Boolean {
        return false
    }

}
