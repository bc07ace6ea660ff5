package com.daltavia.service.service_empty

import android.content.Context
import com.daltavia.service.constants.VideoType
import com.daltavia.service.services_impl.IFutureHomeService

/**
 * No-op IFutureHomeService, used when the home module is not registered. No page is opened; the
 * other user's block flag and id are only kept here.
 */
class EmptyHomeService : IFutureHomeService {
    private var otherIsBlock = false
    private var otherUserId = ""

    override fun setOtherIsBlock(isBlock: Boolean) {
        otherIsBlock = isBlock
    }

    override fun getOtherIsBlock(): Boolean = otherIsBlock

    override fun setOtherUserId(userId: String) {
        otherUserId = userId
    }

    override fun getOtherUserId(): String = otherUserId

    override fun intentReportActivity(context: Context, id: String) {
    }

    override fun intentShareActivity(context: Context, id: String) {
    }

    override fun intentVideoActivity(context: Context, videoType: VideoType, position: Int) {
    }

    override fun intentLocalVideoPreview(context: Context, filePath: String) {
    }
}
