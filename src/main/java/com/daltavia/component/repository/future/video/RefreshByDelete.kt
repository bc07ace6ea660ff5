/*
 * Runs translateFun over all five of the repository's video lists, including the collection list,
 * so that a change such as a deletion reaches each list in turn.
 */
package com.daltavia.component.repository.future.video

import androidx.lifecycle.MutableLiveData
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.service.data.future.FosVideoData

internal fun refreshByDelete(
    translateFun: (MutableLiveData<Event<FosVideoData>>) -> Unit,
    repository: UserVideoRepository
) {
    translateFun(repository.selfVideo)
    translateFun(repository.privateVideo)
    translateFun(repository.collectionVideo)
    translateFun(repository.likeUserVideo)
    translateFun(repository.historyUserVideo)
}
