/*
 * Before module services start, configures FosLog and then initializes Glide synchronously on the
 * calling thread.
 */
package com.daltavia.component

import com.bumptech.glide.Glide
import com.daltavia.kit.component.base.FosCoreApplication
import com.daltavia.kit.crash2.FosLog

abstract class FosApplication2 : FosCoreApplication() {

    override fun onBeforeInitModuleService() {
        FosLog.config().build()

        Glide.get(this)
    }

}
