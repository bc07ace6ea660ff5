/*
 * Adjusts the media (STREAM_MUSIC) volume through the application's AudioManager, which is looked
 * up again on every call rather than cached. The set methods jump to the maximum, half the maximum
 * or the minimum level. They return true only when the current volume differed and a change was
 * requested; false means there was no AudioManager or the volume was already at the target. Mute,
 * raise and lower pass straight to AudioManager and return fixed values.
 */
package com.welvonia.common.helper

import android.content.Context
import android.media.AudioManager
import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.FosCommonApp

class VolumeHelper {

    private fun getAudioManager():AudioManager? {
        return FosCommonApp.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    }
    //最大音量
    private fun initMaxVolume():Int {
        return getAudioManager()?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
    }

    //当前音量
    private fun initCurrentVolume():Int {
        return getAudioManager()?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
    }


    /** 切换到最大音量*/
    public fun setMaxVolumeInfo():Boolean {
        val volume = getAudioManager()?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?:return false
        FLog.d("VolumeHelper setMaxVolumeInfo volume:$volume")
        if (initCurrentVolume() != volume) {
            // FLAG_PLAY_SOUND plays feedback at the new level, while the raise and lower methods
            // use FLAG_SHOW_UI to show the system volume panel instead.
            getAudioManager()?.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND)
            return true
        } else {
            return false
        }
    }

    /** 切换到中间音量*/
    public fun setMidVolumeInfo():Boolean {
        val volume = getAudioManager()?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?:return false
        FLog.d("VolumeHelper setMaxVolumeInfo volume:$volume")
        // Integer division rounds down: a maximum of 15 gives 7, and a maximum of 1 gives 0.
        val target = volume/2

        if (initCurrentVolume() != target) {
            getAudioManager()?.setStreamVolume(AudioManager.STREAM_MUSIC, target, AudioManager.FLAG_PLAY_SOUND)
            return true
        } else {
            return false
        }
    }

    /** 切换到最小音量 */
    public fun setMinVolumeInfo():Boolean {
        val minVolume = getAudioManager()?.getStreamMinVolume(AudioManager.STREAM_MUSIC)?:return false
        FLog.d("VolumeHelper setMinVolumeInfo volume:$minVolume")
        if (initCurrentVolume() != minVolume) {
            getAudioManager()?.setStreamVolume(AudioManager.STREAM_MUSIC, minVolume, AudioManager.FLAG_PLAY_SOUND)
            return true
        } else {
            return false
        }
    }
    /** 切换到静音*/
    public fun setMuteVolumeInfo(isMute:Boolean):Boolean {
        // Returns true whether or not an AudioManager was available.
        getAudioManager()?.setStreamMute(AudioManager.STREAM_MUSIC,isMute)
        return true
    }
    /** 音量加*/
    public fun setVolumePlus():Boolean {
        // AudioManager decides the step size; the result is always false, so it does not report
        // whether the volume moved.
        getAudioManager()?.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI)
        return false
    }
    /** 音量减*/
    public fun setVolumeMinus():Boolean {
        getAudioManager()?.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI)
        return false
    }
}
