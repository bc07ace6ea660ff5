/*
 * Intent names that NewsIntent accepts from the semantic intent field.
 */
package com.wx.actionlib.media.news

/**
 * 新闻模块所有常量
 */
object NewsContent {
    const val ACTION_PLAY = "PLAY"
    const val ACTION_INSTRUCTION = "INSTRUCTION"
}
