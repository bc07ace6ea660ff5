/*
 * Shows one row per friend with the nickname and avatar. Every position returns holder type 0, so
 * every row uses HomeShareHolder. Each holder casts its bound item to GetFansListData, so the
 * adapter must only be given items of that type.
 */
package com.daltavia.future.home.fragment.share

import com.daltavia.component.glide.load
import com.daltavia.future.home.databinding.FosFutureHomeShareItemBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.GetFansListData

class HomeShareAdapter : FosAdapter() {
    override fun getHolderClass(holderType: Int): Class<out FosHolder?> = HomeShareHolder::class.java

    override fun getHolderType(
        position: Int,
        data: Any?
    ): Int = 0

    override fun setupHolderParameter(holder: FosHolder) {
    }

    class HomeShareHolder(val bind: FosFutureHomeShareItemBinding):FosHolder(bind) {
        // Read on every access so a rebound holder sees its current item
        val data: GetFansListData
            get() = _data as GetFansListData

        override fun onCreate() {}

        /**
         * Redraws both views from the current item each time the holder is rendered, so a reused
         * holder shows nothing from its previous item.
         */
        override fun onRenderHolder() {
            bind.tvName.text = data.nickname
            bind.iv.load(data.headimg)
        }
    }
}
