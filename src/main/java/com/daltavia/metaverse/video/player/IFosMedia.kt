/*
 * Shared playback logic for audio and video: implementers only supply state, and the default
 * methods drive an Android MediaPlayer. Both init and initImage first release the previous player,
 * then build a new player and FosMediaTimer, give the timer this object as its listener, and start
 * playback once asynchronous preparation finishes. Timer callbacks come back through
 * onMediaPlatState and onDurationChange and are forwarded to durationListener. release nulls both
 * player and timer, so pause, stop, play and seek do nothing until the next init.
 */
package com.daltavia.metaverse.video.player

import android.media.MediaPlayer
import android.util.Log
import android.view.SurfaceHolder
import androidx.lifecycle.MutableLiveData

interface IFosMedia : FosMediaTimer.OnMediaDurationListener {

    //文件路径
    var path:String?

    //音频视频默认音量
    val defaultVolume:Float

    //实时音量值
    var volume:MutableLiveData<Float>

    //播放器
    var  mediaPlayer: MediaPlayer?

    //音频播放进度获取器
    var timer: FosMediaTimer?

    //播放进度监听器
    var durationListener: FosMediaTimer.OnMediaDurationListener?

    //执行 block，出错时记录日志，最后总是执行 function
    fun catchFunc(block: () -> Unit, function: () -> Unit) = try {
        block()
    } catch (e: Exception) {
        Log.e("IFosMediaModule", "catchFunc: ", e)
    } finally {
        // Runs even when block throws, so cleanup still happens.
        function()
    }

    //是否正在播放
    fun isPlaying() = mediaPlayer?.isPlaying ?: false

    //初始化，音视频默认沿用上次音量
    fun init(path: String, holder: SurfaceHolder? = null) {
        // Stops and frees any old player before the fields are overwritten.
        release()
        this.path = path
        timer = FosMediaTimer()
        mediaPlayer = MediaPlayer().also {
            timer!!.init(it, this@IFosMedia)
            // Reuses the last volume if one was set, otherwise the default, for the left and right
            // channels.
            with(volume.value?: defaultVolume){
                it.setVolume(this,this)
            }
            holder?.also(it::setDisplay)
            try {
                it.setDataSource(path)
                //准备完成后自动播放
                it.setOnPreparedListener {
                    it.start()
                }
                // Returns at once; start runs later in the prepared listener.
                it.prepareAsync()
            } catch (e: Exception) {
                Log.e("IFosMedia", "init: ", e)
            }
        }
    }

    //初始化，不设置显示界面
    fun initImage(path: String){
        // Same as init, but it never calls setDisplay, so no surface is attached.
        release()
        this.path = path
        timer = FosMediaTimer()
        mediaPlayer = MediaPlayer().also {
            timer!!.init(it, this@IFosMedia)
            with(volume.value?: defaultVolume){
                it.setVolume(this,this)
            }
            try {
                it.setDataSource(path)
                //准备完成后自动播放
                it.setOnPreparedListener {
                    it.start()
                }
                it.prepareAsync()
            } catch (e: Exception) {
                Log.e("IFosMedia", "init: ", e)
            }
        }
    }

    //暂停
    fun pause() {
        mediaPlayer?.pause()
    }

    //停止
    fun stop() {
        mediaPlayer?.stop()
    }

    //开始
    fun play() {
        mediaPlayer?.start()
    }

    //跳转
    fun seek(position:Int){
        mediaPlayer ?: return
        // Position is a percentage. Long math keeps position times duration from overflowing Int.
        // For example, a duration of 200000 ms and a position of 25 seek to 50000 ms. With no
        // timer, the seek goes to 0.
        with(timer?.duration?:0){
            //position 0-100
            //播放总时长
            //限定播放器至该条目的一个百分比位置
            mediaPlayer!!.seekTo((position.toLong() * this / 100).toInt())
        }
    }

    override fun onMediaPlatState(isPlaying: Boolean) {
        durationListener?.onMediaPlatState(isPlaying)
    }

    override fun onDurationChange(position: Int, duration: Int) {
        durationListener?.onDurationChange(position,duration)
    }

    //释放计时器与播放器
    fun release(){
        catchFunc({
            timer?.release()
            mediaPlayer?.let {
                it.stop()
                it.release()
            }
        },{
            // Cleared in finally so the fields end up null even if stop throws.
            mediaPlayer = null
            timer = null
        })
    }

}
