package com.wx.actionlib.tool.city

/**
 * All six names get the same reply in CityIntent.
 */
object CityContent {
    const val ACTION_CITY_QUERY_ONE = "CITY_QUERY_ONE"
    const val ACTION_CITY_QUERY_TWO = "CITY_QUERY_TWO"
    const val ACTION_CITY_QUERY_THREE = "CITY_QUERY_THREE"
    const val ACTION_CITY_QUERY_FOUR = "CITY_QUERY_FOUR"
    const val ACTION_CITY_QUERY_FIVE = "CITY_QUERY_FIVE"
    const val ACTION_CITY_QUERY_SIX = "CITY_QUERY_SIX"
}
