package com.daltavia.module.apkcore.data

import android.graphics.drawable.Drawable

/**
 * 已安装的App数据实体
 */
data class FosApkData (
    /**
     * 应用程序的图标
     */
    val drawable: Drawable,
    /**
     * 应用程序的名称
     */
    val label: String,
    /**
     * 应用程序的包名称
     */
    val packageName: String,
    /**
     * 应用程序的版本号
     */
    val version: Int,
    /**
     * 是否有更新
     */
    var isUpdateAble: Boolean = false,
    var url: String = "",
    var icon: String = "",
    var recommend: String = ""
)
