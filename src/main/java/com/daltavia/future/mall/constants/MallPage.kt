package com.daltavia.future.mall.constants

/**
 * @Description: 首页tab
 */
enum class MallPage {
    /**
     * 首页
     */
    HOME,

    /**
     * 分类
     */
    CLASSIFY,

    /**
     * Declared between CLASSIFY and ORDER, so its ordinal is 2.
     */
    SHOP,

    /**
     * 订单
     */
    ORDER
}
