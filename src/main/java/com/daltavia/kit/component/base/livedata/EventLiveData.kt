/*
 * MutableLiveData of Event values; observerEvent skips null events and passes data to the callback
 * only when getDataIfNotHandled returns non-null.
 */
package com.daltavia.kit.component.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.daltavia.kit.network.data.livedata.Event

class EventLiveData<T> : MutableLiveData<Event<out T>>() {

    fun observerEvent(owner: LifecycleOwner, callback: (data: T) -> Unit) {
        observe(owner) { event ->
            event?.getDataIfNotHandled()?.let {
                callback.invoke(it)
            }
        }
    }
}
