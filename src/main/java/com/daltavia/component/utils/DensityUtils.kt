/*
 * Static helpers that convert dp and sp to whole pixels, and pixels back to fractional dp and sp,
 * all scaled by the given context's display metrics.
 */
package com.daltavia.component.utils

import android.content.Context
import android.util.TypedValue

class DensityUtils private constructor() {
    /**
     * The private constructor and this throwing init block stop the class from being instantiated,
     * even by reflection.
     */
    init {
        throw UnsupportedOperationException("cannot be instantiated")
    }

    companion object {

        /**
         * dp转px
         */
        fun dp2px(context: Context, dpVal: Float): Int {
            // toInt truncates: 10.3dp at density 1.5 gives 15.45, which returns 15.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpVal,
                context.resources.displayMetrics
            ).toInt()
        }

        /**
         * sp转px
         */
        fun sp2px(context: Context, spVal: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                spVal,
                context.resources.displayMetrics
            ).toInt()
        }

        /**
         * px转dp
         */
        fun px2dp(context: Context, pxVal: Float): Float {
            // There is no rounding: 45px at density 3.0 gives 15.0dp.
            val scale = context.resources.displayMetrics.density
            return pxVal / scale
        }

        /**
         * px转sp
         */
        fun px2sp(context: Context, pxVal: Float): Float {
            // scaledDensity includes the user's font scale, so this differs from px2dp whenever
            // that scale isn't 1.
            return pxVal / context.resources.displayMetrics.scaledDensity
        }

    }
}
