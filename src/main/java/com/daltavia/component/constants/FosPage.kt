package com.daltavia.component.constants

/**
 * 当前显示在前台的 Fragment
 * 用于 viewModel 区分界面数据刷新
 */
enum class FosPage {
    /**
     * Values carry no data; only identity matters when pages are compared.
     */
    FUTURE_ZONE,            // 科创
    AR_SPACE,               // AR 元宇宙
    SD_SPACE,               // 守望者元宇宙
    STORE,                  // 消息
    USER,                   // 我的
}
