/*
 * Lets the user pick an image from the camera or the album and hands back its Uri through
 * OnImgResultListener. The camera path launches an image-capture intent, takes the bitmap from the
 * result's "data" extra, inserts it into the MediaStore and reports the new image's Uri. The album
 * path reports the first selected item's Uri. Only a listener set with setListener receives either
 * result, and a cancelled, empty or failed result produces no callback.
 */
package com.daltavia.future.me.fragment.edit

import album.FosMedia
import album.MediaData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.kit.component.launcher.FosIntentResultLauncher
import java.io.ByteArrayOutputStream

class ImgResultLauncher: FosIntentResultLauncher() {
    companion object {
        private const val TAG = "ImgResultLauncher"
    }

    interface OnImgResultListener {
        fun onImgResult(uri: Uri)
    }

    override fun onCreateResultType(): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    }

    override fun onResult(result: ActivityResult?, requestCode: Int) {
        if (result == null) {
            return
        }

        if (result.resultCode != AppCompatActivity.RESULT_OK) {
            return
        }

        // Anything other than a Bitmap under "data" ends here with no callback.
        val content = result.data?.extras?.get("data") as? Bitmap ?: return
        val uri = try {
            castBitmapToUri(content)
        } catch (e: IllegalStateException) {
            return
        }
        listener?.onImgResult(uri)
    }

    private var listener : OnImgResultListener ?= null
    fun setListener(listener: OnImgResultListener) {
        this.listener = listener
    }

    fun launcherAlbum() {
        FosMedia.oPenAlbumOnly(requestContext(), FosMedia.Option.IMAGE, object : FosMedia.Result {
            override fun selectAlbum(data: List<MediaData>) {
                // Only the first selection is used, and a null properUri yields no callback.
                listener?.onImgResult(data[0].properUri ?: return)
            }
        })
    }

    fun launcherCamera() {
        launcher()
    }

    private fun castBitmapToUri(inImage: Bitmap): Uri {
        val byte = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, byte)
        // A null path from insertImage becomes IllegalStateException, which onResult catches so
        // that it returns quietly.
        val path = MediaStore.Images.Media.insertImage(
            requestContext().contentResolver, inImage,
            "Title", null
        ) ?: throw IllegalStateException("Image insertion failed")
        return Uri.parse(path)
    }
}
