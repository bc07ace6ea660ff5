package com.daltavia.future.home.exo

/**
 * Selects the input kind: a URL, or raw H264 data.
 */
enum class ExoType {
    //根据url创建
    URL,

    //根据H264数据
    H264
}
