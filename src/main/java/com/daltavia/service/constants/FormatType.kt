package com.daltavia.service.constants

enum class FormatType(var apiParam: String = "0") {
    /**
     * NONE takes the default "0", so it sends the same apiParam as ALL.
     */
    NONE,
    ALL("0"),//全部
    TWO_D("1"),//2D
    THREE_D("2"),//3D
    PANORAMA("3")//全景
}
