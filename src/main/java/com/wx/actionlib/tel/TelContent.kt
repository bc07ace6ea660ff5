/*
 * Intent names that TelIntent.dispatch compares against the semantic "intent" string.
 */
package com.wx.actionlib.tel

/**
 *
 * @Description:     电话意图
 */
object TelContent {
    const val ACTION_INSTRUCTION = "INSTRUCTION"
    const val ACTION_DIAL = "DIAL"
    const val ACTION_QUERY = "QUERY"
    const val ACTION_RECTIFY = "RECTIFY"
    const val ACTION_CANCEL = "CANCEL"

}
