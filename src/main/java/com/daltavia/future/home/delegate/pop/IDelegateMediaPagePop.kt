package com.daltavia.future.home.delegate.pop

import androidx.appcompat.app.AppCompatActivity
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.constants.VideoType

/**
 * Declares the popup operations a media page delegates: init with an activity, a video type and a
 * lifecycle, then register a listener, then show the share or title popups.
 */
interface IDelegateMediaPagePop {

    fun delegateInitMediaPagePop(activity : AppCompatActivity, videoType: VideoType, delegateLifecycle: IDelegateLifecycle)

    fun setMediaPopListener(listener: IDelegateMediaPagePopListener)


    fun showSharePop(data : FutureVideoData)

    fun showTitlePop(data: FutureVideoData,addAttention : (() -> Unit),cancelAttention : (() -> Unit))


}
