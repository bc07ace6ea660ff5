package com.daltavia.future.home.delegate.pop

import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.data.video.GetFansListData

/**
 * Callbacks the popups raise for the page to handle: deleting a video, sharing it to a fan-list
 * entry, and the two "more" actions.
 */
interface IDelegateMediaPagePopListener {

    fun onDeleteVideo(data: FutureVideoData)

    fun onShare(data: FutureVideoData, shareData: GetFansListData)

    fun onMoreCLick(data: FutureVideoData)

    fun onMoreFriendClick(data: FutureVideoData)
}
