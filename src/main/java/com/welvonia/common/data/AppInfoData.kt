package com.welvonia.common.data

import android.graphics.drawable.Drawable

/**
 * Holds one app's details; icon may be null, and the version code is stored both as Int and as
 * Long.
 */
data class AppInfoData(
    // 应用包名
    val packageName: String,
    // 应用名称
    val label: String,
    // 应用图标
    val icon: Drawable?,
    // 应用路径
    val packagePath: String,
    // 应用版本名称
    val versionName: String,
    // 应用版本号
    val versionCode: Int,
    // 应用版本号
    val versionCodeLong: Long,
    // 是否系统应用
    val isSystem: Boolean,)
