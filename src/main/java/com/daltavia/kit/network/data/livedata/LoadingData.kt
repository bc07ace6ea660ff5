package com.daltavia.kit.network.data.livedata

/**
 * 表示进度加载布局及加载提示文本
 */
data class LoadingData(
    // 是否正在加载
    var isLoading: Boolean = false,
    // 显示文本
    var showText: String = ""
)
