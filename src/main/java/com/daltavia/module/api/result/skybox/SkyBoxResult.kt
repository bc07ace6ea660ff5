/*
 * Wraps a list of SkyBoxData as the data of a FosResult. A null list is a separate case from an
 * empty one.
 */
package com.daltavia.module.api.result.skybox

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.skybox.SkyBoxData

data class SkyBoxResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<SkyBoxData>?
) : FosResult<List<SkyBoxData>>
