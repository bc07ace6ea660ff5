/*
 * Declares what the main module offers other modules: a blocked flag and a user id kept as setter
 * and getter pairs, plus navigation to report, share, video-by-type-and-position and local file
 * preview screens.
 */
package com.daltavia.service.services_impl

import android.content.Context
import com.daltavia.service.constants.VideoType

/**
 * 在主模块中使用，
 * 通过路由
 */
interface IFutureHomeService {

    fun setOtherIsBlock(isBlock: Boolean)

    fun getOtherIsBlock(): Boolean

    fun setOtherUserId(userId: String)

    fun getOtherUserId(): String

    fun intentReportActivity(context: Context, id: String)

    fun intentShareActivity(context: Context, id: String)

    fun intentVideoActivity(context: Context, videoType: VideoType, position: Int)

    fun intentLocalVideoPreview(context: Context, filePath: String)
}
