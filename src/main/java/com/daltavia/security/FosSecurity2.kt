/*
 * A separate singleton that exposes only native app verification, with the same library loaded
 * before its instance is created.
 */
package com.daltavia.security

import com.daltavia.security.data.SecurityResult

class FosSecurity2 {
    companion object {
        init {
            System.loadLibrary("FosSecurity")
        }

        val instance: FosSecurity2 = Holder.INSTANCE
    }

    private object Holder {
        val INSTANCE: FosSecurity2 by lazy {
            FosSecurity2()
        }
    }

    external fun verifyApp(): SecurityResult
}
