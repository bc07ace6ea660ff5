/*
 * Binder stub for the AIUI manager interface that adds no methods of its own.
 */
package com.wx.vrvoiceservice.component.aiui

import com.welvonia.semanticlibrary.IFosAIUIManager

class AIUIService :IFosAIUIManager.Stub() {

}
