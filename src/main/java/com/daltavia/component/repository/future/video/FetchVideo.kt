/*
 * Picks the server list endpoint that matches the video type, requests one page of the given size
 * and hands the call to callApi with a listener built by syncVideoList from the type, page,
 * first-load flag and the caller's listener. Every handled type takes that same path; EXPLORE and
 * any other value make no request, so the caller's listener then gets no callback at all.
 */
package com.daltavia.component.repository.future.video

import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.extends_.callApi
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.constants.VideoType

/**
 * page and pageSize go to the endpoint unchanged, while isFirst is only passed on to
 * syncVideoList.
 */
suspend fun UserVideoRepository.fetchVideo(
    videoType: VideoType,
    pageSize: Int,
    isFirst: Boolean,
    listener: OnRepositoryApiListener<UserVideoResult>,
    page: Int
) {
    val appApi = apiService.appApi
    when (videoType) {
        VideoType.USER -> {
            val call =
                appApi.getUserVideos(page, pageSize)
            call.callApi(
                syncVideoList(videoType, isFirst, page, listener)
            )
        }

        VideoType.PRIVATE -> {
            val call =
                appApi.getPrivateVideos(
                    page,
                    pageSize
                )
            call.callApi(
                syncVideoList(videoType, isFirst, page, listener)
            )
        }

        // COLLECT reads the collect history endpoint, LIKE the like history and HISTORY the browse
        // history.
        VideoType.COLLECT -> {
            val call =
                appApi.getUserCollectHistory(
                    page,
                    pageSize
                )
            call.callApi(
                syncVideoList(videoType, isFirst, page, listener)
            )
        }

        VideoType.LIKE -> {
            val call =
                appApi.getUserLikeHistory(page, pageSize)
            call.callApi(
                syncVideoList(videoType, isFirst, page, listener)
            )
        }

        VideoType.HISTORY -> {
            val call = appApi.getUserBrowseHistory(
                page,
                pageSize
            )

            call.callApi(
                syncVideoList(videoType, isFirst, page, listener)
            )
        }

        VideoType.FOLLOW -> {
            val call =
                appApi.getFollowVideosList(
                    page,
                    pageSize
                )
            call.callApi(
                syncVideoList(videoType, isFirst, page, listener)
            )
        }

        //发现页
        VideoType.EXPLORE -> {

        }

        else -> {}
    }
}
