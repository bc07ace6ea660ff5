/*
 * Opens the back camera into a container through the shared FosCameraManager, on a device where
 * CameraX finds no camera. After the main looper idles, the texture view must be the container's
 * first child. `takePicture` must then report "Camera not working." through `onError`, and the
 * camera is closed so the shared instance ends the test shut.
 */
package com.daltavia.kit.camera

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.daltavia.kit.camera.constants.CameraType
import com.daltavia.kit.camera.view.FosAspectRatioTextureView
import com.daltavia.kit.camera2.callback.OnCaptureCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The built-in camera as MediaCameraFragment opens it, on a device whose CameraX reports no camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosCameraManagerCameraXTest {

    @Test
    fun backCameraOpensIntoContainerAndReportsNotWorking() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val container = FrameLayout(app)
        val view = FosAspectRatioTextureView(app)

        FosCameraManager.instance.generateCamera(app, CameraType.BACK, container, view)
        // Runs posted main-thread work so the view's insertion has happened before the container
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(view, container.getChildAt(0))

        val errors = mutableListOf<String>()
        FosCameraManager.instance.takePicture("FosCamera", null, object : OnCaptureCallback {
            override fun onBegin() {}
            override fun onComplete(path: String) {}
            override fun onError(msg: String) {
                errors.add(msg)
            }
        })
        // No looper idle comes between the call and this check, so the error must be delivered
        // during `takePicture` itself.
        assertEquals(listOf("Camera not working."), errors)
        FosCameraManager.instance.closeCamera()
    }
}
