package com.daltavia.kit.component.view

import android.content.Context
import android.util.AttributeSet

/**
 * The swipe-to-reveal row under the name the shop and message lists use.
 */
class SlideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwipeMenuLayout(context, attrs, defStyleAttr) {

    fun closeMenu() = smoothClose()
}
