/*
 * Holds the intent name that WeatherIntent matches for weather queries.
 */
package com.wx.actionlib.weather

object WeatherContent {
    /**
     * 天气查询
     */
    const val ACTION_QUERY = "QUERY"
}
