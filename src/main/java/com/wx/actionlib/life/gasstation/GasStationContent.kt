/*
 * Intent names GasStationIntent accepts; both lead to the same JSON building.
 */
package com.wx.actionlib.life.gasstation

object GasStationContent {
    const val ACTION_QUERY = "QUERY"
    const val ACTION_QUERY_NEAREST = "QUERY_NEAREST"
}
