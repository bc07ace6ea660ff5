/*
 * Only errorInfo lacks a default, so every construction must supply it.
 */
package com.wx.actionlib.common

data class SemanticDescription(var intentType: String = "custom",
                               var semantic: List<SemanticItem> = emptyList(),
                               var errorInfo: DescriptionItem)
