/*
 * Text effect whose only difference from StringEffect is its own type.
 */
package com.daltavia.kit.component.base.flow

class TokenEffect(message: String? = null, messageRes: Int? = null) : StringEffect(message, messageRes)
