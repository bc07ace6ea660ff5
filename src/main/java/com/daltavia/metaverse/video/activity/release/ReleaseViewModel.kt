/*
 * Handles release-screen events by calling ReleaseRepository and turning each response into a
 * ReleaseUiState or a message effect. onHandleEvent picks the handler by event type, and each
 * handler dispatches state from inside its callApi block. A cover image is first resized into a
 * new jpg in the same directory. The source file is then deleted, the compressed copy is uploaded,
 * and that copy is deleted afterwards. None of the public screen fields are assigned in this file.
 */
package com.daltavia.metaverse.video.activity.release

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.helper.extends_.resizeImage
import com.daltavia.metaverse.video.repository.ReleaseRepository
import java.io.File
import org.koin.java.KoinJavaComponent

class ReleaseViewModel : FosViewModel<ReleaseEvent, ReleaseUiState>() {
    companion object {
        private const val TAG = "ReleaseViewModel"
    }

    var uploadFileSchema: UploadFileSchema? = null
    var filePath: String = ""
    var file: File? = null
    /**
     * KoinJavaComponent.inject returns a Lazy, so the repository is resolved from Koin on first
     * use.
     */
    private val releaseRepository: ReleaseRepository
            by KoinJavaComponent.inject(ReleaseRepository::class.java)

    var videoType: Int = -1
    var collectionId: String = ""
    var collectionTitle: String = ""
    var videoUrl: String = ""
    var isVisible: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Any event type not listed falls into the empty else branch and is ignored.
     */
    override suspend fun onHandleEvent(event: ReleaseEvent) {
        when (event) {
            is ReleaseEvent.GetUserCollectionInfo -> callApiGetUserCollectionInfo(event)
            is ReleaseEvent.GetUploadVideo -> callApiGetUploadVideo(event)
            is ReleaseEvent.GetCreateUserVideo -> callApiGetCreateUserVideo(event)
            is ReleaseEvent.GetUserInfo -> callApiGetUserInfo(event)
            is ReleaseEvent.GetUploadCoverImage -> callApiUploadCoverImage(event)
            else -> {
            }
        }
    }

    private suspend fun callApiGetUserCollectionInfo(event: ReleaseEvent.GetUserCollectionInfo) {
        releaseRepository.getUserCollectionInfo().callApi {
            dispatchState(ReleaseUiState.GetUserCollectionInfo(it.body.data?.toMutableList()))
        }
    }

    private suspend fun callApiGetUploadVideo(event: ReleaseEvent.GetUploadVideo) {
        releaseRepository.getUploadImg(event.video, event.imgType).callApi {
            // A null or empty data list dispatches nothing, so the screen gets no state for that
            // upload.
            if (!it.body.data.isNullOrEmpty()) {
                dispatchState(ReleaseUiState.GetUploadVideo(it.body.data))
            }
        }

    }

    private suspend fun callApiGetCreateUserVideo(event: ReleaseEvent.GetCreateUserVideo) {

        releaseRepository.getCreateUserVideo(
                event.collectionId,
                event.type,
                event.title,
                event.videoUrl,
                event.isVisible,
                event.coverImg
            ).callApi {
            // Only code 200 dispatches the created video; any other code shows the server's
            // message instead.
            if (it.body.code == 200) {
                dispatchState(ReleaseUiState.GetCreateUserVideo(it.body.data))
            } else {
                dispatchEffect(MessageEffect(it.body.message))
            }

        }
    }

    private suspend fun callApiGetUserInfo(event: ReleaseEvent.GetUserInfo) {
        releaseRepository.getUserInfo().callApi {
            if (it.body.code == 200) {
                dispatchState(ReleaseUiState.GetUserInfo(it.body))
            } else {
                dispatchEffect(MessageEffect(it.body.message))
            }
        }
    }

    private suspend fun callApiUploadCoverImage(event: ReleaseEvent.GetUploadCoverImage) {
        val file = event.file
        val fileUrl: String = file.absolutePath
        // For example, /a/b/cover.png gives /a/b, so the compressed copy is written to
        // /a/b/<currentTimeMillis>.jpg.
        val directoryPath = extractLastDirectory(fileUrl)
        val cimFilePath = "$directoryPath/${System.currentTimeMillis()}.jpg"
        // If resizing returns false, the loading indicator is turned off and nothing is uploaded,
        // and the original file is left in place.
        if (!file.resizeImage(cimFilePath, 0.6f)) { /***如果压缩失败直接返回**/
            dispatchEffect(LoadingEffect(false))
            return
        }
        // The original is deleted once the compressed copy exists; runCatching keeps any deletion
        // exception from stopping the upload.
        runCatching { event.file.delete() }
        releaseRepository.getUploadImg(File(cimFilePath), event.imgType).callApi {
            if (!it.body.data.isNullOrEmpty()) {
                dispatchState(ReleaseUiState.GetUploadCoverImage(it.body.data))
            }
        }
        /***删除临时文件**/
        runCatching { File(cimFilePath).delete() }
    }

    /**
     * Returns everything before the last '/'. A path without '/' comes back unchanged, so "x.jpg"
     * would yield "x.jpg/<millis>.jpg" as the output path.
     */
    private fun extractLastDirectory(path: String): String {
        val lastSeparatorIndex = path.lastIndexOf('/')
        return if (lastSeparatorIndex != -1) {
            path.substring(0, lastSeparatorIndex)
        } else
            path
    }

}
