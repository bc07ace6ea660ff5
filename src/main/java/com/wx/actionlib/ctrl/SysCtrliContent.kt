/*
 * String constants that SysCtrliIntent compares against a semantic result: values of the "intent"
 * field pick a branch in dispatch, and values of the first slot's "name" field pick a target in
 * openAction and closeAction.
 */
package com.wx.actionlib.ctrl

/**
 * 系统中的配置信息
 */
object SysCtrliContent {
    //一级意图
    const val ACTION_OPEN = "wx_launcher"

    const val ACTION_OPEN_ITEM = "wx_open_item"
    const val ACTION_CLOSE_ITEM = "wx_close_item"
    const val ACTION_CLOSE = "wx_close"
    const val ACTION_BACK = "wx_back"
    const val ACTION_AR_LAUNCHER = "wx_ARLauncher"
    const val ACTION_APP_STORE = "wx_appstore"
    const val ACTION_DIALOG = "wx_dialog"

    const val ACTION_SWIPE = "wx_swipe"

    const val ACTION_USER_CENTER = "wx_user_center"
    const val ACTION_PLAY_VIDEO_MODE = "wx_play_mode"

    //系统命令交互
    const val ACTION_SYSTEM_COMMAND = "sys_command_des"
    //删除
   const val ACTION_DELETE = "wx_delete"

   //键盘模式
    const val ACTION_KEYBOARD_INPUT = "wx_keyboard"

    /**
     * This value is matched both as an intent in dispatch and as a slot name in openAction, so
     * changing it affects both paths.
     */
    const val ACTION_FUTURE_TRAVEL = "wx_future_travel"

    const val ACTION_EYESHI = "wx_eyeshi"
    const val ACTION_EYESHI_GOOD = "wx_eyeshi_good"

    const val ACTION_EYE_PAY = "wx_eye_pay"
    const val ACTION_BLOCK_CHAIN = "wx_block_chain"
    const val ACTION_3D_CAMERA = "3d_camera"

    const val ACTION_COMMON_SWITCH = "wx_common_switch"
    const val ACTION_SETTING_CENTER = "wx_setting"
}
