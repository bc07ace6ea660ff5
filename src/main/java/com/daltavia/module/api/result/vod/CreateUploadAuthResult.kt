package com.daltavia.module.api.result.vod

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.vod.CreateUploadAuthData

/**
 * 创建视频点播上传地址和点播凭证返回结果
 */
data class CreateUploadAuthResult(
    override val message: String?,
    override val code: Int,
    override val data: CreateUploadAuthData?,
    override val count: Int
) : FosResult<CreateUploadAuthData>
