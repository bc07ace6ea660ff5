/*
 * Carries only the path of an image to merge, and its player, timer and listener fields start out
 * null.
 */
package com.daltavia.metaverse.video.player

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData

class FosImageMedia: IFosMedia {

    companion object {
        private const val TAG = "FosImageMedia"
    }

    override var path: String? = null

    /**
     * Used as the merge volume whenever volume holds no value.
     */
    override val defaultVolume: Float
        get() = 0.5f

    override var volume: MutableLiveData<Float> = MutableLiveData()

    override var mediaPlayer: MediaPlayer? = null

    override var timer: FosMediaTimer? = null

    override var durationListener: FosMediaTimer.OnMediaDurationListener? = null

}
