/*
 * Intent names that TranslationIntent matches exactly; all four are forwarded alike.
 */
package com.wx.actionlib.tool.translation

/**
 * 中英文互译
 */
object TranslationContent {
    const val ACTION_LAUNCH = "LAUNCH"
    const val ACTION_SWITCH = "SWITCH"
    const val ACTION_EXIT = "EXIT"
    const val ACTION_TRANSLATION = "TRANSLATION"
}
