/*
 * Hosts the coupon list: onUiCreate registers a click listener on the adapter, then onUiReady
 * attaches the adapter to the rvData RecyclerView and fills it with eight identical "1" entries,
 * so eight rows appear.
 */
package com.daltavia.future.pointsmall.fragment.coupon

import com.daltavia.future.mall.databinding.FosFutureMallFragmentCouponlistBinding
import com.daltavia.kit.component.base.bind.FosBindFragment

class CouponListFragment: FosBindFragment<FosFutureMallFragmentCouponlistBinding>() {
    companion object {
        private const val TAG = "MeFragment"
    }

    private val adapter = CouponAdapter()
    private var list: MutableList<String> = mutableListOf()

    override fun onUiCreate() {
        adapter.setOnKotlinItemClickListener(object: CouponAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {

            }

        })
    }

    override fun onUiReady() {
        bind.rvData.adapter = adapter

        // Clearing first keeps the count at eight if onUiReady runs again on the same fragment,
        // instead of appending eight more entries.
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
}
