/*
 * Intent values that CookBookIntent matches against the semantic "intent" string.
 */
package com.wx.actionlib.life.cook

object CookBookContent {
    const val ACTION_QUERY = "QUERY"
    const val ACTION_NEXT = "NEXT"
}
