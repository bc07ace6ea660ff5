/*
 * Robolectric tests of the profile edit screen, opened from the me tab's edit icon. One test
 * changes the nickname, takes a camera photo through the head popup, passes it through the crop
 * screen, saves, and checks the profile held by FosUserRepository. The other checks that the
 * camera starts after a runtime permission request is granted. The camera and the permission
 * dialog are outside activities, so the tests read the intents Robolectric recorded and feed
 * results back by hand. They keep the ActivityController so they can drive pause and resume in the
 * order the system would.
 */
package com.daltavia.future.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.me.activity.crop.FosUCropActivity
import com.daltavia.future.me.activity.edit.PersonEditActivity
import com.daltavia.future.me.fragment.edit.FutureMeNikeNameFragment
import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class PersonEditTest {

    @Test
    fun nicknameAndCroppedAvatarAreSavedThroughTheApi() {
        // Granting up front lets the camera choice start the capture intent directly; the second
        // test grants nothing, so the request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        )
        val (home, me) = MeTestEnv.openMeTab()
        MeTestEnv.tap(me.requireView().findViewById(R.id.iv_edit))
        // The controller is kept, not only the activity, so the test can pause and resume the
        // screen later.
        val editCtl = MeTestEnv.nextController(home, PersonEditActivity::class.java)
        val edit = editCtl.get()
        // The nickname label is polled until the loaded profile fills it with the seed account's
        // name.
        MeTestEnv.idleUntil { edit.findViewById<android.widget.TextView>(R.id.tv_nicheng)?.text?.toString() == "Ava" }

        // Nickname screen: type and save, back on the edit screen.
        val name = "Zoe Amelia Hartwell"
        MeTestEnv.tap(edit.findViewById(R.id.cons_person))
        // The nickname screen is a fragment inside the edit activity, so the test waits for its
        // view before typing.
        MeTestEnv.idleUntil { MeTestEnv.find<FutureMeNikeNameFragment>(edit)?.view != null }
        edit.findViewById<EditText>(R.id.et_remark).setText(name)
        MeTestEnv.tap(edit.findViewById(R.id.tv_save))
        MeTestEnv.idleUntil { edit.findViewById<android.widget.TextView>(R.id.tv_nicheng)?.text?.toString() == name }

        // Avatar: camera from the head pop, then the crop screen.
        MeTestEnv.tap(edit.findViewById(R.id.iv_capture))
        MeTestEnv.idle()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val rv = pop.findViewById<RecyclerView>(R.id.rv)
        // The popup list is laid out by hand at 1000x1000 so that row 0 has a view holder to tap.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        MeTestEnv.tap(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        MeTestEnv.idle()
        // Robolectric records the intent started for a result instead of opening a camera.
        val camera = shadowOf(edit).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // A 40x40 bitmap of one colour is returned in the "data" extra, where ACTION_IMAGE_CAPTURE
        // puts its thumbnail when no output uri is given.
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
        // receiveResult matches the pending request by its intent and delivers the result to the
        // edit activity.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        MeTestEnv.idle()
        val crop = MeTestEnv.next(edit, FosUCropActivity::class.java)
        MeTestEnv.tap(crop.findViewById(R.id.tv_finish))
        // The crop screen finishing means it has passed its result back.
        MeTestEnv.idleUntil { crop.isFinishing }
        editCtl.pause().resume() // back on the edit screen: the crop result is uploaded

        val user = KoinJavaComponent.get<FosUserRepository>(FosUserRepository::class.java)
        // The seed account has no head image: saving is refused until the cropped one is uploaded.
        MeTestEnv.idleUntil { MeTestEnv.tap(edit.findViewById(R.id.btn_next)); edit.isFinishing }
        assertEquals(name, user.getProfile()?.nickname)
        // Once uploaded, the head image holds a server path; the value itself is the failure
        // message.
        assertTrue(user.getProfile()?.headImg.orEmpty(), user.getProfile()?.headImg.orEmpty().contains("/files/"))

        // Opened again, the long nickname is shown cut short; saved unedited, it is kept whole.
        MeTestEnv.tap(me.requireView().findViewById(R.id.iv_edit))
        val again = MeTestEnv.next(home, PersonEditActivity::class.java)
        // The label shows 15 characters and an ellipsis: "Zoe Amelia Hart" is the first 15 of the
        // name's 19 characters.
        MeTestEnv.idleUntil { again.findViewById<android.widget.TextView>(R.id.tv_nicheng)?.text?.toString() == "Zoe Amelia Hart..." }
        MeTestEnv.tap(again.findViewById(R.id.btn_next))
        MeTestEnv.idleUntil { again.isFinishing }
        // Saving without edits must not write the shortened label back as the nickname.
        assertEquals(name, user.getProfile()?.nickname)
    }

    @Test
    fun cameraOpensOnceGrantedInTheSystemDialog() {
        // This test grants no permissions, so choosing the camera brings up the system's request
        // first.
        val (home, me) = MeTestEnv.openMeTab()
        MeTestEnv.tap(me.requireView().findViewById(R.id.iv_edit))
        val editCtl = MeTestEnv.nextController(home, PersonEditActivity::class.java)
        val edit = editCtl.get()
        MeTestEnv.tap(edit.findViewById(R.id.iv_capture))
        MeTestEnv.idle()
        val rv = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        MeTestEnv.tap(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        MeTestEnv.idle()
        // The system's dialog pauses the screen; the user grants there and the answer comes before the resume.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(edit).nextStartedActivityForResult.intent.action)
        // lastRequestedPermission holds the request code and the permissions the activity asked
        // for, so the answer can be built to match.
        val asked = shadowOf(edit).lastRequestedPermission
        // The screen is paused, the permissions granted, the result delivered, and only then
        // resumed, in the same order as around the system's dialog.
        editCtl.pause()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        editCtl.resume()
        MeTestEnv.idle()
        // After resume, the capture intent is the next intent started for a result.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(edit).nextStartedActivityForResult?.intent?.action)
    }
}
