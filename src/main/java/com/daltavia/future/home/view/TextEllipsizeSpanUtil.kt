package com.daltavia.future.home.view

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ImageSpan
import android.widget.TextView

/**
 * Shows a title with an icon at its end: the last two characters of hintText ("..") become the
 * icon, and the title is shortened so title and icon fit the TextView's maxLines.
 */
object TextEllipsizeSpanUtil {

    fun setImageSpan(textView: TextView, content: String, hintText: String, drawable: Drawable?) {
        drawable ?: return
        textView.post {
            val width = textView.width - textView.paddingLeft - textView.paddingRight
            val size = textView.textSize.toInt()
            drawable.setBounds(0, 0, size, size)
            val tail = hintText.removePrefix(content)
            var shown = content
            if (width > 0 && textView.maxLines > 0) {
                // Drops characters until the shortened title, "…" and the icon fit.
                while (shown.isNotEmpty() && lineCount(textView, width, text(shown, content, tail)) > textView.maxLines) {
                    shown = shown.dropLast(1)
                }
            }
            val text = text(shown, content, tail)
            textView.text = SpannableString(text).apply {
                setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), text.length - 2, text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun text(shown: String, content: String, tail: String) =
        if (shown.length < content.length) "$shown…$tail" else "$shown$tail"

    private fun lineCount(textView: TextView, width: Int, text: String): Int =
        StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width).build().lineCount
}
