/*
 * Intent values that ClockIntent matches against the semantic "intent" string.
 */
package com.wx.actionlib.life.clock

object ClockContent {
  const val ACTION_VIEW = "VIEW"
  const val ACTION_CANCEL = "CANCEL"
  const val ACTION_CREATE = "CREATE"
  const val ACTION_CHANGE = "CHANGE"
}
