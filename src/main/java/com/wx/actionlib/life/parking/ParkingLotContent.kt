/*
 * Names the intents ParkingLotIntent accepts, compared against the semantic intent string.
 */
package com.wx.actionlib.life.parking

/**
 * 停车场
 */
object ParkingLotContent {

    const val ACTION_QUERY = "QUERY"
    //查询最近停车场
    const val ACTION_QUERY_NEAREST = "QUERY_NEAREST"
}
