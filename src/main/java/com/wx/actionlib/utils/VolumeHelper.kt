/*
 * Controls the music stream's volume through one AudioManager, created lazily from the app
 * instance. The level setters compute a target (the maximum, half the maximum, or the minimum) and
 * compare it with the current level. They write it with a sound cue only when the two differ, and
 * return whether a change was made. The mute and step methods pass straight through to
 * AudioManager and return fixed values.
 */
package com.wx.actionlib.utils

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.util.Log
import com.wx.actionlib.FosActionApp

object VolumeHelper {
    private const val TAG = "VolumeHelper"
    private var audioManager: AudioManager? = null

    /**
     * Double-checked creation: the outer check skips the lock once the manager exists, and the
     * inner check inside the lock stops two threads from each fetching it.
     */
    private val audioManagerInstance: AudioManager?
        get() {
            if (null == audioManager) {
                synchronized(VolumeHelper::class.java) {
                    if (null == audioManager) {
                        audioManager =
                            FosActionApp.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    }
                }
            }
            return audioManager
        }

    private fun initMaxVolume(): Int {
        return audioManagerInstance!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    private fun initCurrentVolume(): Int {
        return audioManagerInstance!!.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * Returns false without writing anything when the stream is already at its maximum.
     */
    fun setMaxVolumeInfo(): Boolean {
        val currVolume = audioManagerInstance!!
            .getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        Log.d(TAG, "setMaxVolumeInfo volume:$currVolume")
        if (initCurrentVolume() != currVolume) {
            audioManagerInstance!!
                .setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    currVolume,
                    AudioManager.FLAG_PLAY_SOUND
                )
            return true
        }
        return false
    }

    fun setMidVolumeInfo(): Boolean {
        val maxVolume = audioManagerInstance!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        Log.d(TAG, "setMaxVolumeInfo volume:$maxVolume")
        // Integer division rounds down: a maximum of 15 gives 7.
        val currVolume = maxVolume / 2
        if (initCurrentVolume() != currVolume) {
            audioManagerInstance!!
                .setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    currVolume,
                    AudioManager.FLAG_PLAY_SOUND
                )
            return true
        }
        return false
    }

    fun setMinVolumeInfo(): Boolean {
        // getStreamMinVolume exists only from API 28, so older releases use 0 as the floor.
        val currVolume =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) audioManagerInstance!!.getStreamMinVolume(
                AudioManager.STREAM_MUSIC
            ) else 0
        Log.d(TAG, "setMinVolumeInfo volume:$currVolume")
        if (initCurrentVolume() != currVolume) {
            audioManagerInstance!!
                .setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    currVolume,
                    AudioManager.FLAG_PLAY_SOUND
                )
            return true
        }

        return false
    }

    /**
     * Returns true whatever the stream's state was before the call.
     */
    fun setMuteVolumeInfo(mute: Boolean): Boolean {
        audioManagerInstance!!.setStreamMute(AudioManager.STREAM_MUSIC, mute)
        return true
    }

    /**
     * Moves the volume one step and shows the system volume UI. It returns false in every case,
     * unlike the level setters.
     */
    fun setVolumePlus(): Boolean {
        audioManagerInstance!!.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_RAISE,
            AudioManager.FLAG_SHOW_UI
        )
        return false
    }

    fun setVolumeMinus(): Boolean {
        audioManagerInstance!!.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_LOWER,
            AudioManager.FLAG_SHOW_UI
        )
        return false
    }
}
