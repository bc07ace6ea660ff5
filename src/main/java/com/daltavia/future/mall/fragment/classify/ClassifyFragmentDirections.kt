/*
 * Builds the shopping-cart navigation by delegating to the global action in NavHomeDirections.
 */
package com.daltavia.future.mall.fragment.classify

import androidx.navigation.NavDirections

import com.daltavia.future.mall.NavHomeDirections

class ClassifyFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToShopCart(isFloat: Boolean = false): NavDirections =
        NavHomeDirections.actionGlobalToShopCart(isFloat)
  }
}
