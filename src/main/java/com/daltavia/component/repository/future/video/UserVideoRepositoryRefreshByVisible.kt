/*
 * Updates cached video lists after a video's visibility changes. translateFun drops the video from
 * each list it no longer belongs in, and the video is prepended to the list it joins. Made
 * private, it leaves the liked, collection, history and self lists and goes first in private. Made
 * public, it leaves private and goes first in self.
 */
package com.daltavia.component.repository.future.video

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.notifyEventObserver
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.data.future.FosVideoData

internal suspend fun refreshByVisibleUpdate(
    modifyData: FutureVideoData,
    translateFun: (MutableLiveData<Event<FosVideoData>>.() -> Unit),
    repository: UserVideoRepository,
) {

    if (!modifyData.isPublic) {
        //设置为屏蔽
        Log.d("UserVideoRepository", "refreshByVisible :设置为私密视频")
        repository.likeUserVideo.translateFun()
        repository.collectionVideo.translateFun()
        repository.historyUserVideo.translateFun()
        repository.selfVideo.translateFun()
        // This is skipped when the private LiveData has no value, data or list.
        repository.privateVideo.value?.data?.list?.add(0, modifyData)
    } else {
        //设置为公开
        repository.privateVideo.translateFun()
        Log.d("UserVideoRepository", "refreshByVisible :设置为公开视频")
        repository.selfVideo.value?.data?.list?.add(0, modifyData)
    }

    // The prepends change the lists in place, so self and private are both notified in either
    // branch.
    repository.selfVideo.notifyEventObserver()
    repository.privateVideo.notifyEventObserver()
}
