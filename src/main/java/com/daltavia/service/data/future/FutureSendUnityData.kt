package com.daltavia.service.data.future

/**
 * @description: 通知unity 的bean
 */
data class FutureSendUnityData(
    val action: Int,
    val locationVideoData: LocaleVideoData? = null,
    val videoIndex: Int? = null,
    val searchKeyword: String? = null,
    val videoInfo: Any? = null,
)
