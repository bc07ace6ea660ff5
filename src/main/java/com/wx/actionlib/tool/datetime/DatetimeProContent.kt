/*
 * Lists the ten intent values that DatetimeProIntent.dispatch accepts; all of them lead to the
 * same reply built by initDatetimeProJsonValue.
 */
package com.wx.actionlib.tool.datetime

object DatetimeProContent {
    const val ACTION_WHATMONTH = "WHATMONTH"
    const val ACTION_WHATDATE = "WHATDATE"
    const val ACTION_WHATTIME = "WHATTIME"
    const val ACTION_WHATWEEK = "WHATWEEK"
    const val ACTION_WHATYEAR = "WHATYEAR"
    const val ACTION_NORMALORLEAP = "NORMALORLEAP"
    const val ACTION_WHATDATETIME = "WHATDATETIME"
    const val ACTION_WHATFESTIVAL = "WHATFESTIVAL"
    const val ACTION_HOWMANY = "HOWMANY"
    const val ACTION_HOWFAR = "HOWFAR"
}
