/*
 * Collects image-loading options through chained setters and, on apply, turns them into one Glide
 * request for the wrapped view. Each setter only stores a value in a field and returns the same
 * loader. apply reads those fields to pick the source and builds the transformations (center crop,
 * corners, rotation) differently for WebP and non-WebP loads. It then adds the placeholder, the
 * error image and full disk caching, and targets either the ImageView itself or the view's
 * background. Nothing clears the stored values, so a second apply call reuses them.
 */
package com.daltavia.kit.component.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.Dimension
import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideViewLoader(private val view: View) {

    /**
     * Created once from the view, so requests follow the lifecycle Glide ties to that view's host.
     */
    private val requestManager: RequestManager = Glide.with(view)

    private var drawableRes: Int? = null

    private var drawable: Drawable? = null

    private var bitmap: Bitmap? = null

    /**
     * A single radius takes precedence over radiusArray; e.g. radius(12) plus radius(1, 2, 3, 4)
     * gives RoundedCorners(12).
     */
    private var radius: Int? = null

    /**
     * Holds four corners in the order topLeft, topRight, bottomRight, bottomLeft, which is the
     * argument order GranularRoundedCorners expects.
     */
    private var radiusArray: IntArray? = null

    /**
     * Degrees passed to Glide's Rotate; in the non-WebP path it runs after center crop and
     * corners.
     */
    private var rotate: Int? = null

    private var placeHolder: Int? = null

    private var errorImg: Int? = null

    /**
     * Switches apply to the WebP path, where the corner transform is wrapped in
     * WebpDrawableTransformation and center crop is not added.
     */
    private var isWebp = false

    fun resource(@DrawableRes drawableRes: Int): GlideViewLoader {
        this.drawableRes = drawableRes
        return this
    }

    fun drawable(drawable: Drawable): GlideViewLoader {
        this.drawable = drawable
        return this
    }

    fun bitmap(bitmap: Bitmap): GlideViewLoader {
        this.bitmap = bitmap
        return this
    }

    fun radius(@Dimension(unit = Dimension.PX) radius: Int): GlideViewLoader {
        this.radius = radius
        return this
    }

    fun radius(
        //以下圆角，参照ImageView，ImageView不接受DP
        @Dimension(unit = Dimension.PX) topLeft: Int,
        @Dimension(unit = Dimension.PX) topRight: Int,
        @Dimension(unit = Dimension.PX) bottomRight: Int,
        @Dimension(unit = Dimension.PX) bottomLeft: Int
    ): GlideViewLoader {
        //以下圆角，参照ImageView，ImageView不接受DP
        this.radiusArray = intArrayOf(topLeft, topRight, bottomRight, bottomLeft)
        return this
    }

    fun rotate(rotate: Int): GlideViewLoader {
        this.rotate = rotate
        return this
    }

    fun placeHolder(@DrawableRes placeHolder: Int): GlideViewLoader {
        this.placeHolder = placeHolder
        return this
    }

    fun error(@DrawableRes errorImg: Int): GlideViewLoader {
        this.errorImg = errorImg
        return this
    }

    fun useWebp(): GlideViewLoader {
        isWebp = true
        return this
    }

    fun apply() {
        // The first non-null source wins in the order resource id, drawable, bitmap; with none
        // set, apply throws before any request is made. In the non-WebP branch below, center crop,
        // the corner transform and the rotation go in that order into one transform call, with
        // nulls dropped, so e.g. setting only rotate(90) gives CenterCrop then Rotate(90).
        val builder: RequestBuilder<Drawable> = when {
            drawableRes != null -> requestManager.load(drawableRes)
            drawable != null -> requestManager.load(drawable)
            bitmap != null -> requestManager.load(bitmap)
            else -> throw NullPointerException("resource is null")
        }

        //***** 以最小填充显示 图片 （图片会被裁剪显示）
        val centerCrop = CenterCrop()

        //设置圆角效果
        (if (radius != null) RoundedCorners(radius!!) else if (radiusArray != null) GranularRoundedCorners(
            radiusArray!![0].toFloat(),
            radiusArray!![1].toFloat(),
            radiusArray!![2].toFloat(),
            radiusArray!![3].toFloat()
        ) else null)
            .let {
                /**
                 * [BitmapTransformation] 是对 [Transformation] 的扩展
                 */
                if (isWebp) {
                    // With no corner transform the builder is left as is, so a WebP load gets
                    // neither center crop nor corners; otherwise the corners are applied only to
                    // WebpDrawable results through optionalTransform.
                    if (it == null) builder else builder.optionalTransform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(it)
                    )
                } else {
                    //设置裁剪方式和圆角，ImageView裁剪方式
                    builder.transform(*listOfNotNull<Transformation<Bitmap>>(centerCrop, it, rotate?.let { r -> Rotate(r) }).toTypedArray())
                }
            }
            .let {
                //设置旋转角度
                if (rotate != null && isWebp) {
                    // Rotation is added here only for WebP, because the non-WebP branch already
                    // put it in its transform list.
                    it.transform(Rotate(rotate!!))
                } else {
                    it
                }
            }
            .let {
                //设置占位图
                if (placeHolder != null) {
                    it.placeholder(placeHolder!!)
                } else {
                    it
                }
            }
            .let {
                //设置加载失败显示的图片
                if (errorImg != null) {
                    it.error(errorImg!!)
                } else {
                    it
                }
            }.diskCacheStrategy(
                //开启硬盘缓存
                DiskCacheStrategy.ALL
            ).let {
                /**
                 * 加载方式
                 *
                 * [com.bumptech.glide.request.target.ViewTarget] 会根据ImageView 的缩放类型 自动设置Glide加载图片的尺寸
                 */
                if (view is ImageView) {
                    it.into(view)
                } else {
                    /***
                     * 如果 非 ImageView，建议要 自己 设置尺寸
                     *      指定 加载尺寸， Glide 不会根据控件缩放类型自动计算
                     *      如果Glide加载到不是View上，可能就理论上无法确定尺寸大小，则取决于 ImageView.getOverride()
                     */
                    it.into(
                        object : CustomTarget<Drawable>() {
                            // A CustomTarget built without a size asks for the original image
                            // size, so a view that is not an ImageView gets the full decoded
                            // drawable as its background.
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                view.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                        }
                    )
                }

            }
    }

    companion object {

        private const val TAG = "GlideConfig"


    }

}
