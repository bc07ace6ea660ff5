package com.daltavia.component.utils

import android.app.Activity

object WindBackgroundUtil {

    /**
     * Sets the alpha of the activity's window: below 1 dims the screen behind a popup, 1 restores it.
     */
    fun windBackgroundAlpha(alpha: Float, activity: Activity) {
        val window = activity.window ?: return
        val params = window.attributes
        params.alpha = alpha
        window.attributes = params
    }
}
