package com.daltavia.component.constants

/**
 * 当前显示在前台的 科创 Fragment
 * 用于 viewModel 区分界面数据刷新
 */
enum class FosPageFuture {
    /**
     * NONE stands for no page in front and can serve as a starting value.
     */
    NONE,
    KEY, //关注状态
    FUTURE_ZONE,            // 科创
    STORE,                  // 消息
    USER,                   // 我的
    MESSAGE, //消息
    RECOMMENDVIDEO, //推荐短视频
    SHORTVIDEO,  //短视频
    MALLVIDEO, //商城视频
    FOLLOWVIDEO, //关注视频
    LIVEVIDEO, //直播视频
    LOCALVIDEO  //本地视频
}
