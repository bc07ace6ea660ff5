/*
 * Holds the intent value that CarNumberIntent.dispatch compares against.
 */
package com.wx.actionlib.tool.car

object CarNumberContent {
    // 限号查询
    const val ACTION_QUERY = "QUERY"

}
