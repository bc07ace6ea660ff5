/*
 * The single intent name CalendarIntent accepts; any other intent sends nothing.
 */
package com.wx.actionlib.tool.calendar

/**
 *
 * @Description:     日历意图
 */
object CalendarContent {
    const val ACTION_QUERY = "QUERY"
}
