/*
 * Holds one slot with its span, name, normalised value and value.
 */
package com.wx.actionlib.common

data class SlotsItem(var begin: Int, var end: Int, var name: String, var normValue: String, var value: String)
