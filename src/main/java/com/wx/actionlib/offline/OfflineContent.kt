/*
 * Two constants named for offline Wi-Fi open and close events.
 */
package com.wx.actionlib.offline

/**
 * 讯飞本地OX模块所有常量
 */
object OfflineContent {
    const val KEY_EVENT_OPEN_WIFI = "da3 kai1 wu2 xian4 wang3 luo4"
    const val KEY_EVENT_CLOSE_WIFI = "guan1 bi4 wu2 xian4 wang3 luo4"
}
