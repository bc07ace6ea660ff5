package com.daltavia.future.home.fragment.shortvideo

/**
 * 短视频页面媒体回调
 */
interface IFosShortMedia {
    // 创建数据完成
    fun onShortMediaCreateToPrepare()

    // 释放数据
    fun onShortMediaRelease()

    // 滑动索引选中
    fun onShortPageSelect(position: Int)

    // 眼镜状态改变
    fun onGlassConnectState(isConnect: Boolean)
}
