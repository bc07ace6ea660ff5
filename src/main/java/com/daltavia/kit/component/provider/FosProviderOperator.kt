/*
 * Resolves public external-storage folders and registers images and videos with MediaStore. The
 * folder getters turn a standard public directory plus an optional subfolder into a File, creating
 * the subfolder when it is missing, and IProviderData.dirFolder dispatches to them. insertImage
 * and insertVideo build a ContentValues row from an IProviderData and insert it through the
 * ContentResolver. On success they send a media-scanner broadcast for dirFolder/fileName through
 * refreshMedia. On Q and later a row is placed by RELATIVE_PATH; on older releases it is placed by
 * the absolute DATA path.
 */
package com.daltavia.kit.component.provider

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File

object FosProviderOperator {
    private const val TAG = "FosProviderOperator"

    /**
     * A null or empty dirName returns the base public directory as is, without creating it. Any
     * other name is appended as a child and passed through checkCreateDir, so a call can create
     * directories on disk as a side effect.
     */
    fun getPictureFolder(dirName: String? = null): File {
        var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        file = if (dirName.isNullOrEmpty()) {
            file
        } else {
            checkCreateDir(File(file, dirName))
        }
        return file
    }

    /**
     * This uses the same DIRECTORY_PICTURES base as getPictureFolder, so both getters resolve to
     * the same parent directory.
     */
    fun getVideoFolder(dirName: String? = null): File {
        var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        file = if (dirName.isNullOrEmpty()) {
            file
        } else {
            checkCreateDir(File(file, dirName))
        }
        return file
    }

    fun getMusicFolder(dirName: String? = null): File {
        var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        file = if (dirName.isNullOrEmpty()) {
            file
        } else {
            checkCreateDir(File(file, dirName))
        }
        return file
    }

    fun getPodcastFolder(dirName: String? = null): File {
        var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS)
        file = if (dirName.isNullOrEmpty()) {
            file
        } else {
            checkCreateDir(File(file, dirName))
        }
        return file
    }

    fun getRingtoneFolder(dirName: String? = null): File {
        var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)
        file = if (dirName.isNullOrEmpty()) {
            file
        } else {
            checkCreateDir(File(file, dirName))
        }
        return file
    }

    fun getAlarmFolder(dirName: String? = null): File {
        var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS)
        file = if (dirName.isNullOrEmpty()) {
            file
        } else {
            checkCreateDir(File(file, dirName))
        }
        return file
    }

    fun getDocumentFolder(dirName: String? = null): File {
        var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        file = if (dirName.isNullOrEmpty()) {
            file
        } else {
            checkCreateDir(File(file, dirName))
        }
        return file
    }

    fun getDownloadFolder(dirName: String? = null): File {
        var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        file = if (dirName.isNullOrEmpty()) {
            file
        } else {
            checkCreateDir(File(file, dirName))
        }
        return file
    }

    fun getDCIMFolder(dirName: String? = null): File {
        var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        file = if (dirName.isNullOrEmpty()) {
            file
        } else {
            checkCreateDir(File(file, dirName))
        }
        return file
    }

    fun getNotificationFolder(dirName: String? = null): File {
        var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS)
        file = if (dirName.isNullOrEmpty()) {
            file
        } else {
            checkCreateDir(File(file, dirName))
        }
        return file
    }

    fun getMovieFolder(dirName: String? = null): File {
        var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        file = if (dirName.isNullOrEmpty()) {
            file
        } else {
            checkCreateDir(File(file, dirName))
        }
        return file
    }

    /**
     * The result of mkdirs is not checked, so the File is returned whether or not creation
     * succeeded. Callers must not assume that the directory exists.
     */
    private fun checkCreateDir(file: File): File {
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun insertImage(
        context: Context,
        data: FosProviderImgData,
    ): Result<Uri?> {
        // data.time is in milliseconds. DATE_TAKEN keeps it as is, while DATE_ADDED and
        // DATE_MODIFIED take whole seconds, so 5250 ms is stored as 5250 and 5.
        val time = data.time
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DATE_ADDED, time / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, time)
            put(MediaStore.Images.Media.DATE_MODIFIED, time / 1000)
            if (data.fileName.isNotEmpty()) {
                put(MediaStore.Images.Media.DISPLAY_NAME, data.fileName)
            } else {
                // This throw runs while the ContentValues are being built, before runCatching. It
                // therefore reaches the caller as an exception, not as a failed Result.
                throw NullPointerException("fileName is empty")
            }
            // Zero is treated as an unknown size, so the WIDTH and HEIGHT columns are left out of
            // the row rather than stored as 0.
            if (data.width != 0) {
                put(MediaStore.Images.Media.WIDTH, data.width)
            }
            if (data.height != 0) {
                put(MediaStore.Images.Media.HEIGHT, data.height)
            }
            put(MediaStore.Images.Media.MIME_TYPE, data.mimeType.mimeValue)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // relativePath is only tested for being non-empty here. It is stored as the
                // MediaStore RELATIVE_PATH, so it must be a path that MediaStore accepts for the
                // images collection.
                if (data.relativePath.isNotEmpty()) {
                    val value = data.relativePath
                    put(MediaStore.Images.Media.RELATIVE_PATH, value)
                    // Expires one day from now, in seconds
                    put(MediaStore.Images.Media.DATE_EXPIRES, (System.currentTimeMillis() + 86400 * 1000L) / 1000)
                } else {
                    throw NullPointerException("relativePath is empty")
                }

            } else {
                if (data.relativePath.isNotEmpty()) {
                    // Before Q the row is located by its absolute file path. data.dirFolder is
                    // evaluated here, so an unrecognised relativePath throws
                    // IllegalArgumentException and a subFolder directory may be created as a side
                    // effect.
                    put(MediaStore.Images.Media.DATA, File(data.dirFolder, data.fileName).absolutePath)
                } else {
                    throw NullPointerException("relativePath is empty")
                }
            }
        }
        // Q and later insert into the primary external volume's image collection; older releases
        // use the legacy external content URI.
        val collections = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only the insert call is wrapped in runCatching. Because insert may return null without
        // throwing, the Result carries a Uri?, and a null Uri still counts as success and still
        // triggers the scan. apply returns the same Result unchanged.
        return runCatching { context.contentResolver.insert(collections, contentValues) }
            .apply {
                if (isSuccess) {
                    refreshMedia(context, data)
                } else {
                    Log.e(TAG, "insertImage: ", exceptionOrNull())
                }
            }
    }

    fun insertVideo(
        context: Context,
        data: FosProviderVideoData,
    ): Result<Uri?> {
        // Unlike insertImage, the file must already exist, because its size and duration are read
        // from disk. A missing file returns a failed Result instead of throwing.
        val file = File(data.dirFolder, data.fileName)
        if (!file.exists()) {
            return Result.failure(NullPointerException("file not found"))
        }
        val time = data.time
        val contentValues = ContentValues().apply {
            put(MediaStore.Video.Media.DATE_ADDED, time / 1000)
            put(MediaStore.Video.Media.DATE_TAKEN, time)
            put(MediaStore.Video.Media.DATE_MODIFIED, time / 1000)
            if (data.fileName.isNotEmpty()) {
                put(MediaStore.Video.Media.DISPLAY_NAME, data.fileName)
            } else {
                throw NullPointerException("fileName is empty")
            }
            put(MediaStore.Video.Media.SIZE, file.length())
            // If the duration cannot be read, it is stored as 0.
            put(MediaStore.Video.Media.DURATION, getLocalVideoDuration(file.path))
            put(MediaStore.Video.Media.MIME_TYPE, data.mimeType.mimeValue)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (data.relativePath.isNotEmpty()) {
                    val value = data.relativePath
                    put(MediaStore.Video.Media.RELATIVE_PATH, value)
                    // Expires one day from now, in seconds
                    put(MediaStore.Video.Media.DATE_EXPIRES, (System.currentTimeMillis() + 86400 * 1000L) / 1000)
                } else {
                    throw NullPointerException("relativePath is empty")
                }

            } else {
                if (data.relativePath.isNotEmpty()) {
                    put(MediaStore.Video.Media.DATA, File(data.dirFolder, data.fileName).absolutePath)
                } else {
                    throw NullPointerException("relativePath is empty")
                }
            }
        }
        // The same legacy external video URI is used on every release, unlike the version switch
        // in insertImage.
        val collections = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        return runCatching { context.contentResolver.insert(collections, contentValues) }
            .apply {
                if (isSuccess) {
                    refreshMedia(context, data)
                } else {
                    Log.e(TAG, "insertVideo: ", exceptionOrNull())
                }
            }
    }

    /**
     * METADATA_KEY_DURATION is returned as a millisecond string, which is parsed to a Long. Any
     * exception, including a non-numeric value, is printed and yields 0, as does missing metadata.
     */
    private fun getLocalVideoDuration(filePath: String): Long {
        var videoDuration: Long = 0
        try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(filePath)
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if (duration != null) {
                videoDuration = duration.toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return videoDuration
    }

    /**
     * The scanned file is rebuilt from dirFolder and fileName, the same path that the pre-Q DATA
     * column points at.
     */
    private fun refreshMedia(context: Context, data: IProviderData) {
        refreshMediaFile(context, File(data.dirFolder, data.fileName))
    }

    /**
     * This asks the media scanner to index a single file by its file URI. Any failure in sending
     * the broadcast is swallowed by runCatching and not reported.
     */
    fun refreshMediaFile(context: Context, file: File) {
        runCatching {
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                data = Uri.fromFile(file)
            })
        }
    }

    /**
     * This requests a scan of the external storage root rather than of one file, and also ignores
     * failures.
     */
    fun refreshAllMedia(context: Context) {
        runCatching {
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(Environment.getExternalStorageDirectory())
                )
            )
        }
    }

    /**
     * The extension comes from the URL's final segment. When the extension or its mapping is
     * unknown, the result stays null.
     */
    private fun getMIMEType(url: String): String? {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }
}
