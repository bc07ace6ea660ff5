/*
 * Contract for the AR start-up delegate: flags set through delegateInitStartup, a readiness check,
 * a start call and a callback once AR is ready.
 */
package com.daltavia.module.arlauncher.delegate

import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ar.client.ARClient
import com.daltavia.module.arlauncher.data.FosLauncherType

@Deprecated("使用 U3dXRService 替代")
interface IDelegateStartUpUnity {

    var requestFlash: Boolean
    var isForceFlash: Boolean
    var isEnableOTA: Boolean

    /**
     * 初始化启动参数.
     */
    fun delegateInitStartup(isForceFlash: Boolean, isEnableOTA: Boolean)

    fun delegateStartup(
        activity: AppCompatActivity,
        launcherType: FosLauncherType,
        service: ARClient?,
        beforeIntent: () -> Unit
    )

    /**
     * Called after delegateStartup; the implementation relies on the state that call stored.
     */
    fun onDelegateReadyStart()

    /**
     * 判断AR眼镜是否已经准备好.
     *
     * @return [true] is ready.
     */
    fun delegateARGlassReady(activity: AppCompatActivity, service: ARClient?): Boolean
}
