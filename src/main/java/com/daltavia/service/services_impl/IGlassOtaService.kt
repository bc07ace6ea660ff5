/*
 * Declares the glasses firmware-upgrade service. Two listener kinds are added and removed in
 * pairs: OnFosXRListener, passed to addXRListener or straight to enterFlash, and
 * OnXRUpdateListener, given to startFlash together with the firmware path. A force flag is taken
 * by both init and enterFlash along with an Activity. Helper calls build a save path from a file
 * name, check a download URL and compare a glasses FosGlassVersion against a server one.
 * getVersion, getGlassMode and upgrade each report only a Boolean.
 */
package com.daltavia.service.services_impl

import android.app.Activity
import android.content.Context
import com.daltavia.service.data.glass_ota.FosGlassVersion
import com.daltavia.service.listener.OnFosXRListener
import com.daltavia.service.listener.OnXRUpdateListener

/**
 * 眼镜OTA升级  service
 */
interface IGlassOtaService {

    /**
     * 添加眼镜升级监听
     */
    fun addXRListener(listener: OnFosXRListener)

    /**
     * 移除眼镜升级监听
     */
    fun removeXRListener(listener: OnFosXRListener)

    /**
     * 注册眼镜升级监听
     */
    fun init(activity: Activity,isForce: Boolean )

    fun release()


    /**
     * 注册眼镜
     */
    fun enterFlash(activity: Activity, isForce: Boolean,listener: OnFosXRListener)

    /**
     *  注销眼镜升级监听
     */
    fun onGlassDetached()

    /**
     * 升级开始
     */
    fun startFlash(path: String, listener: OnXRUpdateListener)

    /**
     * 取消升级开始
     */
    fun removeXRUpdateListener(listener: OnXRUpdateListener)

    /**
     * 获取文件保存路径
     */
    fun getSavePath(context: Context, fileName: String): String

    /**
     * 校验下载文件
     */
    fun checkDownloadFile(downloadUrl: String): Boolean

    /**
     * 获取OTA版本
     */
    fun getVersion(): Boolean

    /**
     * 获取升级模式
     */
    fun getGlassMode(): Boolean

    /**
     * 升级
     */
    fun upgrade(): Boolean

    /**
     * 取消权限
     */
    fun cancelPermission()

    /**
     * 校验升级版本
     */
    fun checkVersionForUpgrade(glassVersion: FosGlassVersion, serverVersion: FosGlassVersion): Boolean

    /**
     * 启动到眼镜升级
     */
    fun intentOtaUpgrade(context: Context)

}
