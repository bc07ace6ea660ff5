/*
 * Wraps a response whose data is one UserCollectionData, which may be null, with message, count
 * and code.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.UserCollectionData

data class UserCollectionResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: UserCollectionData?
) : FosResult<UserCollectionData>
