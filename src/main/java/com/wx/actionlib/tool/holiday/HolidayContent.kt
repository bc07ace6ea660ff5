/*
 * Intent strings that HolidayIntent routes to its reply builder.
 */
package com.wx.actionlib.tool.holiday

object HolidayContent {
    /**
     * 规则
     */
    const val ACTION_QUERY = "QUERY"

    //查看下一个假期日期意图
    const val ACTION_NEXT_QUERY = "NEXT_QUERY"

    //查看明天是不是工作日意图
    const val ACTION_DAYTYPE_QUERY = "DAYTYPE_QUERY"
}
