/*
 * Application base that configures FosLog before modules are created. Before module init it starts
 * Glide on an IO coroutine, so that hook returns without waiting for it. Subclasses must declare
 * isCrashLogEnable.
 */
package com.daltavia.component

import com.bumptech.glide.Glide
import com.daltavia.kit.component.base.AbstractApplication
import com.daltavia.kit.crash2.FosLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Deprecated("使用 FosApplication2")
abstract class FosApplication : AbstractApplication() {

    override fun beforeModuleCreate() {
        FosLog.config()
            .build()
    }

    override fun beforeModuleInit() {
        MainScope().launch(Dispatchers.IO) {
            Glide.get(this@FosApplication)
        }
    }

    abstract val isCrashLogEnable: Boolean

    companion object {
        private const val TAG = "FosApplication"
    }

}
