/*
 * Mutable data pair of an integer code and its text.
 */
package com.wx.actionlib.common

data class DescriptionItem(var code: Int,
                           var destext: String)
