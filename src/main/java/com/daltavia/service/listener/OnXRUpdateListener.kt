package com.daltavia.service.listener

import com.daltavia.service.data.glass_ota.GlassError

/**
 * 眼镜本体升级
 */
interface OnXRUpdateListener {
    /**
     * 固件升级成功
     */
    fun onXRUpdateSuccess()

    /**
     * 固件升级失败
     */
    fun onXRUpdateFailed(state: GlassError)

    /**
     * 固件升级进度
     */
    fun onXRUpdateProgress(current: Int, total: Int)
}
