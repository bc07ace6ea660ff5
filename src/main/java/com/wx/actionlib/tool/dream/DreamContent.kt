/*
 * Holds the intent DreamIntent.dispatch matches; its text equals CarNumberContent.ACTION_QUERY.
 */
package com.wx.actionlib.tool.dream

object DreamContent {
    // 周公解梦
    const val ACTION_DREAM = "QUERY"
}
