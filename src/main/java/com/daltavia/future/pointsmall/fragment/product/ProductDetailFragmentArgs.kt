package com.daltavia.future.pointsmall.fragment.product

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * The product detail screen's argument: the SKU id under key "id".
 */
data class ProductDetailFragmentArgs(
    val id: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            bundle.setClassLoader(ProductDetailFragmentArgs::class.java.classLoader)
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ProductDetailFragmentArgs(__id)
        }
    }
}
