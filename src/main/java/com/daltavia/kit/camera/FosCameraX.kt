/*
 * Drives the camera through CameraX. onPreviewStart asynchronously gets the ProcessCameraProvider,
 * builds a Preview use case, registers this object as its surface provider and binds it to this
 * object as lifecycle owner. onSurfaceRequested then gives CameraX a Surface wrapping the render
 * manager's camera SurfaceTexture. Resolution lists come from the bound camera, so they exist only
 * after binding, while getCameraXSize queries the provider directly to pick the default request
 * size. All sizes produced here pass through switchSize while IS_SWITCH_SIZE is true.
 */
package com.daltavia.kit.camera

import android.content.Context
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.daltavia.kit.camera.constants.CameraType
import com.daltavia.kit.camera.data.FosSize
import com.daltavia.kit.camera.internal.FosHandlerCamera
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class FosCameraX(context: Context) : FosHandlerCamera(context),
    Preview.SurfaceProvider, LifecycleOwner {
    companion object {
        private const val TAG = "FosCameraX"

        private const val RATIO_4_3_VALUE = 4.0 / 3.0

        private const val RATIO_16_9_VALUE = 16.0 / 9.0

        private val DEFAULT_QUALITY = Quality.HD

        private const val IS_SWITCH_SIZE = true
    }

    /**
     * Set only by a successful bindToLifecycle; getSupportResolution returns null while it is
     * still null.
     */
    private var androidCameraX: Camera? = null

    override fun <T> onPreviewStart(cameraView: T) {
        Log.i(TAG, "onPreviewStart: 开始预览 ---------------------------")
        // The listener runs on the main executor once the provider future completes, so binding
        // happens after this method has already returned.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(Runnable {
            //得到ProcessCameraProvider对象
            val cameraProvider = cameraProviderFuture.get()
            //创建相机选择
            val cameraSelector =
                if (cameraRequest.cameraType == CameraType.BACK) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA

            // The display rotation is only logged; the preview's target rotation is fixed at
            // ROTATION_90 below.
            val displayRotation = if (cameraView is View) cameraView.display.rotation else 0
            Log.i(
                TAG,
                "${cameraRequest.size} ,${cameraRequest.size.isEmpty()} ,${displayRotation} onPreviewStart"
            )
            //创建预览

            val preview = Preview.Builder()
                .setTargetResolution(
                    Size(
                        cameraRequest.size.height,
                        cameraRequest.size.width
                    )
                )
                .setTargetRotation(Surface.ROTATION_90)
                .build()
            preview.setSurfaceProvider(this)
            try {
                // Unbinding first leaves this preview as the only use case bound to the provider.
                cameraProvider.unbindAll()
                androidCameraX = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview
                )
            } catch (ex: Exception) {
                // Any binding failure closes the handler, and this call leaves androidCameraX
                // unassigned.
                Log.e(
                    TAG,
                    "onCameraOpe: ",
                    ex
                )
                close()
            }
        }, ContextCompat.getMainExecutor(context))
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // Without a camera SurfaceTexture from the render manager the request only gets logged and
        // is never given a surface.
        getRenderManager()?.getCameraSurfaceTexture()?.also {
            request.setTransformationInfoListener(
                ContextCompat.getMainExecutor(context)
            ) { info: SurfaceRequest.TransformationInfo ->
                Log.e(
                    TAG,
                    "onSurfaceRequested: ${info.rotationDegrees} ,${info.targetRotation}"
                )
            }
            val surface = Surface(it)
            // The result callback runs once CameraX is finished with the surface; it closes the
            // handler and then releases the Surface wrapper.
            request.provideSurface(
                surface,
                ContextCompat.getMainExecutor(context)
            ) {
                close()
                surface.release()
            }
        } ?: Log.e(TAG, "onSurfaceRequested: surface texture is null.")
    }

    override fun getSupportResolution(): List<FosSize>? {
        val camera = androidCameraX
        Log.i(TAG, "getSupportResolution: $camera")
        // Each supported quality adds one entry only if its resolution is non-null and
        // convertFosSize maps it; other qualities are skipped.
        return camera?.let { _camera ->
            val qualities = QualitySelector.getSupportedQualities(_camera.cameraInfo)
            buildList {
                for (quality in qualities) {
                    Log.d(TAG, "getSupportResolution: quality = $quality")
                    QualitySelector.getResolution(_camera.cameraInfo, quality)?.let { size ->
                        convertFosSize(size, quality)?.also { add(it) }
                    }
                }
            }
        }
    }

    override fun getDefaultRequestBuilder(): FosCameraRequest.Builder {
        val builder = FosCameraRequest.Builder()
            .setCameraType(CameraType.BACK)
            .setRenderMode(FosCameraRequest.RenderMode.OPENGL)
            .setAudioSource(FosCameraRequest.AudioSource.SOURCE_SYS_MIC)
            .setAspectRatio(true)
            .setCaptureRawImage(false)
            .setRawPreviewData(false)
        // getCameraXSize blocks on the provider future, so this call waits for CameraX to
        // initialize; if no HD size is found the request size becomes 0x0.
        val size = getCameraXSize(CameraType.BACK, DEFAULT_QUALITY)

        if (size != null) {
            builder.setSize(size)
        } else {
            builder.setSize(FosSize(0, 0))
        }
        return builder
    }

    /**
     * Maps the six named qualities to a FosSize labelled with quality and dimensions, e.g. HD at
     * 1280x720 gets the label HD(1280*720); any other quality yields null.
     */
    private fun convertFosSize(size: Size, quality: Quality): FosSize? =
        when (quality) {
            Quality.SD -> {
                FosSize(
                    size.width,
                    size.height,
                    "SD(${size.width}*${size.height})",
                )
            }

            Quality.HD -> {
                FosSize(
                    size.width,
                    size.height,
                    "HD(${size.width}*${size.height})",
                )
            }

            Quality.FHD -> {
                FosSize(
                    size.width,
                    size.height,
                    "FHD(${size.width}*${size.height})",
                )
            }

            Quality.UHD -> {
                FosSize(
                    size.width,
                    size.height,
                    "UHD(${size.width}*${size.height})",
                )
            }

            Quality.LOWEST -> {
                FosSize(
                    size.width,
                    size.height,
                    "LOWEST(${size.width}*${size.height})",
                )
            }

            Quality.HIGHEST -> {
                FosSize(
                    size.width,
                    size.height,
                    "HIGHEST(${size.width}*${size.height})",
                )
            }

            else -> null
        }?.let { fosSize ->
            if (IS_SWITCH_SIZE) {
                fosSize.switchSize()
            }
            fosSize
        }

    fun getCameraXSize(cameraType: CameraType, quality: Quality): FosSize? {
        val cameraSelector =
            if (cameraType == CameraType.BACK) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        val cameraInfoList = cameraSelector.filter(cameraProviderFuture.get().availableCameraInfos)
        // Only the first matching camera is considered
        for (cameraInfo in cameraInfoList) {
            // A null resolution from the first matching camera ends the search with null instead
            // of trying the next camera.
            val size = QualitySelector.getResolution(cameraInfo, quality) ?: return null
            return convertFosSize(size, quality)
        }
        return null
    }

    /**
     * SD maps to 4:3 and HD, FHD and UHD to 16:9; LOWEST, HIGHEST and any other quality throw.
     */
    private fun getAspectRatio(quality: Quality): Int = when (quality) {
        Quality.UHD, Quality.FHD, Quality.HD -> AspectRatio.RATIO_16_9
        Quality.SD -> AspectRatio.RATIO_4_3
        else -> throw UnsupportedOperationException()
    }

    fun getAspectRatio(width: Int, height: Int): Int {
        // Dividing the long side by the short side makes orientation irrelevant: 1920x1080 gives
        // about 1.778, nearer 16:9, while 640x480 gives 1.333, exactly 4:3.
        val previewRatio = width.coerceAtLeast(height).toDouble() / width.coerceAtMost(height)
        // Ties go to 4:3. A zero short side makes the ratio infinite, so both distances are
        // infinite and 4:3 wins, while 0x0 gives NaN, the comparison fails and 16:9 is returned.
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    override fun onPreviewStop() {}

}
