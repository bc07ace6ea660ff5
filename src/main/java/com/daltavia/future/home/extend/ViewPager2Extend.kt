/*
 * Raises the drag distance a ViewPager2 needs before paging starts, by reaching its inner
 * RecyclerView through reflection and multiplying that view's touch slop.
 */
package com.daltavia.future.home.extend

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

@SuppressLint("PrivateApi")
fun ViewPager2.fixScrollValue(value: Int = 4) {
    // A missing field or failed cast is swallowed here, leaving the pager unchanged.
    runCatching {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField[this] as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField[recyclerView] as Int
        // The current value is multiplied, so repeated calls compound: a slop of 8 becomes 32,
        // then 128.
        touchSlopField[recyclerView] = touchSlop * value
    }
}
