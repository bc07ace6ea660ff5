/*
 * Placeholder view holder over the empty-view binding: creating it only logs an error under the
 * EmptyHolder tag, and rendering it leaves the view unchanged.
 */
package com.daltavia.kit.component.recycler_view

import android.util.Log

import com.daltavia.kit.component.databinding.FosViewHolderEmptyBinding

class EmptyHolder(val bind: FosViewHolderEmptyBinding): FosHolder(bind) {
    override fun onCreate() {
        Log.e(TAG, "onCreate: holder is empty.", )
    }

    override fun onRenderHolder() {}

    companion object{
        private const val TAG = "EmptyHolder"
    }
}
