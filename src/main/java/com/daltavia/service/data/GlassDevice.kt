/*
 * Device record whose isConnect treats any state except STATE_DISCONNECT (0) as connected, so
 * STATE_ADD (1) counts too.
 */
package com.daltavia.service.data

@Deprecated("即将舍弃")
data class GlassDevice(
    val id: Int, val name: String, val state: Int
) {
    fun isConnect(): Boolean {
        return state != STATE_DISCONNECT
    }

    companion object {
        const val STATE_ADD = 1
        const val STATE_CONNECT = 2
        const val STATE_DISCONNECT = 0
    }
}
