/*
 * Publishes this FosContext as ApkInit.app from application creation until termination, and
 * declares no Koin module and single-process operation.
 */
package com.daltavia.module.apkcore

import android.app.Application

import com.daltavia.kit.component.FosContext

import org.koin.core.module.Module

class ApkInit(application: Application) : FosContext(application) {

    companion object {

        /**
         * Null before creation and after termination; FosApkManager reads it once, when its single
         * instance is constructed.
         */
        var app: ApkInit? = null
    }

    override fun onApplicationCreate(application: Application): Boolean {
        app = this
        return true
    }

    override fun onApplicationTerminal(application: Application): Boolean {
        app = null
        return true
    }

    override fun getKoinModule(): Module? = null

    override fun isMultiProcess(): Boolean = false
}
