/*
 * Mutable data pair naming an activity and its package.
 */
package com.wx.actionlib.common

data class ActivityDesInfo(
  var activityName: String,
  var packName: String
)
