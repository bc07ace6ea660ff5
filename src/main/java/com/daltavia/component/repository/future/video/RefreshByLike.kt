package com.daltavia.component.repository.future.video

import androidx.lifecycle.MutableLiveData
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.notifyEventObserver
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.data.future.FosVideoData

/**
 * Updates the video in the other lists and moves it to the front of the liked list, or drops it there when unliked.
 * */
internal fun refreshByLike(
    translateFun: (MutableLiveData<Event<FosVideoData>>) -> Unit,
    repository: UserVideoRepository,
    modifyData: FutureVideoData
) {
    translateFun(repository.selfVideo)
    translateFun(repository.privateVideo)
    translateFun(repository.collectionVideo)
    // likeUserVideo is left out here because it is rebuilt below.
    translateFun(repository.historyUserVideo)
    // Removing before re-adding keeps one entry per id; liking a video at index 3 moves it to
    // index 0.
    repository.likeUserVideo.value?.data?.filterFirstIndex(LikeIdMatcher(modifyData))?.let {
        repository.likeUserVideo.value?.data?.removeAt(it)
    }
    if (modifyData.isLike) {
        repository.likeUserVideo.value?.data?.add(0, modifyData)
    }
    // Only the liked list is notified here.
    repository.likeUserVideo.notifyEventObserver()
}
