/*
 * The single intent name that SearchIntent.dispatch forwards; matching is exact.
 */
package com.wx.actionlib.tool.web

/**
 * 网络搜索
 */
object SearchContent {
    const val ACTION_QUERY = "QUERY"
}
