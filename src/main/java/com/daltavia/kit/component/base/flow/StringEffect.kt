/*
 * Effect carrying text given as a literal or as a resource id.
 */
package com.daltavia.kit.component.base.flow

import com.daltavia.kit.component.ComponentService

import org.koin.java.KoinJavaComponent

open class StringEffect(private val message: String?, private val messageRes: Int? = null) : UiEffect {

    fun getString(): String {
        // Empty when both are null or messageRes is -1, so StringEffect("a", -1) yields an empty
        // string.
        return if (message == null && messageRes == null  ||  messageRes != null && messageRes == -1) {
            ""
        } else {
            // A resource id wins over message and is resolved through ComponentService from Koin.
            return if (messageRes != null && messageRes != -1) {
                val component: ComponentService by KoinJavaComponent.inject(ComponentService::class.java)
                component.getString(messageRes)
            } else {
                message ?: ""
            }
        }
    }

}
