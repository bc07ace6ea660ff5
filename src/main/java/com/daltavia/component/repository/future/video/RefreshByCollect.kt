/*
 * Propagates a collect change: translateFun updates four lists, while the collection list is
 * edited directly.
 */
package com.daltavia.component.repository.future.video

import androidx.lifecycle.MutableLiveData
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.notifyEventObserver
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.data.future.FosVideoData

internal fun refreshByCollect(
    translateFun: (MutableLiveData<Event<FosVideoData>>) -> Unit,
    repository: UserVideoRepository,
    modifyData: FutureVideoData
) {
    translateFun(repository.selfVideo)
    translateFun(repository.privateVideo)
    translateFun(repository.likeUserVideo)
    translateFun(repository.historyUserVideo)
    // The old entry is removed first so the video never appears twice; for example, [A,B,C] with B
    // collected becomes [B,A,C], and with B uncollected becomes [A,C].
    repository.collectionVideo.value?.data?.filterFirstIndex(CollectIdMatcher(modifyData))?.let {
        repository.collectionVideo.value?.data?.removeAt(it)
    }
    if (modifyData.isCollect) {
        repository.collectionVideo.value?.data?.add(0, modifyData)
    }
    // This notifies even when nothing changed.
    repository.collectionVideo.notifyEventObserver()
}
