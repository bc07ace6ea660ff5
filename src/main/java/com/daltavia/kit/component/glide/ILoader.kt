package com.daltavia.kit.component.glide

import android.graphics.Bitmap

/**
 * Loads images off screen and reports the result.
 */
interface ILoader {

    interface OnLoadedResultListener {
        fun onLoadedSuccess(bitmap: Bitmap?)
        fun onLoadedFailed(error: Exception?)
    }

    /**
     * Loads [model] (a path, Uri or URL) as a bitmap of width x height pixels.
     */
    fun loadAsBitmap(model: Any, width: Int, height: Int, listener: OnLoadedResultListener)
}
