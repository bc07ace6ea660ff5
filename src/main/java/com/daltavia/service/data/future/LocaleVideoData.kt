package com.daltavia.service.data.future

/**
 * @description: 本地视频数据对象
 * @param locationVideoPath 本地视频的绝对路径
 * @param type 标识数据类型
 */
data class LocaleVideoData(
    val locationVideoPath: String? = null,
    var type: Int,
)
