/*
 * Describes a media item by its standard public directory, an optional subfolder, a file name, a
 * MIME type and a millisecond timestamp. FosProviderOperator uses this description to locate the
 * file and fill a MediaStore row.
 */
package com.daltavia.kit.component.provider

import android.os.Environment
import java.io.File

interface IProviderData {
    val relativePath: String
    val subFolder: String?
    val fileName: String
    val mimeType: ProviderMime
    val time: Long

    /**
     * This is recomputed on each access and may create the subFolder directory. relativePath must
     * equal one of the listed Environment constants exactly; for example,
     * Environment.DIRECTORY_MUSIC maps to getMusicFolder. A nested value such as a public
     * directory plus a subpath falls through to the exception.
     */
    val dirFolder: File
        get() {
            return when (relativePath) {
                Environment.DIRECTORY_MUSIC -> {
                    FosProviderOperator.getMusicFolder(subFolder)
                }

                Environment.DIRECTORY_PODCASTS -> {
                    FosProviderOperator.getPodcastFolder(subFolder)
                }

                Environment.DIRECTORY_RINGTONES -> {
                    FosProviderOperator.getRingtoneFolder(subFolder)
                }

                Environment.DIRECTORY_ALARMS -> {
                    FosProviderOperator.getAlarmFolder(subFolder)
                }

                Environment.DIRECTORY_NOTIFICATIONS -> {
                    FosProviderOperator.getNotificationFolder(subFolder)
                }

                Environment.DIRECTORY_PICTURES -> {
                    FosProviderOperator.getPictureFolder(subFolder)
                }

                Environment.DIRECTORY_MOVIES -> {
                    FosProviderOperator.getMovieFolder(subFolder)
                }

                Environment.DIRECTORY_DOWNLOADS -> {
                    FosProviderOperator.getDownloadFolder(subFolder)
                }

                Environment.DIRECTORY_DCIM -> {
                    FosProviderOperator.getDCIMFolder(subFolder)
                }

                Environment.DIRECTORY_DOCUMENTS -> {
                    FosProviderOperator.getDocumentFolder(subFolder)
                }

                else -> {
                    throw IllegalArgumentException("relativePath is not valid $relativePath")
                }
            }
        }

    /**
     * This gives the full target path, which is dirFolder plus fileName, and it inherits the
     * directory creation and exception behaviour of dirFolder.
     */
    val saveFile: File
        get() = File(dirFolder, fileName)
}
