/*
 * Produces a blurred, center-cropped bitmap for Glide. transform first lets CenterCrop crop the
 * source to the requested size, then blurBitmap shrinks that result to half its width and height
 * and runs the RenderScript intrinsic blur over it. The bitmap returned is therefore half the
 * requested size. Equality, hash code and disk cache key all come from the fixed ID, so Glide's
 * caches treat every instance as the same transformation, whatever context it holds.
 */
package com.daltavia.component.glide

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

/**
 * 功能：毛玻璃效果图片显示
 */
class GlideBlurTransformation(private val context: Context) : CenterCrop() {

    private companion object {
        const val ID = "com.daltavia.component.glide.GlideBlurTransformation"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }

    /**
     * Any two instances are equal, which keeps equals consistent with hashCode and
     * updateDiskCacheKey, as Glide's caching expects.
     */
    override fun equals(other: Any?): Boolean = other is GlideBlurTransformation

    override fun hashCode(): Int = ID.hashCode()

    /**
     * Only the ID bytes go into the key. The radius and scale are constants in transform, so if
     * either changes while ID stays the same, earlier cached blurred results would still be
     * reused.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        //先执行CenterCrop的transform方法进行裁切，获得Bitmap对象
        val bitmap = super.transform(pool, toTransform, outWidth, outHeight)
        //调用blurBitmap方法进行高斯模糊变换
        return blurBitmap(context, bitmap, 25f, (outWidth * 0.5).toInt(), (outHeight * 0.5).toInt())
    }

    /**
     * The output is outW x outH. For example, a 400x300 request becomes 200x150, because transform
     * passes half of each side. createScaledBitmap is called with filtering off.
     */
    private fun blurBitmap(
        context: Context,
        image: Bitmap,
        blurRadius: Float,
        outW: Int,
        outH: Int
    ): Bitmap {
        // 将缩小后的图片做为预渲染的图片。
        val inputBitmap = Bitmap.createScaledBitmap(image, outW, outH, false)
        // 创建一张渲染后的输出图片。
        val outputBitmap = Bitmap.createBitmap(inputBitmap)
        // 创建RenderScript内核对象
        val rs = RenderScript.create(context)
        // 创建一个模糊效果的RenderScript的工具对象
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间。
        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
        // 设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(blurRadius)
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn)
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut)
        // 将输出内存中的数据复制到输出图片
        tmpOut.copyTo(outputBitmap)
        // The allocations, script and RenderScript context are released only after the pixels have
        // been copied into outputBitmap, so the returned bitmap no longer depends on them.
        tmpIn.destroy()
        tmpOut.destroy()
        blurScript.destroy()
        rs.destroy()
        return outputBitmap
    }

}
