/*
 * Runs FFmpeg edits: mixing music into a video, changing video volume, overlaying a watermark, and
 * turning an image, with or without music, into a video. Each task makes the DCIM/Fos/Video
 * folder, stores the output path on the listener, builds a FosFFmpegCmd and runs it with duration
 * 10. Because the path is stored on the listener, reusing one listener for a second task
 * overwrites the first task's path.
 */
package com.daltavia.sdk.media.ffmpeg

import android.media.MediaMetadataRetriever
import android.os.Environment
import java.io.File

object FosMediaKit {
    private const val TAG = "FosMediaKit"
    /**
     * 取消所有正在进行的请求
     */
    fun exit(){
        FosFFmpeg.exit()
    }
    /**
     * 合并视频与背景音乐混音
     */
    fun mixAudioVideo(videoPath: String,musicPath: String,
                      videoVolume: Float,bgMusicVolume: Float,outPutPath: String?,
                      listener: OnFosMediaListener){

        // Creates DCIM/Fos and then DCIM/Fos/Video, each only when it is missing; every task below
        // repeats these steps.
        val fileDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()+ File.separator +"Fos")
        if (!fileDir.exists()) fileDir.mkdirs()
        val videoDir = File(fileDir,"Video")
        if (!videoDir.exists()) videoDir.mkdirs()

        // A null or empty outPutPath falls back to <current millis>.mp4 inside the Video folder.
        // The chosen path also becomes the last FFmpeg argument.
        if (outPutPath.isNullOrEmpty())
            listener.path = "${videoDir.path}/${System.currentTimeMillis()}.mp4"
        else listener.path = outPutPath

        // The filter graph reads the video's own audio stream 0:a:0, so it is used only when
        // metadata reports audio. Otherwise no -map is given, and FFmpeg's default stream
        // selection takes the audio from the music file.
        if (hasAudioTrack(videoPath)) {
            // Scales each audio input by its factor, for example 0.5 halves the original sound. It
            // then restarts the music's timestamps, loops the music endlessly, and mixes both,
            // ending when the video's audio ends.
            val filterComplex =
                    "[0:a:0]volume=$videoVolume[mv_audio];" +
                    "[1:a:0]volume=$bgMusicVolume,asetpts=N/SR/TB,aloop=loop=-1:size=2e+09[ring_audio];" +
                    "[mv_audio][ring_audio]amix=inputs=2:duration=first:dropout_transition=0"
            // Only the first video stream is mapped and copied without re-encoding; the graph's
            // unlabelled mixed output is added and encoded as AAC.
            FosFFmpegCmd()
                .append("ffmpeg")
                .append("-i").append(videoPath).append("-i").append(musicPath)
                .append("-filter_complex").append(filterComplex).append("-map").append("0:v:0")
                .append("-c:v").append("copy").append("-c:a").append("aac").append(listener.path)
                .exec(10,listener)
        }else {
            // -strict experimental lets FFmpeg builds that flag their AAC encoder as experimental
            // use it.
            FosFFmpegCmd()
                .append("ffmpeg")
                .append("-i").append(videoPath).append("-i").append(musicPath)
                .append("-c:v").append("copy")
                .append("-c:a").append("aac").append("-strict").append("experimental").append(listener.path)
                .exec(10,listener)
        }
    }

    /**
     * 调节视频的音量
     */
    fun modifyVideoVolume(videoPath: String,videoVolume: Float,outPutPath: String?,
                          listener: OnFosMediaListener){

        val fileDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()+ File.separator +"Fos")
        if (!fileDir.exists()) fileDir.mkdirs()
        val videoDir = File(fileDir,"Video")
        if (!videoDir.exists()) videoDir.mkdirs()

        if (outPutPath.isNullOrEmpty())
            listener.path = "${videoDir.path}/${System.currentTimeMillis()}.mp4"
        else listener.path = outPutPath

        // The volume filter multiplies amplitude by videoVolume, so 2.0 doubles it and 0.0
        // silences it; the video is copied and only audio is re-encoded.
        FosFFmpegCmd()
                .append("ffmpeg")
                .append("-i").append(videoPath)
                .append("-af").append("volume=$videoVolume")
                .append("-vcodec").append("copy").append("-acodec").append("aac").append(listener.path)
                .exec(10,listener)
    }
    /**
     * 视频加入水印
     */
    fun addWaterVideo(videoPath: String,waterPath: String,outPutPath: String?,
                          listener: OnFosMediaListener){

        val fileDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()+ File.separator +"Fos")
        if (!fileDir.exists()) fileDir.mkdirs()
        val videoDir = File(fileDir,"Video")
        if (!videoDir.exists()) videoDir.mkdirs()

        if (outPutPath.isNullOrEmpty())
            listener.path = "${videoDir.path}/${System.currentTimeMillis()}.mp4"
        else listener.path = outPutPath

        // Places the watermark's bottom-right corner on the video's bottom-right corner, for
        // example x = 1920 - 200 = 1720 for a 200-pixel-wide image.
        FosFFmpegCmd()
                .append("ffmpeg")
                .append("-i").append(videoPath)
                .append("-i").append(waterPath)
                .append("-filter_complex").append("overlay=main_w-overlay_w:main_h-overlay_h")
                .append(listener.path)
                .exec(10,listener)
    }

    /**
     * 检查视频文件是否含有音频轨道
     */
    fun hasAudioTrack(path: String): Boolean {
        var hasAudio = false
        // Any exception while opening or reading the file is swallowed, so an unreadable path
        // counts as having no audio. A null or non-"yes" metadata value also gives false.
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(path)
            hasAudio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO), ignoreCase = true)
        } catch (e: Exception) {
        }
        return hasAudio
    }

    /**
     * 图片加入音乐合成视频
     */
    fun imageAndMusic(imagePath: String,musicVolume: Float,musicPath: String,outPutPath: String?
                      ,listener: OnFosMediaListener){
        val fileDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()+ File.separator +"Fos")
        if (!fileDir.exists()) fileDir.mkdirs()
        val videoDir = File(fileDir,"Video")
        if (!videoDir.exists()) videoDir.mkdirs()

        if (outPutPath.isNullOrEmpty())
            listener.path = "${videoDir.path}/${System.currentTimeMillis()}.mp4"
        else listener.path = outPutPath

        // -loop 1 repeats the image, and -t 15 before -i limits that input to 15 seconds. -ss 0 -t
        // 15 after the inputs caps the output at 15 seconds. The volume factor applies to the
        // music, and the frame is scaled to 640x480.
        FosFFmpegCmd()
                .append("ffmpeg")
                .append("-loop").append(1).append("-t").append("15")
                .append("-i").append(imagePath)
                .append("-i").append(musicPath)
                .append("-ss").append(0).append("-t").append(15)
                .append("-c:v").append("libx264")
                .append("-c:a").append("aac").append("-strict").append("experimental").append("-b:a").append("64k")
                .append("-af").append("volume=$musicVolume")
                .append("-vf").append("scale=640:480")
                .append(listener.path)
                .exec(10,listener)
    }

    /**
     * 图片转视频
     */
    fun imageSynthesisVideo(imagePath: String,outPutPath: String?,listener: OnFosMediaListener){
        val fileDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()+ File.separator +"Fos")
        if (!fileDir.exists()) fileDir.mkdirs()
        val videoDir = File(fileDir,"Video")
        if (!videoDir.exists()) videoDir.mkdirs()

        if (outPutPath.isNullOrEmpty())
            listener.path = "${videoDir.path}/${System.currentTimeMillis()}.mp4"
        else listener.path = outPutPath

        // Loops the image into a 5-second H.264 clip at 1920x1080, with the pixel format set to
        // yuv420p rather than taken from the image.
        FosFFmpegCmd()
                .append("ffmpeg")
                .append("-loop").append("1")
                .append("-i").append(imagePath)
                .append("-t").append("5")
                .append("-c:v").append("libx264")
                .append("-pix_fmt").append("yuv420p")
                .append("-s").append("1920x1080")
                .append(listener.path)
                .exec(10,listener)
    }
}
