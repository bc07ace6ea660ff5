/*
 * Holds the single action constant VIEW for the botattrqa package.
 */
package com.wx.actionlib.botattrqa

object BotattrqaContent {

    const val ACTION_VIEW = "VIEW"

}
