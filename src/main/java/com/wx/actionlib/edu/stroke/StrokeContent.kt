/*
 * Holds the single stroke-query intent string that StrokeIntent dispatches on.
 */
package com.wx.actionlib.edu.stroke

object StrokeContent {
    /**
     * 汉字笔画
     */
    const val ACTION_QUERY="QUERY"
}
