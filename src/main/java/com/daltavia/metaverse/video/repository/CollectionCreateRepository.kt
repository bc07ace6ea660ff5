/*
 * Network calls for creating a collection: an image upload sent as multipart form parts, and a
 * create request that takes a title and an image path. Both go through the person API and are
 * returned as flows of ApiResponse.
 */
package com.daltavia.metaverse.video.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.result.video.CreateCollectionResult
import com.daltavia.module.api.result.video.ReportVideoResult
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.java.KoinJavaComponent
import java.io.File

class CollectionCreateRepository : FosRepository() {

    companion object {
        private const val TAG = "CollectionCreateReposit"
    }

    /**
     * Resolved from Koin lazily, on first use by a request method, not when the repository is
     * constructed.
     */
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    fun getUploadImg(
        imgFile: File,
        imgType: Int
    ): Flow<ApiResponse<ReportVideoResult>> {
        // Only the list of parts from the built body is passed to the API, not the body itself.
        return apiService.personApi.getUploadImg(
            getMultipartBodyFile(imgFile, imgType).build().parts
        )

    }

    fun getCreateCollection(
        title: String,
        imgPath: String
    ): Flow<ApiResponse<CreateCollectionResult>> {
        return apiService.personApi.getCreateCollection(title = title, imgPath = imgPath)

    }

    /**
     * Produces two form fields: the file under imgFile with its own file name, and imgtype as the
     * decimal text of the integer, so an imgType of 3 is sent as "3".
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
