package com.daltavia.metaverse.video.activity.media

import com.daltavia.module.api.data.video.MusicData

/**
 * 音乐相关的回调
 */
interface OnMusicListener {
    /**
     * 播放音乐
     */
    fun onMusicPlay(data: MusicData)

}
