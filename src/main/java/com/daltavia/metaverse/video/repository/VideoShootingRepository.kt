/*
 * Exposes the paged background-music list call on the injected ApiService's personApi and returns
 * whatever that call returns, without further handling.
 */
package com.daltavia.metaverse.video.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.module.api.ApiService
import org.koin.java.KoinJavaComponent

class VideoShootingRepository : FosRepository() {

    companion object {
        private const val TAG = "VideoShootingRepository"
    }

    /**
     * The service is resolved lazily through Koin on first use.
     */
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    /**
     * 音乐列表
     */
    fun getBackgroundMusicListApi(page: Int, pageSize: Int) =
        apiService.personApi.getBackgroundMusicList(page, pageSize)
}
