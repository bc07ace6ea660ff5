/*
 * Holds the camera screen's UI state as LiveData for views to observe: the recording flag, the
 * current feature, page and camera-type events, the aspect ratio and the background music list.
 * Events from the base class arrive in onHandleEvent, and only CallMusicList does any work there.
 * It fetches one page of music through the repository and posts the result. renderPage and
 * switchCameraFeature skip unchanged values, and switchCameraFeature refuses any feature change
 * while recording.
 */
package com.daltavia.metaverse.video.activity.media

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.future.resource.R
import com.daltavia.kit.camera.constants.CameraType
import com.daltavia.kit.camera.constants.FosCameraRotate
import com.daltavia.kit.camera.utils.MediaTimer
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.metaverse.video.constants.CameraFeature
import com.daltavia.metaverse.video.constants.MediaPage
import com.daltavia.metaverse.video.player.FosMediaPlayer
import com.daltavia.metaverse.video.repository.VideoShootingRepository
import com.daltavia.module.api.data.video.MusicData
import org.koin.java.KoinJavaComponent

class MediaViewModel : FosViewModel<MediaEvent, MediaState>() {

    var fosPlayer: FosMediaPlayer? = null

    /**
     * Koin resolves the repository lazily, on its first use in getMusicList.
     */
    private val repository: VideoShootingRepository by KoinJavaComponent.inject(VideoShootingRepository::class.java)

    val mediaTimer: MediaTimer = MediaTimer()

    /** 录制中状态 */
    val isRecording = MutableLiveData(false)

    /** 相机功能 */
    val cameraFeature = MutableLiveData(CameraFeature.PHOTO)

    /** 相机页面状态 */
    val mediaPage = MutableLiveData<Event<MediaPage>>()

    /** 相机模式 */
    val cameraType = MutableLiveData<Event<CameraType>>()

    /** 相机比例 */
    val cameraRatio = MutableLiveData(FosCameraRotate.RATIO_180)

    /** 背景音乐列表 */
    val musicList = MutableLiveData<List<MusicData>>()

    /** 选择音乐 */
    var selectMusicPosition: Int = -1

    /**
     * Events other than CallMusicList are ignored and yield Unit.
     */
    override suspend fun onHandleEvent(event: MediaEvent) = when (event) {
        is MediaEvent.CallMusicList -> getMusicList(event)
        else -> Unit
    }

    /**
     * 渲染相机视图状态
     */
    fun renderPage(page: MediaPage) {
        // Compares with the page held by the last Event, so re-rendering the same page posts
        // nothing new to observers.
        if (page == mediaPage.value?.getData()) {
            return
        }
        mediaPage.value = Event(page)
    }

    /**
     * 切换相机功能
     */
    fun switchCameraFeature(feature: CameraFeature) {
        // Written as true == value so a null recording flag counts as not recording.
        if (true == isRecording.value) {
            return
        }

        // LIVE_SETTING only shows a toast and leaves the current feature unchanged.
        if (CameraFeature.LIVE_SETTING == feature) {
            dispatchEffect(ToastEffect(null, R.string.fos_res_the_feature_is_not_available))
            return
        }

        if (cameraFeature.value == feature) {
            return
        }

        cameraFeature.value = feature
    }

    /** ************************************** API ************************************** */
    /**
     * 获取音乐列表
     */
    private suspend fun getMusicList(event: MediaEvent.CallMusicList) {
        repository.getBackgroundMusicListApi(event.page, event.pageSize).callApi {
            // postValue lets the API callback set the list from any thread.
            musicList.postValue(it.body.data)
        }
    }

    companion object {
        private const val TAG = "MediaViewModel"
    }
}
