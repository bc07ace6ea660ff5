/*
 * Shows a full-screen preview of the file path passed in the launching intent's "path" extra. A
 * path the file-type helper classifies as video plays in the VideoView. Any other path is decoded
 * as a bitmap into the image view. The unused view is hidden in both cases. Playback stops when
 * the screen pauses, and both the back view and system back close the screen.
 */
package com.daltavia.metaverse.video.activity.video

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import com.daltavia.kit.component.base.delegate.FosDelegateActivity
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.helper.io.FileTypeHelper
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoActivityMixBinding
import android.widget.SeekBar

class MixActivity : FosDelegateActivity<FosMetaverseVideoActivityMixBinding>(),SeekBar.OnSeekBarChangeListener {
    private var videoPath = ""
    override fun createFosNavModule(): IFosNavModule? {
        return null
    }

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes the literal string "null" through toString(), not a null value.
        videoPath = intent.getStringExtra("path").toString()
        Log.e(TAG,"videoPath-----"+videoPath)
        if (FileTypeHelper.isVideo(videoPath)){
            bind.videoView.visibility = View.VISIBLE
            bind.ivPhoto.visibility = View.GONE
            initVidoPlayer()
        }else{
            bind.videoView.visibility = View.GONE
            bind.ivPhoto.visibility = View.VISIBLE
            // decodeFile returns null for an unreadable or non-image file, which leaves the image
            // view empty.
            val mBitmap = BitmapFactory.decodeFile(videoPath)
            bind.ivPhoto.setImageBitmap(mBitmap)
        }
        bind.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onObserver() {

    }

    override fun onUiReady() {

    }

    override fun onUiPause() {
        // Playback does not resume by itself after the screen comes back, because start is only
        // called from initVidoPlayer during onUiCreate.
        bind.videoView.stopPlayback()
    }

    override fun onUiDestroy() {

    }

    override fun handleBackPressed(): Boolean {
        finish()
        return true
    }


    private fun initVidoPlayer(){
        bind.videoView.setVideoPath(videoPath)
        bind.videoView.start()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
    companion object {
        private const val TAG = "MixActivity"
    }
}
