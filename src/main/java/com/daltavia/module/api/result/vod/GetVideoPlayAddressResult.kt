/*
 * Response for fetching a video's play address, typed as FosResult; data stays null when the JSON
 * has no payload.
 */
package com.daltavia.module.api.result.vod

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.vod.GetVideoPlayAddressData

data class GetVideoPlayAddressResult(
    override val message: String?,
    override val code: Int,
    override val data: GetVideoPlayAddressData?,
    override val count: Int
) : FosResult<GetVideoPlayAddressData>
