/*
 * Video counterpart of FosMusicMedia: it holds the state IFosMedia's default methods drive, with a
 * public default volume constant.
 */
package com.daltavia.metaverse.video.player

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData

class FosVideoMedia : IFosMedia {
    override var path: String? = null

    /**
     * Empty until set, so init applies DEFAULT_VOLUME to both channels.
     */
    override var volume = MutableLiveData<Float>()

    override var mediaPlayer: MediaPlayer? = null

    override var timer: FosMediaTimer? = null

    override var durationListener: FosMediaTimer.OnMediaDurationListener? = null

    override val defaultVolume: Float
        get() = DEFAULT_VOLUME

    companion object{

        private const val TAG = "VideoModule"

        //默认音量
        const val DEFAULT_VOLUME = 0.5f
    }
}
