/*
 * Kotlin extensions on ImageView that start a Glide load from a URL, drawable, resource id or
 * file. Every function builds the same chain: Glide.with(this), load the source, add any
 * placeholder, error or transition, then apply a crop transform, with RoundedCorners appended when
 * radius is not null, and finally call into(this). Each chain is wrapped in runCatching, so an
 * exception thrown while building or starting the request is logged instead of propagating. Load
 * failures that Glide reports later do not pass through that block.
 */
package com.daltavia.component.glide

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.daltavia.kit.helper.extends_.dp

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * A 300 ms fade. With cross-fade enabled, the previous drawable, such as the placeholder, fades
 * out while the new image fades in. It is shared by every variant that sets a transition.
 */
val crossFade: DrawableCrossFadeFactory = DrawableCrossFadeFactory
    .Builder(300)
    .setCrossFadeEnabled(true)
    .build()

/**
 * 加载正常图片
 */
fun ImageView.load(
    url: String?,
    radius: Int? = null
) {
    runCatching {
        Glide.with(this)
            .load(url)
            .run {
                if (radius != null) {
                    // CenterCrop comes first, so the corners are rounded on the already-cropped
                    // bitmap. radius goes through the dp extension before reaching RoundedCorners,
                    // which takes pixels.
                    transform(CenterCrop(), RoundedCorners(radius.dp))
                } else {
                    transform(CenterCrop())
                }
            }
            .into(this)
    }.onFailure {
        Log.e("GlideExtends", "load: ", it)
    }
}

/**
 * 加载正常图片
 */
fun ImageView.load(
    drawable: Drawable?,
    radius: Int? = null
) {
    runCatching {
        Glide.with(this)
            .load(drawable)
            .run {
                if (radius != null) {
                    transform(CenterCrop(), RoundedCorners(radius.dp))
                } else {
                    transform(CenterCrop())
                }
            }
            .into(this)
    }.onFailure {
        Log.e("GlideExtends", "load: ", it)
    }
}


/**
 * 加载正常图片
 */
fun ImageView.load(
    res: Int?,
    radius: Int? = null
) {
    runCatching {
        Glide.with(this)
            .load(res)
            .run {
                if (radius != null) {
                    transform(CenterCrop(), RoundedCorners(radius.dp))
                } else {
                    transform(CenterCrop())
                }
            }
            .into(this)
    }.onFailure {
        Log.e("GlideExtends", "load: ", it)
    }
}


/**
 * 加载正常图片
 */
fun ImageView.load(
    file: File?,
    radius: Int? = null
) {
    runCatching {
        Glide.with(this)
            .load(file)
            .run {
                if (radius != null) {
                    transform(CenterCrop(), RoundedCorners(radius.dp))
                } else {
                    transform(CenterCrop())
                }
            }
            .into(this)
    }.onFailure {
        Log.e("GlideExtends", "load: ", it)
    }
}


/**
 * 加载带默认图的
 */
fun ImageView.loadWithPlace(
    url: String?,
    @DrawableRes placeHolder: Int,
    radius: Int? = null
) {
    // The placeholder shows while the request runs, then the crossFade transition blends it into
    // the loaded image.
    runCatching {
        Glide.with(this)
            .load(url)
            .placeholder(placeHolder)
            .transition(DrawableTransitionOptions.with(crossFade))
            .run {
                if (radius != null) {
                    transform(CenterCrop(), RoundedCorners(radius.dp))
                } else {
                    transform(CenterCrop())
                }
            }.into(this)
    }.onFailure {
        Log.e("GlideExtends", "loadWithPlace: ", it)
    }
}

/**
 * 加载带默认图的
 */
fun ImageView.loadWithError(
    url: String?,
    @DrawableRes error: Int,
    radius: Int? = null
) {
    // The error drawable replaces the image when the load fails. Glide also treats a null url as a
    // failed load, so it applies there too when no fallback is set.
    runCatching {
        Glide.with(this)
            .load(url)
            .error(error)
            .transition(DrawableTransitionOptions.with(crossFade))
            .run {
                if (radius != null) {
                    transform(CenterCrop(), RoundedCorners(radius.dp))
                } else {
                    transform(CenterCrop())
                }
            }
            .into(this)
    }.onFailure {
        Log.e("GlideExtends", "loadWithError: ", it)
    }
}

/**
 * 加载带默认图的，取第1秒处的帧
 */
fun ImageView.loadWithError3d(
    url: String?,
    @DrawableRes error: Int,
    radius: Int? = null
) {
    // When the URL points to a video, frame() picks the frame at 1,000,000 microseconds, which is
    // one second. DiskCacheStrategy.ALL stores both the source data and the transformed result.
    // FitCenter keeps the whole frame visible instead of cropping it.
    runCatching {
        Glide.with(this)
            .load(url)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .frame(TimeUnit.SECONDS.toMicros(1))
            .transition(DrawableTransitionOptions.with(crossFade))
            .run {
                if (radius != null) {
                    transform(FitCenter(), RoundedCorners(radius.dp))
                } else {
                    transform(FitCenter())
                }
            }
            .into(this)
    }.onFailure {
        Log.e("GlideExtends", "loadWithError3d: ", it)
    }
}


/**
 * 以当前显示的图片作为占位图加载
 */
fun ImageView.loadPlaceSelf(
    url: String?,
    @DrawableRes error: Int?,
    radius: Int? = null
) {
    // The placeholder is whatever the view shows at call time. The old image stays up until the
    // new one cross-fades over it, instead of the view going blank.
    runCatching {
        Glide.with(this)
            .load(url)
            .error(error)
            .placeholder(this.drawable)
            .transition(DrawableTransitionOptions.with(crossFade))
            .run {
                if (radius != null) {
                    transform(CenterCrop(), RoundedCorners(radius.dp))
                } else {
                    transform(CenterCrop())
                }
            }
            .into(this)
    }.onFailure {
        Log.e("GlideExtends", "loadPlaceSelf: ", it)
    }
}
