/*
 * StringEffect subtype; getString resolves its text like every other subtype.
 */
package com.daltavia.kit.component.base.flow

class ToastEffect(message: String? = null, messageRes: Int? = null) : StringEffect(message, messageRes)
