/*
 * Music playback type that holds only the state IFosMedia's default methods work on; all playback
 * behavior comes from the interface.
 */
package com.daltavia.metaverse.video.player

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData

class FosMusicMedia : IFosMedia {
    override var path: String? = null

    /**
     * Starts empty, so init falls back to defaultVolume until something sets a value.
     */
    override var volume = MutableLiveData<Float>()

    override var mediaPlayer: MediaPlayer? = null

    override var timer: FosMediaTimer? = null

    override var durationListener: FosMediaTimer.OnMediaDurationListener? = null

    override val defaultVolume: Float
        get() = DEFAULT_VOLUME

    companion object {

        private const val TAG = "MusicModule"

        //默认音量
        private const val DEFAULT_VOLUME = 0.5f
    }
}
