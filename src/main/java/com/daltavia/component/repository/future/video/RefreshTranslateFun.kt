/*
 * Removes the first FutureVideoData that has modifyData's id from the list inside a LiveData's
 * Event, then notifies that LiveData's observers.
 */
package com.daltavia.component.repository.future.video

import androidx.lifecycle.MutableLiveData

import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.notifyEventObserver
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.data.future.FosVideoData

internal class RefreshTranslateFun(
    private val modifyData: FutureVideoData,
) : (MutableLiveData<Event<FosVideoData>>) -> Unit {
    override fun invoke(source: MutableLiveData<Event<FosVideoData>>) {
        // If the lookup yields no index, or the value or its data is null, nothing is removed and
        // observers are not notified.
        source.value?.data?.filterFirstIndex { it is FutureVideoData && it.id == modifyData.id }
            ?.let { index ->
                source.value?.data?.let { data ->
                    data.removeAt(index)
                    source.notifyEventObserver()
                }
            }
    }
}
