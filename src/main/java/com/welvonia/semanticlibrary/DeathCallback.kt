/*
 * Notified by the death handler after onDeath, when registered.
 */
package com.welvonia.semanticlibrary

/**
 * Description: 死亡回调
 */

interface DeathCallback {
    fun onDeathCall()
}
