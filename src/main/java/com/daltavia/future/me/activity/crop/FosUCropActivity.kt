/*
 * Runs a photo-cropping screen built on uCrop's crop view and reports the cropped file back to the
 * caller. onUiCreate wires the load listener and the two buttons; onUiReady then reads the input
 * and output URIs and every display option from the launching intent, and lays a touch-absorbing
 * view over the photo box. When the image finishes loading, the overlay stops taking clicks and
 * the crop view fades in. Finishing starts an asynchronous crop, whose callback sets the activity
 * result and the shared static resultUrl before closing. Every failure path sets result code 96
 * with the throwable attached and closes the screen.
 */
package com.daltavia.future.me.activity.crop

import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daltavia.future.me.databinding.FosFutureActivityClipPhotoBinding
import com.daltavia.kit.component.base.delegate.FosDelegateActivity
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.yalantis.ucrop.R
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.model.AspectRatio
import com.yalantis.ucrop.view.TransformImageView

class FosUCropActivity : FosDelegateActivity<FosFutureActivityClipPhotoBinding>() {

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun createFosNavModule(): IFosNavModule? {
        return null
    }

    override fun handleBackPressed(): Boolean {
        return true
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // Registered here, before onUiReady loads the image, so onLoadComplete and onLoadFailure
        // are not missed.
        bind.ucrop.cropImageView.setTransformImageListener(mImageListener)
        bind.tvBack.setOnClickListener {
            // The shared static is cleared so a reader after this screen closes does not pick up
            // an earlier crop. No setResult call is made, so the caller receives Android's default
            // RESULT_CANCELED.
            resultUrl = null
            finish()
        }
        bind.tvFinish.setOnClickListener {
            cropAndSaveImage()
        }
    }

    override fun onObserver() {

    }

    override fun onUiReady() {
        // Image and options are set up first. If the input is missing, setImageData has already
        // called finish(), but the blocking view is still added below.
        setImageData(intent)
        addBlockingView()
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }


    /**
     * Stops any running transform animation, such as the wrap-to-crop-bounds animation, while the
     * activity is not visible.
     */
    override fun onStop() {
        super.onStop()
        bind.ucrop.cropImageView.cancelAllAnimations()
    }

    private var mBlockingView: View? = null
    /**
     * Creates the overlay view only once and reuses it afterwards. While clickable, it takes every
     * touch on the photo box, so the user cannot move the image before it has loaded.
     * onLoadComplete later turns clicking off.
     */
    private fun addBlockingView() {
        if (mBlockingView == null) {
            mBlockingView = View(this)
            val rlp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            rlp.addRule(RelativeLayout.BELOW, R.id.toolbar)
            mBlockingView?.layoutParams = rlp
            mBlockingView?.isClickable = true
        }
        val layout: ConstraintLayout = findViewById(com.daltavia.future.me.R.id.ucrop_photobox)
        layout.addView(mBlockingView)
    }

    private fun cropAndSaveImage() {
        // Blocks gestures again so the image cannot be moved while the asynchronous crop is
        // running.
        mBlockingView?.isClickable = true
        bind.viewLoading.visibility = View.VISIBLE
        // The crop runs asynchronously with the format and quality that processOptions read. Only
        // one of the two callbacks runs, and each one hides the loading view and closes the
        // activity.
        bind.ucrop.cropImageView.cropAndSaveImage(
            mCompressFormat,
            mCompressQuality,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    // Also stored in the companion field, so code that outlives this activity can
                    // read the last result without going through the result intent.
                    resultUrl = resultUri
                    setResultUri(
                        resultUri,
                        bind.ucrop.cropImageView.targetAspectRatio,
                        offsetX,
                        offsetY,
                        imageWidth,
                        imageHeight
                    )
                    bind.viewLoading.visibility = View.GONE
                    finish()
                }

                override fun onCropFailure(t: Throwable) {
                    setResultError(t)
                    bind.viewLoading.visibility = View.GONE
                    finish()
                }
            })
    }


    /**
     * Packs the crop outcome into the result intent. The aspect ratio is the crop view's current
     * target ratio, and the offsets and size come from the crop callback.
     */
    private fun setResultUri(
        uri: Uri,
        resultAspectRatio: Float,
        offsetX: Int,
        offsetY: Int,
        imageWidth: Int,
        imageHeight: Int
    ) {
        setResult(
            RESULT_OK, Intent()
                .putExtra("com.yalantis.ucrop.sample.OutputUri", uri)
                .putExtra("com.yalantis.ucrop.sample.CropAspectRatio", resultAspectRatio)
                .putExtra("com.yalantis.ucrop.sample.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.sample.ImageHeight", imageHeight)
                .putExtra("com.yalantis.ucrop.sample.OffsetX", offsetX)
                .putExtra("com.yalantis.ucrop.sample.OffsetY", offsetY)
        )
    }

    private fun setResultError(throwable: Throwable) {
        // The throwable travels as a Serializable extra under the error key, with the custom
        // result code 96 rather than RESULT_CANCELED.
        setResult(96, Intent().putExtra("com.yalantis.ucrop.sample.Error", throwable))
    }

    /**
     * This method extracts all data from the incoming intent and setups views properly.
     */
    private fun setImageData(intent: Intent) {
        // Both URIs must be present. A missing one leads to the error branch below with uCrop's
        // "input data is absent" message.
        val inputUri = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.sample.InputUri")
        val outputUri = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.sample.OutputUri")
        processOptions(intent)
        if (inputUri != null && outputUri != null) {
            try {
                // Loading problems that throw here are reported as an error result. Failures
                // during the asynchronous load arrive later through mImageListener.onLoadFailure
                // instead.
                bind.ucrop.cropImageView.setImageUri(inputUri, outputUri)
            } catch (e: Exception) {
                setResultError(e)
                finish()
            }
        } else {
            setResultError(NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)))
            finish()
        }
    }

    /**
     * These defaults (JPEG, quality 90) apply until processOptions replaces them from the intent.
     */
    private var mCompressFormat = DEFAULT_COMPRESS_FORMAT
    private var mCompressQuality = DEFAULT_COMPRESS_QUALITY

    private fun processOptions(intent: Intent) {   // Crop image view options
        val compressionFormatName = intent.getStringExtra("com.yalantis.ucrop.sample.CompressionFormatName")
        var format: Bitmap.CompressFormat? = null
        if (!TextUtils.isEmpty(compressionFormatName)) {
            // The extra must exactly match a Bitmap.CompressFormat constant name: "PNG" gives PNG,
            // while an unknown name makes valueOf throw IllegalArgumentException, which nothing
            // here catches. An empty or missing name falls back to JPEG.
            format = Bitmap.CompressFormat.valueOf(compressionFormatName!!)
        }
        mCompressFormat = format ?: DEFAULT_COMPRESS_FORMAT
        // Without the extra the quality stays at 90. The value is handed to the crop call
        // unchanged.
        mCompressQuality = intent.getIntExtra("com.yalantis.ucrop.sample.CompressionQuality", DEFAULT_COMPRESS_QUALITY)

        bind.ucrop.cropImageView.setMaxBitmapSize(
            intent.getIntExtra(
                "com.yalantis.ucrop.sample.MaxBitmapSize",
                0
            )
        )
        bind.ucrop.cropImageView.setMaxScaleMultiplier(
            intent.getFloatExtra(
                "com.yalantis.ucrop.sample.MaxScaleMultiplier",
                10f
            )
        )
        // The extra is an Int in milliseconds and is widened to Long for the view, with a default
        // of 500 ms.
        bind.ucrop.cropImageView.setImageToWrapCropBoundsAnimDuration(
            intent.getIntExtra(
                "com.yalantis.ucrop.sample.ImageToCropBoundsAnimDuration",
                500
            ).toLong()
        )

        // Overlay view options
        val overlayView = bind.ucrop.overlayView
        // Each overlay setting below reads one intent extra and falls back to a uCrop resource
        // value or a literal default. For example, the crop grid defaults to 2 rows and 2 columns,
        // and the frame and grid are shown by default.
        overlayView.setFreestyleCropEnabled(
            intent.getBooleanExtra(
                "com.yalantis.ucrop.sample.FreeStyleCrop",
                false
            )
        )
        overlayView.setDimmedColor(
            intent.getIntExtra(
                "com.yalantis.ucrop.sample.DimmedLayerColor",
                ContextCompat.getColor(this, R.color.ucrop_color_default_dimmed)
            )
        )
        overlayView.setCircleDimmedLayer(
            intent.getBooleanExtra(
                "com.yalantis.ucrop.sample.CircleDimmedLayer",
                false
            )
        )
        overlayView.setShowCropFrame(
            intent.getBooleanExtra(
                "com.yalantis.ucrop.sample.ShowCropFrame",
                true
            )
        )
        overlayView.setCropFrameColor(
            intent.getIntExtra(
                "com.yalantis.ucrop.sample.CropFrameColor",
                ContextCompat.getColor(this, R.color.ucrop_color_default_crop_frame)
            )
        )
        overlayView.setCropFrameStrokeWidth(
            intent.getIntExtra(
                "com.yalantis.ucrop.sample.CropFrameStrokeWidth",
                overlayView.resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)
            )
        )
        overlayView.setShowCropGrid(
            intent.getBooleanExtra(
                "com.yalantis.ucrop.sample.ShowCropGrid",
                true
            )
        )
        overlayView.setCropGridRowCount(
            intent.getIntExtra(
                "com.yalantis.ucrop.sample.CropGridRowCount",
                2
            )
        )
        overlayView.setCropGridColumnCount(
            intent.getIntExtra(
                "com.yalantis.ucrop.sample.CropGridColumnCount",
                2
            )
        )
        overlayView.setCropGridColor(
            intent.getIntExtra(
                "com.yalantis.ucrop.sample.CropGridColor",
                ContextCompat.getColor(this, R.color.ucrop_color_default_crop_grid)
            )
        )
        overlayView.setCropGridCornerColor(
            intent.getIntExtra(
                "com.yalantis.ucrop.sample.CropGridCornerColor",
                ContextCompat.getColor(this, R.color.ucrop_color_default_crop_grid)
            )
        )
        overlayView.setCropGridStrokeWidth(
            intent.getIntExtra(
                "com.yalantis.ucrop.sample.CropGridStrokeWidth",
                overlayView.resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)
            )
        )

        // Aspect ratio options
        val aspectRatioX = intent.getFloatExtra("com.yalantis.ucrop.sample.AspectRatioX", -1f)
        val aspectRatioY = intent.getFloatExtra("com.yalantis.ucrop.sample.AspectRatioY", -1f)
        val aspectRatioSelectedByDefault = intent.getIntExtra("com.yalantis.ucrop.sample.AspectRatioSelectedByDefault", 0)
        val aspectRatioList = intent.getParcelableArrayListExtra<AspectRatio>("com.yalantis.ucrop.sample.AspectRatioOptions")
        // An explicit X and Y ratio takes priority over the list. For example, 16 and 9 give
        // 1.777…; 0 and 0 give NaN, which is turned into 0f.
        if (aspectRatioX >= 0 && aspectRatioY >= 0) {
            val targetAspectRatio = aspectRatioX / aspectRatioY
            bind.ucrop.cropImageView.setTargetAspectRatio(if (java.lang.Float.isNaN(targetAspectRatio)) 0f else targetAspectRatio)
        } else if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size) {
            val targetAspectRatio = aspectRatioList[aspectRatioSelectedByDefault].aspectRatioX / aspectRatioList[aspectRatioSelectedByDefault].aspectRatioY
            bind.ucrop.cropImageView.setTargetAspectRatio(if (java.lang.Float.isNaN(targetAspectRatio)) 0f else targetAspectRatio)
        } else {
            // Neither explicit values nor a usable list entry were supplied, so the target ratio
            // is set to 0f.
            bind.ucrop.cropImageView.setTargetAspectRatio(0f)
        }

        // Result bitmap max size options
        val maxSizeX = intent.getIntExtra("com.yalantis.ucrop.sample.MaxSizeX", 0)
        val maxSizeY = intent.getIntExtra("com.yalantis.ucrop.sample.MaxSizeY", 0)
        // Both limits must be positive; if only one is given, neither is applied.
        if (maxSizeX > 0 && maxSizeY > 0) {
            bind.ucrop.cropImageView.setMaxResultImageSizeX(maxSizeX)
            bind.ucrop.cropImageView.setMaxResultImageSizeY(maxSizeY)
        }
    }

    private val mImageListener: TransformImageView.TransformImageListener = object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {
            // Fades the crop container to full opacity over 300 ms. The interpolator is assigned
            // to the animator that setDuration returns, which is the same animator the fade uses.
            bind.ucrop.animate().alpha(1f)
                .setDuration(300)
                .interpolator = AccelerateInterpolator()
            // The image is now ready, so touches are allowed through to the crop view.
            if (mBlockingView != null) mBlockingView?.isClickable = false
        }

        // Asynchronous load errors get the same error result and close as the failure paths in
        // setImageData.
        override fun onLoadFailure(e: Exception) {
            setResultError(e)
            finish()
        }

        override fun onRotate(currentAngle: Float) {}

        override fun onScale(currentScale: Float) {}
    }

    companion object {
        const val DEFAULT_COMPRESS_QUALITY = 90
        val DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG

        /**
         * Runs once when the class is first loaded, before any instance exists, so vector
         * drawables from resources are enabled for every instance.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Shared across all instances and kept after the activity finishes. It is set only on a
         * successful crop and cleared only by the back button.
         */
        var resultUrl: Uri? = null
    }
}
