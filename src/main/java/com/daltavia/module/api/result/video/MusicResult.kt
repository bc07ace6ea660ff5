/*
 * Wraps a MusicData list as a FosResult; unlike the sibling results here, data is declared
 * non-null, so Kotlin callers must supply a list.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.MusicData

data class MusicResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<MusicData>
) : FosResult<List<MusicData>>
