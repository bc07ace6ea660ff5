package com.daltavia.kit.component.base.flow

/**
 * Repeated loading effects each reach the collector.
 */
class LoadingEffect(val isLoading: Boolean, message: String? = null, messageRes: Int? = null) : StringEffect(message, messageRes)
