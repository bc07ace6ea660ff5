/*
 * Resolves and creates Fos folders under the public DCIM and Pictures directories, asks the media
 * scanner to rescan external storage, and lists videos from MediaStore. The folder getters create
 * missing directories with mkdirs but do not check its result, so they return the File even when
 * creation fails.
 */
package com.daltavia.kit.helper.io

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.daltavia.kit.helper.data.VideoData
import java.io.File

object FosFileHelper {

    private const val TAG = "FosFileHelper"

    private const val ROOT_PATH_NAME = "Fos"

    fun getAndroidDCIM(): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    }

    /**
     * Returns DCIM/Fos and creates it on first use.
     */
    fun getSaveFileRootDir(): File {
        val dcimFolder = getAndroidDCIM()
        val root = File(dcimFolder, ROOT_PATH_NAME)
        if (!root.exists()) {
            root.mkdirs()
        }
        return root
    }

    /**
     * A null or empty folderName yields Pictures/Fos itself, while "Beauty" yields
     * Pictures/Fos/Beauty. Either one is created if absent.
     */
    fun getPictureFolder(folderName: String? = null): File {
        val picturesFolder = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        var root = File(picturesFolder, ROOT_PATH_NAME)
        if (!root.exists()) {
            root.mkdirs()
        }
        if (folderName != null && folderName.isNotEmpty()) {
            root = File(root, folderName)
        }
        if (!root.exists()) {
            root.mkdirs()
        }
        return root
    }

    /**
     * Resolves exactly like getPictureFolder, under Pictures/Fos.
     */
    fun getVideoFolder(folderName: String? = null): File {
        val picturesFolder = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        var root = File(picturesFolder, ROOT_PATH_NAME)
        if (!root.exists()) {
            root.mkdirs()
        }
        if (folderName != null && folderName.isNotEmpty()) {
            root = File(root, folderName)
        }
        if (!root.exists()) {
            root.mkdirs()
        }
        return root
    }

    /**
     * Always a subfolder of DCIM/Fos; for example, "clips" gives DCIM/Fos/clips.
     */
    fun getSaveFolder(folderName: String): File {
        val root = getSaveFileRootDir()
        val folder = File(root, folderName)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }

    /**
     * Requests a scan of the external storage root path with no MIME types and no callback. Any
     * exception from the call is ignored.
     */
    fun refreshAllMedia(context: Context) {
        runCatching {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(Environment.getExternalStorageDirectory().toString()),
                null,
                null
            )
        }
    }

    @SuppressLint("WrongConstant")
    fun getLoadMedia(context: Context): List<VideoData> {
        val videoList = mutableListOf<VideoData>()
        val contentResolver = context.contentResolver
        val videoUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION
        )
        val cursor = contentResolver.query(
            videoUri,
            projection,
            null,
            null,
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )
        cursor?.use {
            // An exception while reading a row ends the loop, and the method returns the videos
            // collected before that row.
            try {
                while (it.moveToNext()) {
                    val id =
                        it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    val name =
                        it.getString(
                            it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                        )
                    val path =
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    val duration =
                        it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    // Entries with zero duration are left out of the list.
                    if (duration != 0L) {
                        videoList.add(
                            VideoData(
                                title = name,
                                path = path,
                                duration = duration,
                                thumbnail = null
                            )
                        )
                    }
                }
            } catch (e: Exception) {

            }
        }
        return videoList
    }
}
