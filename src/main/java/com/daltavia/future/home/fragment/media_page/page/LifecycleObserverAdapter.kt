/*
 * Forwards each value from onChanged straight to the wrapped function. Equality and hashing both
 * come from that function, so two adapters made around the same lambda instance act as one entry
 * in hash-based collections.
 */
package com.daltavia.future.home.fragment.media_page.page

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; adapters wrapping the same function compare equal.
class LifecycleObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)

    /**
     * Matches any Observer that also implements FunctionAdapter, not just this class, as long as
     * both report the same function delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the same delegate that equals compares, so equal adapters always share a hash code.
     */
    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

}
