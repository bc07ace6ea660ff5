/*
 * Resolves the on-disk location for a media file on shared external storage. dirFolder matches
 * relativePath against the public Environment directory names and picks the matching folder
 * helper, optionally adding subFolder beneath it. saveFile then joins that folder with fileName.
 * Both are computed again on every read, so each access repeats the lookup and may create the
 * subfolder. An unmatched relativePath throws IllegalArgumentException when either property is
 * read, not when the object is built.
 */
package com.jiangdg.ausbc

import android.os.Environment
import java.io.File

/**
 * relativePath must equal one of the Environment.DIRECTORY_* strings for dirFolder to resolve;
 * mimeType and time are carried along but never read inside this class.
 */
data class FosProviderVideoData(
    val relativePath: String,
    val subFolder: String?,
    val fileName: String,
    val mimeType: String = "video/mp4",
    val time: Long
) {

    /** 获取媒体文件的存储目录 */
    val dirFolder: File
        get() = when (relativePath) {
            // Example: relativePath equal to Environment.DIRECTORY_MUSIC with subFolder "camera"
            // gives the public Music directory plus "camera", created if absent. A null or empty
            // subFolder gives the Music directory itself.
            Environment.DIRECTORY_MUSIC -> getMusicFolder(subFolder)
            Environment.DIRECTORY_PODCASTS -> getPodcastFolder(subFolder)
            Environment.DIRECTORY_RINGTONES -> getRingtoneFolder(subFolder)
            Environment.DIRECTORY_ALARMS -> getAlarmFolder(subFolder)
            Environment.DIRECTORY_NOTIFICATIONS -> getNotificationFolder(subFolder)
            Environment.DIRECTORY_PICTURES -> getPictureFolder(subFolder)
            Environment.DIRECTORY_MOVIES -> getMovieFolder(subFolder)
            Environment.DIRECTORY_DOWNLOADS -> getDownloadFolder(subFolder)
            Environment.DIRECTORY_DCIM -> getDCIMFolder(subFolder)
            Environment.DIRECTORY_DOCUMENTS -> getDocumentFolder(subFolder)
            else -> throw IllegalArgumentException("relativePath is not valid $relativePath")
        }

    /** 获取媒体文件最终保存的file */
    val saveFile: File
        get() = File(dirFolder, fileName)

    /** 获取照片文件的存储目录 */
    private fun getPictureFolder(dirName: String? = null): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).let {
            // isNullOrEmpty treats null and "" alike, so no child is appended and the base
            // directory is returned without any existence check. Only a non-empty name leads to
            // checkCreateDir and its disk side effect.
            if (dirName.isNullOrEmpty()) it else checkCreateDir(File(it, "$dirName"))
        }

    /** 获取视频文件的存储目录 */
    private fun getVideoFolder(dirName: String? = null): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).let {
            if (dirName.isNullOrEmpty()) it else checkCreateDir(File(it, "$dirName"))
        }

    /** 获取音乐文件的存储目录 */
    private fun getMusicFolder(dirName: String? = null): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).let {
            if (dirName.isNullOrEmpty()) it else checkCreateDir(File(it, "$dirName"))
        }

    /** 获取播客文件的存储目录 */
    private fun getPodcastFolder(dirName: String? = null): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS).let {
            if (dirName.isNullOrEmpty()) it else checkCreateDir(File(it, "$dirName"))
        }

    /** 获取铃声文件的存储目录 */
    private fun getRingtoneFolder(dirName: String? = null): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).let {
            if (dirName.isNullOrEmpty()) it else checkCreateDir(File(it, "$dirName"))
        }

    /** 获取闹钟文件的存储目录 */
    private fun getAlarmFolder(dirName: String? = null): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS).let {
            if (dirName.isNullOrEmpty()) it else checkCreateDir(File(it, "$dirName"))
        }

    /** 获取文档文件的存储目录 */
    private fun getDocumentFolder(dirName: String? = null): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).let {
            if (dirName.isNullOrEmpty()) it else checkCreateDir(File(it, "$dirName"))
        }

    /** 获取下载文件的存储目录 */
    private fun getDownloadFolder(dirName: String? = null): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).let {
            if (dirName.isNullOrEmpty()) it else checkCreateDir(File(it, "$dirName"))
        }

    /** 获取相机文件的存储目录 */
    private fun getDCIMFolder(dirName: String? = null): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).let {
            if (dirName.isNullOrEmpty()) it else checkCreateDir(File(it, "$dirName"))
        }

    /** 获取通知文件的存储目录 */
    private fun getNotificationFolder(dirName: String? = null): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS).let {
            if (dirName.isNullOrEmpty()) it else checkCreateDir(File(it, "$dirName"))
        }

    /** 获取视频文件的存储目录 */
    private fun getMovieFolder(dirName: String? = null): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).let {
            if (dirName.isNullOrEmpty()) it else checkCreateDir(File(it, "$dirName"))
        }

    /** 检查目录是否创建。没有则创建 */
    private fun checkCreateDir(file: File): File {
        // The boolean from mkdirs is not checked, so the same path comes back whether or not
        // creation worked. A caller only sees a problem when writing to saveFile.
        if (!file.exists()) {
            file.mkdirs()
        }
        // mkdirs also creates missing parents, so a missing public base directory is created along
        // with the subfolder.
        return file
    }

}
