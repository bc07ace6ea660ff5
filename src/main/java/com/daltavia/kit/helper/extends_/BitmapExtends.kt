/*
 * Bitmap helpers that move images between base64 strings, files and bitmaps, and reshape them.
 * Encoding compresses into memory and base64-encodes the bytes, and decoding reverses this.
 * toCropped scales a bitmap and masks it to a circle on a new square bitmap. saveLocale and
 * resizeImage write compressed bitmaps to files. Each function accepts a null receiver and then
 * returns null, or false for resizeImage.
 */
package com.daltavia.kit.helper.extends_

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.io.use

/**
 * Decodes this base64 string into a bitmap.
 */
fun String?.base64ToBitmap(): Bitmap? =
    this?.run {
        // Malformed base64 throws IllegalArgumentException, and bytes that are not an image give
        // null from decodeByteArray.
        Base64.decode(this, Base64.DEFAULT)
            .run { BitmapFactory.decodeByteArray(this, 0, size) }
    }

/**
 * The Uri path is read as a local file path; an unreadable file gives null.
 */
fun Uri?.toBase64(): String? =
    this?.run {
        (BitmapDrawable.createFromPath(path) as BitmapDrawable?)?.bitmap?.toBase64()
    }

fun Bitmap?.toBase64(
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100
): String? =
    this?.let {
        ByteArrayOutputStream()
            .apply {
                it.compress(compressFormat, quality, this)
            }
            .run {
                // NO_WRAP keeps the result on one line with no line breaks.
                Base64.encodeToString(toByteArray(), Base64.NO_WRAP)
            }
    }

/**
 * bitmap to 圆形 (方形 目前不支持)
 */
fun Bitmap?.toCropped(radius: Int): Bitmap? =
    this?.run {
        // 如果大小不对 做个缩小
        val temp = if (width != radius || height != radius) {
            // Scales so the shorter side equals radius and keeps the aspect ratio: a 200x100
            // bitmap with radius 50 gives size 2.0 and 100x50.
            val min: Int = width.coerceAtMost(height)
            val size = min / radius.toFloat()
            val width = (width / size).toInt()
            val height = (height / size).toInt()
            Bitmap.createScaledBitmap(this, width, height, false)
        } else {
            this
        }

        // The output is radius pixels square and starts fully transparent.
        val output: Bitmap = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, radius, radius)

        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        canvas.drawARGB(0, 0, 0, 0)
        // The circle only serves as a mask, so its color never shows in the result.
        paint.color = Color.parseColor("#BAB399")

        canvas.drawCircle(
            radius / 2f + 0.7f,
            radius / 2f + 0.7f, radius / 2f + 0.1f, paint
        )
        // SRC_IN keeps the bitmap's pixels only where the circle was drawn. The src rect takes the
        // top-left radius square of the scaled bitmap, so a non-square image is cropped from its
        // top-left corner.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(temp, rect, rect, paint)

        output
    }

/**
 * 保存图片 到本地
 */
fun Bitmap?.saveLocale(
    filePath: String,
    fileName: String,
    type: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100
): File? =
    this?.run {
        // Any exception, such as a missing directory, gives null. Failures in flush or close are
        // ignored, and the file is returned even if compress reports false.
        return try {
            val imgFile = File(filePath, fileName)
            val fos = FileOutputStream(imgFile)
            this.compress(type, quality, fos)
            runCatching {
                fos.flush()
            }
            runCatching {
                fos.close()
            }
            imgFile
        } catch (t: Throwable) {
            return null
        }
    }

fun File?.resizeImage(resizeImagePath: String, scale: Float): Boolean =
    this?.run {
        if (!this.exists()) return false
        // First pass reads only the size, without loading pixels.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(this.absolutePath, options)
        // Example: 1000x500 with scale 0.5 gives 500x250.
        val width = options.outWidth * scale;
        val height = options.outHeight * scale;

        options.apply {
            inJustDecodeBounds = false
        }

        val bitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeFile(this.absolutePath),
            width.toInt(),
            height.toInt(),
            false
        )
        FileOutputStream(File(resizeImagePath)).use {
            // Always written as PNG, whatever the target file name says.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            runCatching { it.flush() }
            // Recycled only after compress has written it, since a recycled bitmap cannot be
            // drawn.
            runCatching { bitmap.recycle() }
        }
        return true
    } ?: false
