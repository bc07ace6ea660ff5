/*
 * Applies a collect change to one live video list by finding the first entry whose id matches
 * modifyData and, if one is found, passing that index and modifyData to update, without notifying
 * observers.
 */
package com.daltavia.component.repository.future.video

import androidx.lifecycle.MutableLiveData
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.data.future.FosVideoData

internal class CollectTranslateFun(private val modifyData: FutureVideoData) :
    (MutableLiveData<Event<FosVideoData>>) -> Unit {
    override fun invoke(source: MutableLiveData<Event<FosVideoData>>) {
        source.value?.data?.filterFirstIndex(CollectTranslateIdMatcher(modifyData))?.let {
            source.value?.data?.update(it, modifyData)
        }
    }
}
