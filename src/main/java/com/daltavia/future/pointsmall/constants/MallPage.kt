package com.daltavia.future.pointsmall.constants

/**
 * Mall pages. Reordering entries changes each entry's ordinal.
 */
enum class MallPage {
    //主页
    HOME,

    //分类页
    CLASSIFY,

    //积分商城
    SHOP,

    //订单
    ORDER
}
