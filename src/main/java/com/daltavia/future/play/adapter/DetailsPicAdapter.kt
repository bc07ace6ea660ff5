/*
 * Shows a list of image URLs as pictures, built on the project's FosAdapter base with a single
 * holder type for every position. The adapter passes its listener to each holder in
 * setupHolderParameter, and the holder reports taps on the image to it along with the bound URL.
 * The listener is lateinit, so it must be assigned before holders are set up.
 */
package com.daltavia.future.play.adapter

import com.daltavia.component.glide.load
import com.daltavia.future.play.databinding.FosFuturePlayItemPicBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder

class DetailsPicAdapter : FosAdapter() {

    companion object {
        private const val TAG = "DetailsPicAdapter"
    }

    interface OnDetailsPicListener {
        fun onItemClick(url: String)
    }

    lateinit var listener: OnDetailsPicListener

    override fun setupHolderParameter(holder: FosHolder) {
        if (holder is DetailsPicHolder) {
            holder.listener = listener
        }
    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> = DetailsPicHolder::class.java

    /**
     * Every position reports type 0, so getHolderClass always returns DetailsPicHolder.
     */
    override fun getHolderType(position: Int, data: Any?): Int = 0

    class DetailsPicHolder(val bind: FosFuturePlayItemPicBinding) : FosHolder(bind) {

        lateinit var listener: OnDetailsPicListener

        // Reads the currently bound data on every access, so recycled holders see fresh data
        val data: String by object : Lazy<String> {
            // When _data is null, this returns an empty string, so both the image load and the
            // click callback receive "" instead of null.
            override val value: String
                get() = runCatching {
                    if (_data == null) String() else _data as String
                }.getOrNull()!!

            override fun isInitialized(): Boolean = _data != null
        }

        /**
         * The click listener is attached once per holder, but it reads data when the tap happens,
         * so it gets the URL from the latest bind.
         */
        override fun onCreate() {
            bind.ivApp.setOnClickListener {
                listener.onItemClick(data)
            }
        }

        override fun onRenderHolder() {
            bind.ivApp.load(data, 8)
        }

    }

}
