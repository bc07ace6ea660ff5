/*
 * Declares a glasses service that an activity drives through its lifecycle: onCreate takes the
 * activity plus force-flash and OTA flags, onResume takes the activity again, and the other hooks
 * take nothing. Mutable state is exposed as properties: glass version, device, a state code, and
 * upgrade and call-upgrade flags. It repeats most of IGlassOtaService's firmware helpers, but
 * startFlash here takes only a path, and progress listeners come as OnFosFlashListener and
 * OnFosXRListener add/remove pairs. AR entry comes in three forms, two of which take
 * FutureSendUnityData and a beforeIntent callback, with exitAR and isGlassReady alongside.
 */
package com.daltavia.service.services_impl

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.daltavia.service.data.GlassDevice
import com.daltavia.service.data.future.FutureSendUnityData
import com.daltavia.service.data.glass_ota.FosGlassVersion
import com.daltavia.service.data.glass_ota.GlassVersion
import com.daltavia.service.listener.OnFosFlashListener
import com.daltavia.service.listener.OnFosXRListener

interface IU3dService {

    /**
     * Both flags are given once here, whereas IGlassOtaService takes its force flag on each init
     * and enterFlash call.
     */
    fun onCreate(activity: AppCompatActivity, isForceFlash: Boolean, isEnableOTA: Boolean)

    fun onStart()

    fun onStop()

    fun onResume(activity: AppCompatActivity)

    fun onPause()

    fun onDestroy()

    /**
     * Separate from the lifecycle hooks, so USB detachment is reported on its own rather than
     * through onPause or onStop.
     */
    fun onUsbDetached()
    /**
     * 是否连接了眼镜
     */
    fun hasGlass(): Boolean

    /**
     * 设置后台升级，还是前台升级
     * @param callUpgrade if true 前台升级，if false 后台升级
     */

    /**
     * 设置最新的固件版本
     */

    /**
     * 获取眼镜的固件版本
     */
    var glassVersion: GlassVersion?

    /**
     * 是否设置后台升级
     */
    var isCallUpgrade: Boolean

    /**
     * 检测是否是眼睛升级，更新状态
     * @param glassState 最新的眼睛状态，电量充足 && true(充电中)
     */

    var glassState: Int

    /**
     * @return 检测眼睛状态，拨掉会造成死机
     */
    var glassDevice: GlassDevice?

    /**
     * @param glassDevice 最新的眼睛信息..
     */

    fun getVersion(): Boolean

    /**
     * 获取未来模式
     * false: FUTURE_MODE_MIRROR;
     * true: FUTURE_MODE_GLASS
     */
    fun getGlassMode(): Boolean

    /**
     * 更新APPLICATION
     */
    fun upgrade(): Boolean

    /**
     * 升级模式
     */
    var isUpgradeMode: Boolean

    /**
     * 设置升级模式
     */

    /**
     * 升级开始
     */
    fun startFlash(path: String)

    /**
     * 添加升级监听
     */
    fun addFosFlashListener(listener: OnFosFlashListener)

    /**
     * 移除升级监听
     */
    fun removeFosFlashListener(listener: OnFosFlashListener)

    /**
     * 添加眼镜升级监听
     */
    fun addFosXRListener(listener: OnFosXRListener)

    /**
     * 移除眼镜升级监听
     */
    fun removeFosXRListener(listener: OnFosXRListener)

    /**
     * 获取文件保存路径
     */
    fun getSavePath(context: Context, fileName: String): String

    /**
     * 校验下载文件
     */
    fun checkDownloadFile(downloadUrl: String): Boolean

    /**
     * 校验升级版本
     */
    fun checkVersionForUpgrade(
        glassVersion: FosGlassVersion,
        serverVersion: FosGlassVersion
    ): Boolean

    /**
     * 启动到眼镜升级
     */
    fun intentOtaUpgrade(context: Context)

    fun releaseFlash()

    /**
     * Takes a FragmentManager to host the dialog, along with the text, the target FosGlassVersion
     * and the download url.
     */
    fun showOtaDialog(fragmentManager: FragmentManager, message: String, version: FosGlassVersion, url: String)

    fun clearOtaData(context: Context)

    /**
     * 进入AR模式
     * @param activity 当前所属的页面是哪个activity（FutureActivity）
     */
    fun enterFutureVideo(activity: AppCompatActivity,data: FutureSendUnityData, beforeIntent:()->Unit)

    /**
     * 实时截取当前眼镜的画面
     */
    fun enterFutureVideoChoiceType(activity: AppCompatActivity,data: FutureSendUnityData, beforeIntent:()->Unit)

    /**
     * 进入AR模式
     * @param activity 当前所属的页面是哪个activity（MainActivity）
     */
    fun enterAR(activity: AppCompatActivity)

    /**
     * Takes no activity, unlike enterAR and isGlassReady.
     */
    fun exitAR()

    /**
     * 眼镜是否连接
     * @param activity 当前所属的页面是哪个activity（MainActivity）
     */
    fun isGlassReady(activity: AppCompatActivity): Boolean
}
