/*
 * Intent names HotelSearchIntent accepts; both build the same payload.
 */
package com.wx.actionlib.life.hotel

object HotelSearchContent {
    const val ACTION_QUERY = "QUERY"
    const val ACTION_QUERY_NEAREST = "QUERY_NEAREST"
}
