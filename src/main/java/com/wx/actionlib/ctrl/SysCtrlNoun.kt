package com.wx.actionlib.ctrl

/**
 * 系统控制关键字
 *
 */
object SysCtrlNoun {
    //蓝牙
    const val NOUN_BLUETOOTH = "蓝牙"

    //网络
    const val NOUN_WIFI = "WIFI"

    //投屏
    const val NOUN_PROJECTION = "投屏"

    //近距离无线通讯
    const val NOUN_NFC = "NFC"



}
