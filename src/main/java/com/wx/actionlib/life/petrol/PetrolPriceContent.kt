/*
 * Names the intents PetrolPriceIntent accepts, compared against the semantic intent string.
 */
package com.wx.actionlib.life.petrol

/**
 * 油价查询
 */
object PetrolPriceContent {

    const val ACTION_QUERY = "QUERY"
    const val ACTION_WAVE_QUERY = "WAVE_QUERY"

}
