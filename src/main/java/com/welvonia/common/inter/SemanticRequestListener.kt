/*
 * Callback contract for asking that a semantic request be made from text.
 */
package com.welvonia.common.inter

interface SemanticRequestListener {
    fun requestSemanticByText(requestText:String)
}
