package com.daltavia.kit.crash.feature

import com.daltavia.kit.crash2.FosLog

/**
 * The older name of [FosLog]: messages go to FosLog under its own tag.
 */
object FLog {

    @JvmStatic
    fun i(vararg message: Any?) = FosLog.iTag(*message)

    @JvmStatic
    fun d(vararg message: Any?) = FosLog.dTag(*message)

    @JvmStatic
    fun e(vararg message: Any?) = FosLog.eTag(*message)
}
