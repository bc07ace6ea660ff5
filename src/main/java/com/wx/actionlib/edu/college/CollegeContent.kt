/*
 * Holds the single intent value that CollegeIntent.dispatch forwards to its listener.
 */
package com.wx.actionlib.edu.college

object CollegeContent {

    const val ACTION_QUERY = "QUERY"
    /*
    查询 + 大学
     */

}
