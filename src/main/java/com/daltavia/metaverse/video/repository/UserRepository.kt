package com.daltavia.metaverse.video.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.module.api.ApiService
import org.koin.java.KoinJavaComponent

/**
 * Pass-through over the person API: each method returns that API call's result, with no caching or
 * argument checks here.
 */
class UserRepository : FosRepository() {

    companion object {
        private const val TAG = "UserRepository"
    }

    /**
     * Resolved lazily from Koin on first use, so ApiService must be registered before any method
     * here runs.
     */
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    /**
     * 获取用户视频信息
     */
    fun getUserVideoInfo() =
        apiService.personApi.getUserVideoInfo()

    /**
     * 用户记录列表
     *
     * @param page 页码
     * @param pageSize 页面大小
     */
    fun getUserBrowseHistory(page: Int, pageSize: Int) =
        apiService.personApi.getUserBrowseHistory(page, pageSize)

    /**
     * 按类型获取我的作品
     * @param type 类型
     * @param page 页码
     * @param pageSize 页面大小
     */
    fun getUserVideosByType(type: Int, page: Int, pageSize: Int) =
        apiService.personApi.getUserVideosByType(type, page, pageSize)

    /**
     * 修改用户视频公开状态
     * @param videoId 视频ID
     * @param isVideoVisible 视频是否公开
     */
    fun getUserVideoPublic(videoId: String, isVideoVisible: Boolean) =
        apiService.personApi.getVideoPublic(videoId, isVideoVisible)

    /**
     * 删除用户浏览的作品信息
     * @param videoId 视频ID
     */
    fun getDeleteBrowseHistory(videoId: String) =
        apiService.personApi.getDeleteBrowseHistory(videoId)

    /**
     * 删除用户上传的视频
     * @param videoId 视频ID
     */
    fun getDeleteVideo(videoId: String) =
        apiService.personApi.getDeleteVideo(videoId)

    /**
     * 获取用户选集信息数据
     */
    fun getUserCollectionInfo() =
        apiService.personApi.getUserCollectionInfo()


    /**
     * 修改用户视频选集
     * @param collectionId 集Id
     * @param videoId 视频Id
     */
    fun getChangeVideoCollection(videoId: String, collectionId: String) =
        apiService.personApi.getChangeVideoCollection(videoId, collectionId)


}
