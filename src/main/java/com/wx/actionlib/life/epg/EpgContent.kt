/*
 * Intent name values that EpgIntent compares with the semantic intent string.
 */
package com.wx.actionlib.life.epg

object EpgContent {

    const val ACTION_QUERY = "QUERY"
    const val ACTION_INSTRUCTION ="INSTRUCTION"
    const val ACTION_LOOK_BACK = "LOOK_BACK"
}
