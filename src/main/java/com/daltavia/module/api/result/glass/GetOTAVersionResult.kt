/*
 * Holds an OTA version response: message, count and code, with a nullable GetOTAVersionData
 * payload typed through FosResult.
 */
package com.daltavia.module.api.result.glass

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.glass.GetOTAVersionData

data class GetOTAVersionResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: GetOTAVersionData?
) :
    FosResult<GetOTAVersionData>
