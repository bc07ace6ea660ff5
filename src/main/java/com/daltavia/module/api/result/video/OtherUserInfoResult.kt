/*
 * Carries a single OtherUserInfoData object rather than a list, and the override declares data
 * nullable although the FosResult type argument is not.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.OtherUserInfoData

data class OtherUserInfoResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: OtherUserInfoData?
) : FosResult<OtherUserInfoData>
