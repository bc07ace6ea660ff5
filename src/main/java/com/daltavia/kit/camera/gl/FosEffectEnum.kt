/*
 * Each effect has a numeric classifyId, a display label and a drawable icon. iconRes is mutable
 * and is 0 for the black-and-white filter.
 */
package com.daltavia.kit.camera.gl

import com.daltavia.kit.camera.R

enum class FosEffectEnum(
    val classifyId: Int,
    val label: String,
    var iconRes: Int,
) {
    NONE(100, "NONE", R.drawable.fos_kit_camera_ic_none),

    BEAUTY_WHITE(200, "美白", R.drawable.fos_kit_camera_ic_camera_white),
    BEAUTY_SMOOTH(201, "磨皮", R.drawable.fos_kit_camera_ic_camera_smooth),

    FILTER_BLACK_WHITE(400, "黑白", 0),

    ANIM_ZOOM(700, "缩放", R.drawable.fos_kit_camera_filter_2),
    ANIM_SOUL(701, "灵魂出窍", R.drawable.fos_kit_camera_filter_1),
}
