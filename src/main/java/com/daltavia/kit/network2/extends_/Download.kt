package com.daltavia.kit.network2.extends_

import android.content.Context
import android.os.Environment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.daltavia.kit.network2.FosDownloadTask
import com.daltavia.kit.network2.FosDownloadTaskManager
import com.daltavia.kit.network2.data.DownloadFolder
import com.daltavia.kit.network2.data.FosDownloadData
import com.daltavia.kit.network2.listener.FosDownloadProgressListener

import java.io.File

import kotlinx.coroutines.CoroutineScope

private const val MEDIA_FOLDER_NAME = "FutureAR"
private const val SAVE_FOLDER_APK_NAME = "FosApkDownload"

fun ViewModel.download(
    context: Context,
    url: String,
    saveName: String = "",
    downloadFolder: DownloadFolder,
    listener: FosDownloadProgressListener?
) {
    viewModelScope.download(context, url, saveName, downloadFolder, listener)
}

fun Fragment.download(
    context: Context,
    url: String,
    saveName: String = "",
    downloadFolder: DownloadFolder,
    listener: FosDownloadProgressListener?
) {
    lifecycleScope.download(context, url, saveName, downloadFolder, listener)
}

fun AppCompatActivity.download(
    context: Context,
    url: String,
    saveName: String = "",
    downloadFolder: DownloadFolder,
    listener: FosDownloadProgressListener? = null
) {
    lifecycleScope.download(context, url, saveName, downloadFolder, listener)
}

fun CoroutineScope.download(
    context: Context,
    url: String,
    saveName: String = "",
    downloadFolder: DownloadFolder,
    listener: FosDownloadProgressListener?
): FosDownloadTask {
    val fosDownloadTaskManager = FosDownloadTaskManager.instance
    // A running task for the same url is returned as is, so this call's saveName, folder and
    // listener are ignored.
    if (fosDownloadTaskManager.contain(url)) {
        return fosDownloadTaskManager.get(url)!!
    }
    // Set before getFolder, which reads folder.url and would throw if it were still null.
    downloadFolder.url = url
    // Resolve the target folder and file name
    val folder = getFolder(context, downloadFolder, saveName)
    val fosDownloadData = FosDownloadData(
        url = url,
        saveName = saveName,
        saveSubPath = folder?.subFolder!!,
        downloadFolder = folder,
        channelGroupId = "",
        channelId = ""
    )
    fosDownloadTaskManager.add(context, FosDownloadTask(fosDownloadData), listener)
    // folder.url equals url here, so this looks up the task just added.
    return fosDownloadTaskManager.get(folder.url!!)!!
}

/**
 * Returns the scheme and host part of the url, up to and including the first '/' after the scheme.
 */
fun String.downloadUrk(): String {
    var cacheUrk = this
    var protocol = ""
    var index = cacheUrk.indexOf("://")
    if (index != -1) {
        index += 3
        protocol = cacheUrk.substring(0, index)
        cacheUrk = cacheUrk.substring(index)
    }
    index = cacheUrk.indexOf("/")
    if (index != -1) {
        index += 1
        cacheUrk = cacheUrk.substring(0, index)
    }
    return protocol + cacheUrk
}

// Fills in the sub folder and root file of the given download folder
fun getFolder(
    context: Context,
    folder: DownloadFolder,
    saveName: String = ""
): DownloadFolder {
    var saveName = saveName
    // Example: url ".../files/app.apk" with an empty saveName gives "app.apk"; with saveName
    // "game" it gives "game.apk".
    if (saveName.isEmpty()) {
        saveName = extractUrlLastIndexOf(folder.url!!)
    }
    val suffix = extractUrlLastSuffix(folder.url!!)
    // The suffix is appended only when the name does not already contain it, so "app.apk" is not
    // doubled.
    if (suffix != null && !saveName.contains(suffix)) {
        saveName += suffix
    }
    // Every folder except DOWNLOAD nests the file under the shared media folder.
    if (folder != DownloadFolder.DOWNLOAD) {
        folder.subFolder = "$MEDIA_FOLDER_NAME/$saveName"
    } else {
        folder.subFolder = saveName
    }
    var rootFile: File? = null
    // DCIM and MOVIE both resolve to the public pictures folder, and any other value leaves
    // rootFile null.
    when (folder) {
        DownloadFolder.DCIM -> {
            rootFile = getPictureFolder()
        }
        DownloadFolder.PICTURE -> {
            rootFile = getPictureFolder()
        }
        DownloadFolder.MOVIE -> {
            rootFile = getVideoFolder()
        }
        DownloadFolder.MUSIC -> {
            rootFile = getMusicFolder()
        }
        DownloadFolder.DOWNLOAD -> {
            // For DOWNLOAD, rootFile is the file itself inside the cache folder, not a directory.
            rootFile = getDownloadFile(context, folder.subFolder!!)
        }
        else -> {
        }
    }
    folder.rootFile = rootFile
    return folder
}

/**
 * Returns the file extension (with the dot) of the last url segment, or null if there is none.
 * @param url
 */
private fun extractUrlLastSuffix(url: String): String? {
    // Only the segment after the last '/' is checked, so dots earlier in the path are ignored.
    var index = url.lastIndexOf('/')
    if (index != -1) {
        val last = url.substring(index + 1)
        index = last.lastIndexOf('.')
        if (index != -1) {
            return last.substring(index)
        }
    }
    return null
}

/**
 * Returns the last segment of the url after '/', or an empty string.
 * @param url
 */
private fun extractUrlLastIndexOf(url: String): String {
    // A url without '/' gives an empty name.
    val index = url.lastIndexOf('/')
    return if (index != -1) {
        url.substring(index + 1)
    } else ""
}

/**
 * Public pictures folder, optionally with a created sub directory.
 *
 * @return Pictures
 */
fun getPictureFolder(dirName: String? = null): File {
    var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    if (!dirName.isNullOrEmpty()) {
        file = checkCreateDir(File(file, dirName))
    }
    return file
}

/**
 * Folder for videos, which is the public pictures folder.
 *
 * @return Pictures
 */
fun getVideoFolder(dirName: String? = null): File {
    var file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    if (!dirName.isNullOrEmpty()) {
        file = checkCreateDir(File(file, dirName))
    }
    return file
}

/**
 * Public music folder, optionally with a created sub directory.
 *
 * @return Music
 */
fun getMusicFolder(dirName: String? = null): File {
    var file =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
    if (!dirName.isNullOrEmpty()) {
        file = checkCreateDir(File(file, dirName))
    }
    return file
}

/**
 * @param file directory to create if missing
 * @return the same directory
 */
private fun checkCreateDir(file: File): File {
    // The mkdirs result is not checked, so the directory is returned even if creation failed.
    if (!file.exists()) {
        file.mkdirs()
    }
    return file
}

/**
 * getDownLoadFile
 *
 * @param fileName file name inside the download cache folder
 * @return the download File
 */
fun getDownloadFile(context: Context, fileName: String): File {
    // Lives in the app's cache directory; the folder is created, the returned file is not.
    val file = File(context.cacheDir, SAVE_FOLDER_APK_NAME)
    if (!file.exists()) {
        file.mkdirs()
    }
    return File(file, fileName)
}
