/*
 * Wraps a response whose data is one UserVideoInfoData, which may be null, alongside the message,
 * count and code fields.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.UserVideoInfoData

data class UserVideoInfoResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: UserVideoInfoData?
) : FosResult<UserVideoInfoData>
