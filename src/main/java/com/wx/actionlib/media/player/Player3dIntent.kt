/*
 * Logs each call and always returns false, so no 3D player result is handled or sent to the
 * listener.
 */
package com.wx.actionlib.media.player

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

/**
 * 3D播放器模块
 */
class Player3dIntent : CommonIntent() {
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        FLog.i("Player3dIntent")
        return false
    }
}
