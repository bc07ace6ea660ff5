/*
 * Deprecated callback set through which glass state reaches its consumer: mode and version
 * updates, upgrade-mode readiness and device connection changes.
 */
package com.daltavia.service.listener

import com.daltavia.service.data.GlassDevice
import com.daltavia.service.data.glass_ota.GlassVersion

@Deprecated("即将舍弃")
interface OnFosXRListener {
    /**
     * XR模式更新
     */
    fun onXRMode(mode: Int)

    /**
     * 升级模式就绪
     */
    fun onUpgradeModeReady()

    /**
     * XR版本更新
     */
    fun onXRVersion(version: GlassVersion)

    /**
     * 眼镜设备连接状态改变
     */
    fun onGlassDeviceChange(device: GlassDevice)
}
