/*
 * Removes a deleted video from one live list by finding the first entry whose id matches
 * modifyData and removing the entry at that index.
 */
package com.daltavia.component.repository.future.video

import androidx.lifecycle.MutableLiveData
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.notifyEventObserver
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.data.future.FosVideoData

internal class DeleteTranslateFun(private val modifyData: FutureVideoData) :
    (MutableLiveData<Event<FosVideoData>>) -> Unit {
    override fun invoke(source: MutableLiveData<Event<FosVideoData>>) {
        source.value?.data?.filterFirstIndex(DeleteTranslateIdMatcher(modifyData))?.let {
            // Observers are notified only after a removal; if there is no match or no list, the
            // live data stays silent.
            source.value?.data?.removeAt(it)?.let {
                source.notifyEventObserver()
            }
        }
    }
}
