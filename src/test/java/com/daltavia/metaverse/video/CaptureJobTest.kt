package com.daltavia.metaverse.video

import android.Manifest
import android.app.Application
import android.view.View
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.future.home.VideoJobsEnv.idle
import com.daltavia.kit.component.delegate.permission.DelegatePermissionModule
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.video.activity.media.MediaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home bar's capture button: the permission page until the user grants, then the camera page with its buttons, and so again on the next visit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class CaptureJobTest {

    private fun openCapture(home: android.app.Activity) =
        VideoJobsEnv.tap(home.findViewById(com.daltavia.metaverse.overseas.R.id.fos_upload)).let {
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(MediaActivity::class.java.name, intent.component?.className)
            Robolectric.buildActivity(MediaActivity::class.java, intent).setup().also { idle() }
        }

    private fun assertCameraPage(media: MediaActivity) {
        assertEquals(R.id.fos_metaverse_video_media_camera_fragment,
            Navigation.findNavController(media, R.id.fos_metaverse_nav_home_fragment).currentDestination?.id)
        for (id in listOf(R.id.iv_camera_start, R.id.iv_camera_album)) media.findViewById<View>(id).let {
            assertTrue(it.isShown && it.width > 0 && it.height > 0)
        }
    }

    @Test
    fun captureShowsTheCameraOnceGrantedAndOnTheNextVisit() {
        val home = VideoJobsEnv.openHome()
        // The permission page shows until the user grants the camera and microphone in the system's dialog.
        val first = openCapture(home)
        assertEquals(R.id.fos_metaverse_videoCamerapermissionfragment,
            Navigation.findNavController(first.get(), R.id.fos_metaverse_nav_home_fragment).currentDestination?.id)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            *DelegatePermissionModule().storagePermissions.toTypedArray())
        first.pause().resume()
        idle()
        assertCameraPage(first.get())
        first.get().onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()

        val second = openCapture(home)
        assertCameraPage(second.get())
    }
}
