/*
 * Immutable record of one installed app: package, label, optional icon, path, version fields and
 * system flag.
 */
package com.daltavia.kit.helper.data

import android.graphics.drawable.Drawable

data class AppInfoData(
    val packageName: String,
    val label: String,
    val icon: Drawable?,
    val packagePath: String,
    val versionName: String,
    val versionCode: Int,
    val versionCodeLong: Long,
    val isSystem: Boolean
)
