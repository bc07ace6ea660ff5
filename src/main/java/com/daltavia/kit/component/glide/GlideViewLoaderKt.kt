/*
 * Extension functions that start a new loader for the receiving view on each call.
 */
package com.daltavia.kit.component.glide

import android.view.View

fun View.load(): GlideViewLoader {
    return GlideViewLoader(this)
}

fun View.loadImage(): GlideImageLoader {
    return GlideImageLoader(this)
}
