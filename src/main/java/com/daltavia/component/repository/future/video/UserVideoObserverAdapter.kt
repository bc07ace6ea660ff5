/*
 * Wraps a function as a LiveData Observer that passes each value straight to it. Equality and hash
 * follow the wrapped function, so two adapters around the same function count as the same
 * observer.
 */
package com.daltavia.component.repository.future.video

import androidx.lifecycle.Observer

internal class UserVideoObserverAdapter(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is UserVideoObserverAdapter && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
