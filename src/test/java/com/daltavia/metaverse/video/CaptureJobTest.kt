/*
 * Robolectric tests of the capture flow that drive the activities by hand. A tap on the home bar's
 * upload button yields a started intent, and the test builds MediaActivity from it. Its nav
 * controller's current destination shows which page the flow chose. Each test moves the lifecycle
 * itself (pause, resume, destroy) the way Android would between screens. Permissions granted on
 * the application's shadow stay granted for the rest of the test. The album pick and the layout
 * checks come from PublishJobsEnv.
 */
package com.daltavia.metaverse.video

import android.Manifest
import android.app.Application
import android.view.View
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.future.home.VideoJobsEnv.find
import com.daltavia.future.home.VideoJobsEnv.idle
import com.daltavia.future.home.VideoJobsEnv.idleUntil
import com.daltavia.kit.component.delegate.permission.DelegatePermissionModule
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.video.activity.media.MediaActivity
import com.daltavia.metaverse.video.activity.release.PublishVideoActivity
import com.daltavia.metaverse.video.dialog.beauty.BeautyDialog
import com.daltavia.metaverse.video.fragment.media.preview.PreviewFragment
import com.daltavia.metaverse.video.fragment.media.public_.PublicVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home bar's capture button: the permission page (its texts and rows laid out) until the user
 * grants, then the camera page with its buttons, and so again on the next visit; a video picked
 * from the album, the capture screen paused under the album and the publish form, is previewed
 * with its back arrow and next button (the camera's mode tabs gone), and again after the publish form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class, qualifiers = "w360dp-h780dp-xhdpi")
class CaptureJobTest {

    /**
     * Taps upload, checks that the started intent names MediaActivity, and returns a controller
     * for a MediaActivity built from that intent and set up; the tap's own result is dropped by
     * the let block.
     */
    private fun openCapture(home: android.app.Activity) =
        VideoJobsEnv.tap(home.findViewById(com.daltavia.metaverse.overseas.R.id.fos_upload)).let {
            // nextStartedActivity takes the intent off the shadow's queue, so a later call sees
            // only intents started after this tap.
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(MediaActivity::class.java.name, intent.component?.className)
            // setup() brings the activity to resumed and visible; idle() runs before the
            // controller is handed back.
            Robolectric.buildActivity(MediaActivity::class.java, intent).setup().also { idle() }
        }

    /**
     * A width or height of 0 would mean the start or album button was never laid out, even if it
     * counts as shown.
     */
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
        // Nothing has been granted yet, so the nav graph must sit on the permission page.
        assertEquals(R.id.fos_metaverse_videoCamerapermissionfragment,
            Navigation.findNavController(first.get(), R.id.fos_metaverse_nav_home_fragment).currentDestination?.id)
        first.get().run { PublishJobsEnv.assertLaidOut(findViewById(R.id.tv_camera_permission_title),
            findViewById(R.id.tv_camera_permission_info), findViewById(R.id.ll_permission_camera), findViewById(R.id.ll_permission_mic)) }
        // The grant includes the storage permissions the app's permission module lists, alongside
        // camera and microphone.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            *DelegatePermissionModule().storagePermissions.toTypedArray())
        // Pause then resume stands for the system dialog closing; the camera page is only asserted
        // after this resume.
        first.pause().resume()
        idle()
        assertCameraPage(first.get())
        // Back on the camera page has to finish the whole activity, not just pop a page.
        first.get().onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(first.get().isFinishing)
        // The first instance is taken to destroyed, so the next tap builds a new MediaActivity,
        // which must go straight to the camera because the grant remains.
        first.pause().stop().destroy()

        val second = openCapture(home)
        assertCameraPage(second.get())
    }

    @Test
    fun theBeautySheetClosesWhenTheDeviceTurnsWhileItShows() {
        val home = VideoJobsEnv.openHome()
        // Granting before opening makes the screen open on the camera page, where the beauty
        // button lives.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            *DelegatePermissionModule().storagePermissions.toTypedArray())
        val media = openCapture(home)
        VideoJobsEnv.tap(media.get().findViewById(R.id.iv_camera_beauty))
        idleUntil("beauty sheet") { media.get().find<BeautyDialog>() != null }
        // The device turns: Android makes the screen and the open sheet anew, the sheet without its effects.
        RuntimeEnvironment.setQualifiers("+land")
        media.configurationChange()
        idle()
        assertNull(media.get().find<BeautyDialog>())
    }

    @Test
    fun thePickedVideoIsPreviewedAgainAfterThePublishForm() {
        // Only the capture controller is needed; the home activity is discarded.
        val (_, controller) = PublishJobsEnv.pickIntoPreview()
        val media = controller.get()
        // The preview view is kept, so the later checks can prove that this same view is shown
        // again rather than a rebuilt one.
        val preview = media.find<PreviewFragment>()!!.requireView()
        PublishJobsEnv.assertLaidOut(preview.findViewById(R.id.iv_back), preview.findViewById(R.id.tv_next),
            media.findViewById(R.id.cl_select_music))
        // The camera page's Photo/Video/Live tabs go with it.
        for (id in listOf(R.id.tv_media_camera, R.id.tv_media_video, R.id.tv_media_live)) assertFalse(media.findViewById<View>(id).isShown)
        PublishJobsEnv.assertLaidOut(preview.findViewById(R.id.videoFrameContent))
        VideoJobsEnv.tap(preview.findViewById(R.id.tv_next))
        // peek leaves the intent queued, so nextStartedActivityForResult below still gets it.
        idleUntil("publish form started") { shadowOf(media).peekNextStartedActivityForResult() != null }
        // The capture screen is paused as the publish form covers it.
        controller.pause()
        val form = Robolectric.buildActivity(PublishVideoActivity::class.java, shadowOf(media).nextStartedActivityForResult.intent).setup()
        idle()
        VideoJobsEnv.tap(form.get().find<PublicVideoFragment>()!!.requireView().findViewById(R.id.iv_back))
        idle()
        assertTrue(form.get().isFinishing)
        // Pausing the form and resuming the capture screen mirrors returning from it; no result is
        // delivered to the capture screen.
        form.pause()
        controller.resume()
        idle()
        // The nav graph must still be on the preview page, not the camera.
        assertEquals(R.id.fos_metaverse_videoPreviewfragment,
            Navigation.findNavController(media, R.id.fos_metaverse_nav_home_fragment).currentDestination?.id)
        assertTrue(preview.isShown)
        PublishJobsEnv.assertLaidOut(preview.findViewById(R.id.tv_next), media.findViewById(R.id.cl_select_music))
    }
}
