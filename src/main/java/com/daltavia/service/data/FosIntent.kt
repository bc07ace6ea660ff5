/*
 * Names action strings for app screens, each of which can be paired with a class name; only
 * VIDEO_PLAY sets one, so every other entry keeps the empty default and callers must handle it.
 */
package com.daltavia.service.data

enum class FosIntent(val action: String, val clazzName: String = "") {
    METAVERSE_SETTING(action = "ACTION_SETTING"),
    APK_DETAIL(action = "ACTION_APK_DETAIL"),
    PLAY_HOME(action = "ACTION_APK_PLAY_STORE"),
    ORDER_DETAIL(action = "ACTION_MALL_ODERDETAIL"),
    LOGIN(action = "ACTION_LOGIN"),
    VIDEO_PLAY(
        action = "ACTION_VIDEO_PLAY_DETAIL",
        clazzName = "com.daltavia.future.home.activity.VideoPlayActivity"
    ),
    PERSONAL_PAGE("ACTION_PERSONAL_PAGE"),
    SYSTEM_MESSAGE_PAGE("SYSTEM_MESSAGE_PAGE"),
    VERSION_UPDATE("ACTION_VERSION_UPDATE")
}
