/*
 * Shows a list screen backed by CouponAdapter. onUiCreate registers an item-click listener on the
 * adapter. onUiReady then attaches the adapter to the rvData RecyclerView, rebuilds the fragment's
 * list with eight identical entries, and passes that list to refresh, which copies it and displays
 * eight rows.
 */
package com.daltavia.future.mall.fragment.coupon

import com.daltavia.future.mall.databinding.FosFutureMallFragmentCouponlistBinding
import com.daltavia.kit.component.base.bind.FosBindFragment

class CouponListFragment : FosBindFragment<FosFutureMallFragmentCouponlistBinding>() {
    private val adapter = CouponAdapter()
    private var list: MutableList<String> = mutableListOf()
    override fun onUiCreate() {
        adapter.setOnKotlinItemClickListener(object : CouponAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
            }

        })
    }

    override fun onUiReady() {
        bind.rvData.adapter=adapter
        // Clearing first means a repeated onUiReady call still yields exactly eight entries rather
        // than sixteen.
        list.clear()
        list.add("1")
        list.add("1")
        list.add("1")
        list.add("1")
        list.add("1")
        list.add("1")
        list.add("1")
        list.add("1")
        adapter.refresh(list)
    }

    override fun onUiDestroy() {

    }

    override fun onUiPause() {

    }

    companion object {
        private const val TAG="MeFragment"
    }

}
