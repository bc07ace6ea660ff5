/*
 * Shows a SurfaceView on a secondary Display as a Presentation and tells an OnXRViewListener when
 * its surface is created, is ready for Unity, is destroyed, or is not created in time. When the
 * surface appears, an intro video from the assets is played into it. Readiness (isUnityCanRun plus
 * onXRViewReady) follows when the video completes, when stopVideo is called, or after
 * START_VIDEO_TIME if no video could start. The MediaPlayer lives in the companion object, so
 * every XRView in the process shares it.
 */
package com.daltavia.ar.unity.presentation

import android.app.Presentation
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager

class XRView(
    private val outsideContext: Context,
    display: Display,
    private val listener: OnXRViewListener
) : Presentation(outsideContext, display) {

    interface OnXRViewListener {
        fun onXRViewCreateFailed()
        fun onXRViewCreated(surface: Surface?)
        fun onXRViewReady(surface: Surface?)
        fun onXRViewDestroyed(surface: Surface?)
    }

    private val handler = Handler(Looper.getMainLooper())

    private lateinit var surfaceView: SurfaceView
    var surface: Surface? = null
        private set
    var isUnityCanRun: Boolean = false
        private set
    private var videoFileDescriptor: AssetFileDescriptor? = null
    private var isPlayVideo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Watchdog: if no surface has arrived after CHECK_SURFACE_TIME (3 s) and the presentation
        // is still showing, failure is reported; if the dialog was dismissed meanwhile, nothing is
        // reported.
        handler.postDelayed({
            if (surface == null && isShowing) {
                isUnityCanRun = false
                listener.onXRViewCreateFailed()
            }
        }, CHECK_SURFACE_TIME)

        surfaceView = SurfaceView(outsideContext)
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {

            override fun surfaceCreated(holder: SurfaceHolder) {
                surface = holder.surface
                listener.onXRViewCreated(surface)

                // isPlayVideo records whether playback actually started, and stopVideo does
                // nothing while it is false.
                isPlayVideo = startVideo(holder)
                if (isPlayVideo) return

                // Without a video, readiness is deferred by START_VIDEO_TIME (5 s); readyXRView
                // rechecks the surface then, so a surface destroyed meanwhile produces no ready
                // call.
                surfaceView.handler.postDelayed({
                    readyXRView()
                }, START_VIDEO_TIME)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                Log.i(TAG, "surfaceChanged: size = $width x $height")
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                isUnityCanRun = false
                listener.onXRViewDestroyed(surface)
            }
        })

        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContentView(surfaceView)
    }

    /**
     * Prefers the asset StartVideo.mp4 and falls back to the default asset, then plays it on the
     * holder. Returns false when neither asset opens or any player step throws; in that case the
     * shared player is released and set to null. On completion the player is released and the view
     * is marked ready.
     */
    private fun startVideo(holder: SurfaceHolder): Boolean {

        val descriptor = runCatching {
            outsideContext.assets.openFd(START_VIDEO_CUSTOM)
        }.getOrNull()

        // A failure to open the custom file is swallowed above, so only a failure to open the
        // fallback aborts here, logged with the default name.
        videoFileDescriptor = runCatching {
            descriptor ?: outsideContext.assets.openFd(START_VIDEO_FILE)
        }.onFailure {
            Log.e(TAG, "startVideo: FileDescriptor error. $START_VIDEO_FILE", it)
            return false
        }.getOrNull() ?: run {
            Log.e(TAG, "startVideo: video not found. $START_VIDEO_FILE")
            return false
        }

        // Reuses the companion-held player if another XRView left one behind.
        if (mediaPlayer == null) mediaPlayer = MediaPlayer()

        mediaPlayer?.setOnCompletionListener {
            Log.i(TAG, "startVideo: setOnCompletionListener")
            releasePlayer()
            readyXRView()
        }

        return runCatching {
            mediaPlayer?.setDisplay(holder)
            // reset puts a reused player back into the idle state that setDataSource requires.
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(videoFileDescriptor!!)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        }.onFailure {
            mediaPlayer?.release()
            mediaPlayer = null
        }.isSuccess
    }

    /**
     * Ends the intro early but keeps readiness no sooner than START_VIDEO_TIME of playback
     * position. Example: stopped at 1200 ms, readyXRView runs after 3800 ms; at 7000 ms it runs at
     * once. If the position can't be read, the duration defaults to 5000, so readiness is
     * immediate.
     */
    fun stopVideo() {
        // This has no effect when no player exists or the video was already stopped.
        mediaPlayer ?: return
        if (!isPlayVideo) return
        isPlayVideo = false

        val duration = runCatching { mediaPlayer!!.currentPosition }.getOrNull()?.toLong()
            ?: START_VIDEO_TIME

        releasePlayer()

        if (duration < START_VIDEO_TIME) {
            handler.postDelayed({
                readyXRView()
            }, START_VIDEO_TIME - duration)
        } else {
            readyXRView()
        }
    }

    /**
     * Only signals while the surface still exists and is valid, so a destroyed surface never
     * produces onXRViewReady.
     */
    private fun readyXRView() {
        if (surface?.isValid != true) return
        isUnityCanRun = true
        listener.onXRViewReady(surface)
    }

    // Keeps re-posting itself until Unity is allowed to run or the surface is gone.
    private fun releasePlayer() {
        // Once readyXRView has set isUnityCanRun, this early return is what ends the repeat loop.
        if (isUnityCanRun) return

        handler.postDelayed({
            Log.e(TAG, "releasePlayer: descriptor", runCatching { videoFileDescriptor?.close() }.exceptionOrNull())
            Log.e(TAG, "releasePlayer: release", runCatching { mediaPlayer?.release() }.exceptionOrNull())
            if (surface?.isValid == true) releasePlayer()
        }, 250)
    }

    fun isVideoPlaying(): Boolean = isPlayVideo

    companion object {
        private const val TAG = "[FosXR]XRView"
        private const val START_VIDEO_FILE = "start_video_default.mp4"
        private const val START_VIDEO_CUSTOM = "StartVideo.mp4"
        private const val START_VIDEO_TIME = 5000L
        private const val CHECK_SURFACE_TIME = 3000L
        /**
         * Kept in the companion, so one player is shared across all XRView instances and outlives
         * any single one.
         */
        private var mediaPlayer: MediaPlayer? = null
    }
}
