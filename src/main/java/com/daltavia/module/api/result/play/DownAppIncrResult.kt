package com.daltavia.module.api.result.play

import com.daltavia.kit.network.result.FosResult

/**
 * 游戏详情-用户下载游戏统计(下载量+1)
 */
data class DownAppIncrResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: String?,
) : FosResult<String?>
