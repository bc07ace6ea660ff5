package album

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.github.tellerel.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** FosMedia opens the picker over the media store and hands back what the user picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosMediaTest {

    /** The device's media store: one photo, one video. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val image = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            val video = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            cursor.addRow(arrayOf<Any>(11L, video, "clip.mp4", "video/mp4", 2048L, 3000L, 200L, "Camera"))
            cursor.addRow(arrayOf<Any>(10L, image, "photo.jpg", "image/jpeg", 1024L, 0L, 100L, "Camera"))
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun picksAnImage() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        MediaLoader.clearCache()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked: List<MediaData>? = null

        FosMedia.oPenAlbumOnly(host, FosMedia.Option.IMAGE, object : FosMedia.Result {
            override fun selectAlbum(data: List<MediaData>) { picked = data }
        })

        val picker = Robolectric.buildActivity(AlbumActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.album_media_rv)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (grid.adapter!!.itemCount > 0) return@repeat
            Thread.sleep(20)
        }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        assertEquals(1, grid.adapter!!.itemCount)
        assertEquals("All images", picker.findViewById<android.widget.TextView>(R.id.album_total_tv).text)

        grid.getChildAt(0).performClick()
        picker.findViewById<View>(R.id.album_done_tv).performClick()

        assertEquals(listOf("photo.jpg"), picked!!.map { it.name })
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("10").build(), picked!![0].properUri)
    }
}
