/*
 * Intent values that LauncherIntent and SysAppIntent match against the semantic "intent" string.
 */
package com.wx.actionlib.launch

object LauncherContent {
    const val ACTION_OPEN = "wx_open"
    const val ACTION_SWITCH = "wx_switch"
}
