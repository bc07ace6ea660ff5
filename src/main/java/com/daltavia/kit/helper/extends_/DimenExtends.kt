package com.daltavia.kit.helper.extends_

import android.content.res.Resources

/**
 * dp to px
 */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * px to dp
 */
val Float.px: Float
    get() = this / Resources.getSystem().displayMetrics.density

/**
 * dp to px
 */
val Int.dp: Int
    get() = this.toFloat().dp

/**
 * px to dp
 */
val Int.px: Float
    get() = this.toFloat().px

/**
 * dp to px
 */
val Double.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * px to dp
 */
val Double.px: Double
    get() = this / Resources.getSystem().displayMetrics.density

/**
 * dp to px, called as getDp(4)
 */
@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

/**
 * dp to px, called as 4.getDp()
 */
@JvmName("toDp")
fun Int.getDp(): Int = dp
