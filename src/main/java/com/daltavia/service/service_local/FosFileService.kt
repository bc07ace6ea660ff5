/*
 * Wraps FosProviderOperator to hand out picture, video, music, document and download folders and
 * to trigger media refreshes. Folder getters default to the MEDIA_FOLDER_NAME subfolder unless the
 * caller passes another. The refresh methods use the Context kept from construction.
 */
package com.daltavia.service.service_local

import android.content.Context

import com.daltavia.kit.component.provider.FosProviderOperator

import java.io.File

class FosFileService constructor(private val context: Context) {

    /**
     * Every folder getter uses this as its default argument, so changing MEDIA_FOLDER_NAME moves
     * all default folders together.
     */
    val subFolderName: String get() = MEDIA_FOLDER_NAME


    fun getPictureFolder(subFolder: String = subFolderName): File {
        return FosProviderOperator.getPictureFolder(subFolder)
    }

    fun getVideoFolder(subFolder: String = subFolderName): File {
        return FosProviderOperator.getVideoFolder(subFolder)
    }

    fun getMusicFolder(subFolder: String = subFolderName): File {
        return FosProviderOperator.getMusicFolder(subFolder)
    }

    fun getDocument(subFolder: String = subFolderName): File {
        return FosProviderOperator.getDocumentFolder(subFolder)
    }

    fun getDownload(subFolder: String = subFolderName): File {
        return FosProviderOperator.getDownloadFolder(subFolder)
    }

    /**
     * Refreshes one file through the stored context; refreshAllMedia below does the same without
     * naming a file.
     */
    fun sendBroadcastToRefreshSystemMedia(file: File) {
        FosProviderOperator.refreshMediaFile(context, file)
    }

    fun refreshAllMedia() {
        FosProviderOperator.refreshAllMedia(context)
    }

    companion object {
        private const val TAG = "FosFileHelper"
        private const val MEDIA_FOLDER_NAME = "FutureAR"
    }


}
