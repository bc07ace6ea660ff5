package com.daltavia.kit.component.extend

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.daltavia.kit.component.base.AbstractFragment

fun AbstractFragment.hideKeyboard(activity: Activity) {
    //关闭输入法
    val view = activity.currentFocus ?: return
    // Returns quietly when nothing has focus or the input method service is unavailable.
    val imm =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
    if (imm.isActive) {
        //关键代码(隐藏输入键盘)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Uses requireContext, so calling this while the fragment is not attached throws
 * IllegalStateException.
 */
fun Fragment.getColor(
    @ColorRes res: Int
): Int {
    return ContextCompat.getColor(requireContext(), res)
}

fun Fragment.getDrawable(
    @DrawableRes res: Int
): Drawable? {
    return ContextCompat.getDrawable(requireContext(), res)
}
