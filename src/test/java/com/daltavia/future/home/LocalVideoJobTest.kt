/*
 * Checks the Local tab with a content provider that answers MediaStore queries with one video. The
 * test lists that video, taps it while glasses are attached and picks the second play option from
 * the popup. It then raises the glasses' state and checks the start data passed to the XR screen.
 * PATH is shared by the provider's row and the expected start data, so the path must pass through
 * unchanged.
 */
package com.daltavia.future.home

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ar.activity.FosAppXRActivity
import com.daltavia.ar.unity.FosXROperatorManager
import com.daltavia.future.home.fragment.local.LocalVideoFragment
import com.daltavia.future.me.MeTestEnv
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.overseas.home.HomeActivity
import com.daltavia.service.data.future.FutureSendUnityData
import com.daltavia.service.data.future.LocaleVideoData
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The local tab: a video on the phone, tapped with the glasses attached, plays on them as the pop's pick says. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class, qualifiers = "w360dp-h780dp-xhdpi")
class LocalVideoJobTest {

    /** The phone's media store: one video, answered in the columns asked for. */
    class OneVideoStore : ContentProvider() {
        /**
         * Returning true marks the provider as created, so Robolectric serves queries from it.
         */
        override fun onCreate() = true
        /**
         * Ignores uri, selection and sort: every query gets the same single row.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                // The duration of 65_000 ms must show as "01:05" in the row.
                val row = mapOf(MediaStore.Video.Media._ID to 7L, MediaStore.Video.Media.DISPLAY_NAME to "trip.mp4",
                    MediaStore.Video.Media.DATA to PATH, MediaStore.Video.Media.DURATION to 65_000L)
                // Cells follow the asked column order, and a column missing from the map gets
                // null; a null projection throws here.
                addRow(projection!!.map { row[it] })
            }
        /**
         * Reads only; type, insert, delete and update answer null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aPhoneVideoPlaysOnTheGlassesAsPicked() {
        // Registered under MediaStore.AUTHORITY, so the app's media queries reach OneVideoStore.
        Robolectric.setupContentProvider(OneVideoStore::class.java, MediaStore.AUTHORITY)
        // Glasses are attached before home is built; their state is raised only after the play
        // option is picked.
        val glasses = MeTestEnv.attachGlasses()
        // Pauses the shadow choreographer before the activity is built; frame callbacks then wait
        // for the looper clock to move.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        MeTestEnv.idle()
        MeTestEnv.tap(home.findViewById(com.daltavia.metaverse.overseas.R.id.fos_local))

        var rv: RecyclerView? = null
        // rv is looked up again each round, because the fragment and its view may not exist yet;
        // the wait ends once a row is laid out.
        MeTestEnv.idleUntil { rv = MeTestEnv.find<LocalVideoFragment>(home)?.view?.findViewById(R.id.rv); (rv?.childCount ?: 0) > 0 }
        val row = rv!!.getChildAt(0)
        assertEquals("01:05", row.findViewById<TextView>(R.id.tv_duration).text.toString())
        val cover = row.findViewById<View>(R.id.iv)
        // The cover must be shown with a non-zero size.
        assertTrue(cover.isShown && cover.width > 0 && cover.height > 0) // the video's picture stands in the row
        MeTestEnv.tap(row)
        MeTestEnv.idle()

        // The play options are taken from the last popup window the application showed.
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(com.daltavia.component.R.id.rv)
        // Waits until all three options are bound before one is tapped.
        MeTestEnv.idleUntil { options.childCount == 3 }
        MeTestEnv.tap(options.getChildAt(1)) // the second way to play: type 2

        // The glasses come up: the XR screen opens on them and the game reads the pick.
        glasses.onGlassStateChanged(true)
        MeTestEnv.idle()
        // Expects the next started activity to be FosAppXRActivity.
        MeTestEnv.next(home, FosAppXRActivity::class.java)
        // The JSON start data is parsed back and compared by equals, so every field, including the
        // PATH and the picked type 2, must match.
        assertEquals(FutureSendUnityData(80, LocaleVideoData(PATH, 2), 0, ""),
            Gson().fromJson(FosXROperatorManager.instance.getAppStartData(), FutureSendUnityData::class.java))
    }

    /**
     * Kept in one place so the provider's row and the expected start data use the same path.
     */
    private companion object {
        const val PATH = "/storage/emulated/0/Movies/trip.mp4"
    }
}
