package com.daltavia.module.alioss

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.result.video.CreateUserVideoResult
import com.daltavia.module.api.result.vod.CreateUploadAuthResult
import com.daltavia.module.api.result.vod.RefreshUploadAuthResult
import kotlinx.coroutines.flow.Flow

/**
 * Thin wrapper over ApiService. Each method returns the api Flow unchanged, with no caching,
 * mapping or error handling here. Video calls go through appApi, while upload auth, auth refresh
 * and deletion go through vod. Registered as a singleton by AliOssService2.koinModule.
 */
class OssRepository(private val apiService: ApiService) : FosRepository() {

    /**
     * 创建用户视频
     * @param collectionId 用户合集
     * @param type 类型
     * @param title 标题
     * @param videoUrl 视频链接
     * @param isVisible 是否可见
     * @param coverImg 封面图片链接
     * @param vodId 阿里云中视频Id
     */
    fun getCreateUserVideo(
        collectionId: String,
        type: Int,
        title: String,
        videoUrl: String,
        isVisible: Boolean,
        coverImg: String,
        vodId: String
    ): Flow<ApiResponse<CreateUserVideoResult>> =
        apiService.appApi.getCreateUserVideo(
            collectionId,
            type,
            title,
            videoUrl,
            isVisible,
            coverImg,
            vodId
        )

    /**
     * 创建上传Auth和地址
     * @param filename 文件名称
     * @param title 标题
     */
    fun createUploadAuth(
        filename: String,
        title: String,
    ): Flow<ApiResponse<CreateUploadAuthResult>> =
        apiService.vod.createUploadAuth(filename, title)

    /**
     * 刷新过期的上传auth
     * @param videoid 视频ID
     */
    fun refreshUploadAuth(
        videoid: String,
    ): Flow<ApiResponse<RefreshUploadAuthResult>> =
        apiService.vod.refreshUploadAuth(videoid)

    /**
     * 删除视频方法
     * @param videoid 视频文件ID
     * @return 删除点播回应实体
     */
    fun deleteVodVideo(
        videoid: String,
    ): Flow<ApiResponse<String>> =
        apiService.vod.deleteVodVideo(videoid)

}
