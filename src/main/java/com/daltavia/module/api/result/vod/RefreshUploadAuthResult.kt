/*
 * Response wrapper typed as FosResult; code, message and count sit beside a RefreshUploadAuthData
 * payload that may be null.
 */
package com.daltavia.module.api.result.vod

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.vod.RefreshUploadAuthData

data class RefreshUploadAuthResult(
    override val message: String?,
    override val code: Int,
    override val data: RefreshUploadAuthData?,
    override val count: Int
) : FosResult<RefreshUploadAuthData>
