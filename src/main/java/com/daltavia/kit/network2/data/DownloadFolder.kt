/*
 * Lists the storage folders a download can target. Each folder holds a relative directory name
 * taken from Android's Environment constants, and requireNonNull checks that name when the enum
 * loads. CACHE has an empty path instead. The url, subFolder and rootFile fields can be changed,
 * and every user of that constant shares the change.
 */
package com.daltavia.kit.network2.data

import android.os.Environment
import java.io.File
import java.util.Objects

enum class DownloadFolder(
    /**
     * 相对大路径
     */
    val path: String,
    var url: String? = null,
    var subFolder: String? = null,
    /**
     * 文件
     */
    var rootFile: File? = null
) {
    PICTURE(Objects.requireNonNull(Environment.DIRECTORY_PICTURES, "DIRECTORY_PICTURES must not be null")),


    MUSIC(Objects.requireNonNull(Environment.DIRECTORY_MUSIC, "DIRECTORY_MUSIC must not be null")),
    MOVIE(Objects.requireNonNull(Environment.DIRECTORY_MOVIES, "DIRECTORY_MOVIES must not be null")),
    DOWNLOAD(Objects.requireNonNull(Environment.DIRECTORY_DOWNLOADS, "DIRECTORY_DOWNLOADS must not be null")),
    DOCUMENT(Objects.requireNonNull(Environment.DIRECTORY_DOCUMENTS, "DIRECTORY_DOCUMENTS must not be null")),
    CACHE(""),
    DCIM(Objects.requireNonNull(Environment.DIRECTORY_DCIM, "DIRECTORY_DCIM must not be null"));
}
