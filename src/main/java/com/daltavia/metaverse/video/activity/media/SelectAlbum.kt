/*
 * Handles a gallery pick: after 250 ms it reads the first item's size, then opens the preview page
 * with its path and type, or shows a size-limit toast and returns to the camera page.
 */
package com.daltavia.metaverse.video.activity.media

import album.MediaData
import android.os.Build
import android.provider.OpenableColumns
import com.daltavia.future.resource.R
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.io.FileTypeHelper
import com.daltavia.kit.helper.io.PathHelper
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.metaverse.video.constants.MediaPage
import com.daltavia.metaverse.video.fragment.media.preview.PreviewFragmentArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun MediaActivity.selectAlbum(data: List<MediaData>) {
    delay(250) // 延时250ms

    // Only the first item is used, and a null uri ends the call with no page change.
    val uri = data[0].properUri ?: return

    // The size is -1 when the query returns no row and 0 when it throws, so both of these pass the
    // limit check.
    val size = try {
        contentResolver.query(uri, null, null, null, null).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)
                cursor.getLong(index)
            } else -1L // 未知大小
        }
    } catch (e: Exception) { 0L } // 出错则为0

    // The limit is 1024*1024*1024 = 1,073,741,824 bytes, so a 2 GiB file takes the toast branch.
    when(size <= 1024 * 1024 * 1024) { // 不超过1G
        true -> {
            // Up to Android 10 the raw uri path is used; later versions go through PathHelper, and
            // a null result ends the call.
            val path = when (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                true -> uri.path.toString()
                false -> PathHelper.convertPath(
                    this@selectAlbum,
                    uri
                )?:return
            }

            val fileType = if (FileTypeHelper.isVideo(path)) {
                "video"
            } else {
                "image"
            }

            val arguments = PreviewFragmentArgs(path, fileType)
            vm.mediaPage.postValue(Event(MediaPage.PREVIEW.apply { bundle = arguments.toBundle() }))
        }
        false -> {
            withContext(Dispatchers.Main) {
                FosToast.showBlue(getString(R.string.fos_res_video_limit))
            }
            vm.mediaPage.postValue(Event(MediaPage.CAMERA))
        }
    }
}
