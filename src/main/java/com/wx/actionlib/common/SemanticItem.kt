package com.wx.actionlib.common

/**
 * 语义项
 */
data class SemanticItem(var entrypoint: String, var hazard: Boolean, var intent: String, var score: Int, var slots: List<SlotsItem> = emptyList())
