/*
 * Text effect, literal or resource id, told apart from others by type.
 */
package com.daltavia.kit.component.base.flow

class MessageEffect(message: String? = null, messageRes: Int? = null) : StringEffect(message, messageRes)
