/*
 * Callbacks reporting firmware flash progress as current and total counts, and its success or a
 * GlassError failure.
 */
package com.daltavia.service.listener

import com.daltavia.service.data.glass_ota.GlassError

interface OnFosFlashListener {
    /**
     * 升级失败
     */
    fun onUpdateFailed(state: GlassError)

    /**
     * 升级固件成功
     */
    fun onUpdateSuccess()

    /**
     * 升级进度（当前进度，总进度）
     */
    fun onUpdateProgress(current: Int, total: Int)
}
