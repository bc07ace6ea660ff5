package com.daltavia.service.data

enum class AccountLogin(var value: String = "") {
    /**
     * Every constant starts with value "". It is a var, so a write is seen app-wide.
     */
    FINISH,//关闭页面
    HOME,//  回到主页
    VIDEO,//  刷新视频页面
    MALL,// 刷新商城页面
    MESSAGE,// 刷新消息页面
    PRODUCT_DETAIL,// 刷新产品详情
}
