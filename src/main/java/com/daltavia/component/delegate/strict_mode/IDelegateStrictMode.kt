/*
 * Declares one call that turns strict mode on or off by its flag.
 */
package com.daltavia.component.delegate.strict_mode

interface IDelegateStrictMode {

    fun delegateInitStrictMode(turnOn: Boolean)
}
