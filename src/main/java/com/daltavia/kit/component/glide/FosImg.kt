/*
 * Loads a model into a bitmap through Glide and passes the result to an ILoader listener; each
 * of() call makes a new loader bound to the given context.
 */
package com.daltavia.kit.component.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The Glide-backed [ILoader].
 */
class FosImg private constructor(private val context: Context) : ILoader {

    override fun loadAsBitmap(model: Any, width: Int, height: Int, listener: ILoader.OnLoadedResultListener) {
        // Glide.with(context) ties the request to that context's lifecycle, and override sets the
        // size of the decoded bitmap.
        Glide.with(context).asBitmap().load(model).override(width, height)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    listener.onLoadedSuccess(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Glide gives no exception here, so failures always arrive as null.
                    listener.onLoadedFailed(null)
                }

                // Nothing is done when Glide clears the request.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    companion object {
        fun of(context: Context): ILoader = FosImg(context)
    }
}
