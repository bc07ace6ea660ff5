/*
 * Image-loading entry point on a View. A null or empty URL returns at once.
 */
package com.daltavia.kit.component.extend

import android.view.View

fun View.load(url: String?, radius: Int? = null, placeHolder: Int? = null) {
    if (url.isNullOrEmpty()) return
}
