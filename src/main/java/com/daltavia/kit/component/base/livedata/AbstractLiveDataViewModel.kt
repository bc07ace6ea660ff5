/*
 * ViewModel base that exposes loading and message streams as MediatorLiveData of Event wrappers.
 * Subclasses connect and release their repository sources, and onCleared calls unbindRepository
 * when the ViewModel is cleared.
 */
package com.daltavia.kit.component.base.livedata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.data.livedata.LoadingData
import com.daltavia.kit.network.data.livedata.Resource
import com.daltavia.kit.network.data.livedata.Status

abstract class AbstractLiveDataViewModel : ViewModel() {

    val isLoading: MediatorLiveData<Event<LoadingData>> = MediatorLiveData()

    // Observe this LiveData for having message
    val message: MediatorLiveData<Event<String>> = MediatorLiveData()

    abstract fun setupWithRepository()

    abstract fun unbindRepository()

    /**
     * Default config perform show progress before loading data
     */
    fun <T> showLoading(api: Resource<out T>?) {
        // A null api or a LOADING status posts true, and any other status posts false; for
        // example, null gives LoadingData(true).
        this.isLoading.value = Event(LoadingData(
            (api?.status ?: Status.LOADING) ==  Status.LOADING))
    }

    override fun onCleared() {
        super.onCleared()

        unbindRepository()
    }
}
