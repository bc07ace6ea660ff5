package com.daltavia.service.constants

enum class VideoType(var isShowPresentation: Boolean = false, var apiParam: String = "0") {
    /**
     * NONE uses the defaults (false, "0"). SHORT and THREE_D both send "1". apiParam is a var
     * shared by all users.
     */
    NONE,
    USER(true),//个人中心
    PRIVATE(true),//未公开
    COLLECT(true),//收藏
    LIKE(true),//喜欢
    HISTORY(true),//历史记录
    OTHER_USER(true),//他人主页
    SHORT(true, "1"),//精选
    SINGLE(true),//首页--轮播图
    FOLLOW(true),//首页--关注
    SEARCH(true),//搜索--视频(单个视频)
    THREE_D(true, "1"),//三维
    RECOMMEND(false),//首页--推荐
    BANNER(false),//主页--轮播图
    FOOD(true, "80"),//美食
    FITNESS(true, "81"),//健身
    CHINESE_MOXIBUSTION(true, "82"),//中医艾灸
    STUDY(true, "83"),//学习
    EXPLORE//发现页
}
