/*
 * Network calls for publishing a video: loading the user's collections and profile through the
 * person API, and uploading an image and creating the video record through the app API. The upload
 * is built as multipart form parts, and each method returns the API's flow of ApiResponse without
 * changing it.
 */
package com.daltavia.metaverse.video.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.result.UserInfoResult
import com.daltavia.module.api.result.video.CreateUserVideoResult
import com.daltavia.module.api.result.video.ReleaseCollectionResult
import com.daltavia.module.api.result.video.ReportVideoResult
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.java.KoinJavaComponent
import java.io.File

class ReleaseRepository : FosRepository() {

    companion object {
        private const val TAG = "ReleaseRepository"
    }


    /**
     * Injected lazily through Koin and shared by every request method in this class.
     */
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    fun getUserCollectionInfo(): Flow<ApiResponse<ReleaseCollectionResult>> {
        return apiService.personApi.getUserCollectionInfo()
    }

    fun getUploadImg(
        videoPath: File,
        imgType: Int
    ): Flow<ApiResponse<ReportVideoResult>> {

        // Unlike CollectionCreateRepository, this upload goes through appApi; the file is still
        // sent under the imgFile field.
        return apiService.appApi.getUploadImg(
            getMultipartBodyFile(videoPath, imgType).build().parts
        )
    }

    fun getCreateUserVideo(
        collectionId: String,
        type: Int,
        title: String,
        videoUrl: String,
        isVisible: Boolean,
        coverImg: String
    ): Flow<ApiResponse<CreateUserVideoResult>> {
        // The caller's six arguments are passed on in order, followed by one fixed extra argument.
        return apiService.appApi.getCreateUserVideo(
            collectionId,
            type,
            title,
            videoUrl,
            isVisible,
            coverImg,
            ""
        )
    }

    fun getUserInfo(): Flow<ApiResponse<UserInfoResult>> {
        return apiService.personApi.getUserInfo()
    }

    /**
     * Builds the same two-field form as the collection upload: imgFile with the file's name and
     * content, and imgtype as decimal text.
     */
    private fun getMultipartBodyFile(file: File, imgType: Int): MultipartBody.Builder {
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart(
            "imgFile",
            file.name,
            RequestBody.create("/*/".toMediaTypeOrNull(), file)
        )
        builder.addFormDataPart("imgtype", imgType.toString())
        return builder
    }


}
