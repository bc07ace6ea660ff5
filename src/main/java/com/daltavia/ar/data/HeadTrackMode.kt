package com.daltavia.ar.data

/**
 * 頭部追蹤模式
 */
enum class HeadTrackMode {
    /**
     * 無
     */
    NONE,

    /**
     * 自由移動，自由追蹤
     */
    FREE,

    /**
     * 固定 2D 資料位置與大小，自由追蹤
     */
    FIXED
}
