package com.daltavia.kit.component.base.flow

/**
 * Without an equals override, repeated loading effects still reach StateFlow collectors.
 */
class LoadingEffect(val isLoading: Boolean, message: String? = null, messageRes: Int? = null) : StringEffect(message, messageRes)
