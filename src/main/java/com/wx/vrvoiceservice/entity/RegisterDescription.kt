package com.wx.vrvoiceservice.entity

import com.welvonia.semanticlibrary.ISemanticResultListener

/**
 * One client registration with the voice service: its package, result listener and whether it
 * wants the service's own windows (system UI).
 */
data class RegisterDescription(
    val packageName: String,
    val listener: ISemanticResultListener?,
    val isUseSystemUI: Boolean
)
