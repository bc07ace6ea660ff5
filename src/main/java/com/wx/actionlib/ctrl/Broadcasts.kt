/*
 * Sends Android broadcasts, one fixed action string per control command: back and home keys,
 * screencast start, paging, item selection, video play and pause, and turning on wifi. Each method
 * logs its name through FLog, builds a new Intent and sends it from FosActionApp.instance. The
 * methods share no state, so they may be called in any order. Only openWifi sets a package; every
 * other broadcast can reach any receiver registered for its action.
 */
package com.wx.actionlib.ctrl

import android.content.Intent
import android.os.Parcel
import android.os.UserHandle

import com.daltavia.kit.crash.feature.FLog
import com.wx.actionlib.FosActionApp

class Broadcasts {
    /**
     * Read only by openWifi, to limit that one broadcast to this package.
     */
    private val LAUNCHER_PACKAGE = "com.welvonia.launcher"

    //  打开wifi
    fun openWifi() {
        FLog.i("--->method--->openWifi()")
        val intent = Intent("com.wx.VRCoreServer.Action:openWifi")
        intent.setPackage(LAUNCHER_PACKAGE)
        // The parcel is obtained only to build the UserHandle passed to sendBroadcastAsUser, and
        // it is recycled right after the send.
        val parcel = Parcel.obtain()
        FosActionApp.instance.sendBroadcastAsUser(intent, UserHandle.readFromParcel(parcel))
        parcel.recycle()
    }

    //  返回键
    fun keyBack() {
        FLog.i("--->method--->keyBack()")
        FosActionApp.instance.sendBroadcast(Intent("com.wx.VRCoreServer.Action:keyBack"))
    }

    //  主页键
    fun keyHome() {
        FLog.i("--->method--->keyHome()")
        FosActionApp.instance.sendBroadcast(Intent("com.wx.VRCoreServer.Action:keyHome"))
    }

    //  开启投屏安卓系统
    fun androidScreencast() {
        FLog.i("--->method--->androidScreencast()")
        FosActionApp.instance.sendBroadcast(Intent("com.wx.VRCoreServer.Action:androidScreencast"))
    }

    //  开启投屏苹果系统
    fun iphoneScreencast() {
        FLog.i("--->method--->iphoneScreencast()")
        FosActionApp.instance.sendBroadcast(Intent("com.wx.VRCoreServer.Action:iphoneScreencast"))
    }

    //  上一页
    fun upPage() {
        FLog.i("--->method--->upPage()")
        FosActionApp.instance.sendBroadcast(Intent("com.wx.VRCoreServer.Action:upPage"))
    }

    //  下一页
    fun nextPage() {
        FLog.i("--->method--->nextPage()")
        FosActionApp.instance.sendBroadcast(Intent("com.wx.VRCoreServer.Action:nextPage"))
    }

    //      选择第N项
    fun selectItem(position: Int) {
        FLog.i("--->method--->select -$position -Item()")
        // The position is written into the action itself, so position 3 gives
        // "com.wx.VRCoreServer.Action:select-3-item"; no range check is made, so 0 or -1 go out
        // unchanged.
        FosActionApp.instance.sendBroadcast(Intent("com.wx.VRCoreServer.Action:select-$position-item"))
    }

    //      播放视频
    fun playVideo() {
        FLog.i("--->method--->playVideo()")
        FosActionApp.instance.sendBroadcast(Intent("com.wx.VRCoreServer.Action:playVideo"))
    }

    //      暂停视频
    fun pauseVideo() {
        FLog.i("--->method--->pauseVideo()")
        FosActionApp.instance.sendBroadcast(Intent("com.wx.VRCoreServer.Action:pauseVideo"))
    }
}
