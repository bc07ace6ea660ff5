/*
 * Coordinates at most one video, one music and one image source: playback commands go to video and
 * music, and the merge methods hand paths and volumes to FosMediaKit, which reports through the
 * given listener. Each init method releases the source it replaces before storing the new one.
 * Volume setters write both the LiveData value, read later when merging, and the live MediaPlayer.
 * A merge needs its main source initialised first, or the listener gets onFailure(1).
 */
package com.daltavia.metaverse.video.player

import android.content.Context
import android.util.Log
import android.view.SurfaceHolder
import com.daltavia.sdk.media.ffmpeg.FosMediaKit
import com.daltavia.sdk.media.ffmpeg.OnFosMediaListener

class FosMediaPlayer {

    companion object {
        private const val TAG = "FosPlayer"
    }

    private var video: FosVideoMedia? = null
    private var music: FosMusicMedia? = null
    private var image: FosImageMedia? = null

    //播放媒体文件
    fun play() {
        // Image has no playback, so only video and music are forwarded, and an unset source is
        // skipped.
        video?.play()
        music?.play()
    }

    //暂停媒体文件
    fun pause() {
        video?.pause()
        music?.pause()
    }

    //停止播放媒体文件
    fun stop() {
        video?.stop()
        music?.stop()
    }

    //释放媒体文件资源
    fun release() {
        video?.release()
        music?.release()
    }

    //合并音视频媒体文件
    fun mergeMedia(context: Context, listener: OnFosMediaListener) {
        //视频
        val video = video
        // Copied to locals because the var properties cannot be smart-cast after the null check.
        val path = video?.path
        if (video == null || path == null) {
            listener.onFailure(1)
            return
        }
        val videoVolume = video.volume.value ?: video.defaultVolume
        //音频
        val audioPath = music?.path
        if (audioPath.isNullOrEmpty()) {
            //没有音频,设置了视频音量时处理下音量
            if (video.volume.value == null) {
                listener.path = path
                listener.onSuccess()
            } else {
                FosMediaKit.modifyVideoVolume(path, videoVolume, null, listener)
            }
        } else {
            //音频+视频
            val audioMusic = music
            val audioMusicPath = audioMusic?.path
            if (audioMusic == null || audioMusicPath == null) {
                // Fails with the same code 1 as a missing video.
                listener.onFailure(1)
                return
            }
            val musicVolume = audioMusic.volume.value ?: audioMusic.defaultVolume
            FosMediaKit.mixAudioVideo(path, audioMusicPath, videoVolume, musicVolume, null, listener)
        }

    }

    fun mergeImageMedia(context: Context, listener: OnFosMediaListener) {
        //图片
        val image = image
        val imagePath = image?.path
        if (image == null || imagePath == null) {
            listener.onFailure(1)
            return
        }

        //音频
        Log.e(TAG, "music?.path---" + music?.path)
        Log.e(TAG, "mergeImageMedia  ?.path---" + imagePath)
        val audioPath = music?.path
        if (audioPath.isNullOrEmpty()) {
            // An empty or null music path counts as no music, so the image alone becomes a video.
            FosMediaKit.imageSynthesisVideo(imagePath, null, listener)
        } else {
            //音频+图片
            val audioMusic = music ?: return
            val audioMusicPath = audioMusic.path ?: return
            val musicVolume = audioMusic.volume.value ?: audioMusic.defaultVolume
            FosMediaKit.imageAndMusic(imagePath, musicVolume, audioMusicPath, null, listener)
        }

    }


    fun getVideoDuration(): Int {
        // Returns 0 until the timer has seen the player playing, since only then is duration
        // filled in.
        return video?.timer?.duration ?: 0
    }


    fun isVideoPlaying(): Boolean {
        return video?.isPlaying() ?: false
    }

    fun initVideo(path: String, surfaceHolder: SurfaceHolder, listener: FosMediaTimer.OnMediaDurationListener) {
        // The old video is released before the new one is created and stored.
        this.video?.release()
        FosVideoMedia().apply {
            this.durationListener = listener
            init(path, surfaceHolder)
        }.also {
            this.video = it
        }
    }


    fun initVideoExo(path: String) {
        this.video?.release()
        FosVideoMedia().apply {
            init(path)
        }.also {
            this.video = it
        }
    }

    fun seekToVideo(process: Int) {
        video?.seek(process)
        video?.seek(process)
    }

    fun getMusicDuration(): Int {
        return music?.timer?.duration ?: 0
    }

    fun isMusicPlaying(): Boolean {
        return music?.isPlaying() ?: false
    }

    fun initMusic(path: String, listener: FosMediaTimer.OnMediaDurationListener) {
        this.music?.release()
        FosMusicMedia().apply {
            this.durationListener = listener
            init(path)
        }.also {
            this.music = it
        }
    }

    fun initImage(path: String) {
        this.image?.release()
        FosImageMedia().apply {
            this.path = path
        }.also {
            this.image = it
        }
    }

    fun seekToMusic(process: Int) {
        music?.seek(process)
    }

    fun seekToMusicVolume(volume: Float) {
        Log.e(TAG, "seekToMusicVolume 音量- $volume-$music-")
        // The LiveData value is what a later merge mixes at, while setVolume changes what is heard
        // now on both channels.
        music?.volume?.value = volume
        music?.mediaPlayer?.setVolume(volume, volume)
    }

    fun seekToVideoVolume(volume: Float) {

        Log.e(TAG, "seekToVideoVolume 音量-- $volume-")
        video?.volume?.value = volume
        video?.mediaPlayer?.setVolume(volume, volume)
    }


}
