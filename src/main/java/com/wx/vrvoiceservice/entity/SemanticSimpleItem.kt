package com.wx.vrvoiceservice.entity

import com.alibaba.fastjson.JSONArray

/**
 * The intent and slots of a result's first semantic.
 */
data class SemanticSimpleItem(
    val intentValue: String,
    val slots: JSONArray?
)
