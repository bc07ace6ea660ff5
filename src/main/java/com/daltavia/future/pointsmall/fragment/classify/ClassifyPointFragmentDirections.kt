/*
 * Exposes the global shop-cart navigation action for this fragment by delegating to
 * NavHomeDirections, with isFloat defaulting to false.
 */
package com.daltavia.future.pointsmall.fragment.classify

import androidx.navigation.NavDirections
import com.daltavia.future.pointmall.NavHomeDirections

public class ClassifyPointFragmentDirections private constructor() {
    public companion object {
        public fun actionGlobalToShopCart(isFloat: Boolean = false): NavDirections =
                NavHomeDirections.actionGlobalToShopCart(isFloat)
    }
}
