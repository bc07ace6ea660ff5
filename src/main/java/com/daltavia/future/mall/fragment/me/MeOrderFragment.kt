/*
 * Hosts the order screen: a tab strip over a view pager of five MeOrderListFragment pages, each
 * told which orders to list through a "type" string argument, plus helpers that open
 * OrderDetailActivity. The back button either closes the host activity or steps back once in
 * navigation, depending on the mall store's initOrderList flag. Each detail helper turns
 * navigation-generated args into a Bundle and puts it under the intent extra key "bundle".
 */
package com.daltavia.future.mall.fragment.me

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.daltavia.component.FosFragment
import com.daltavia.future.mall.activity.OrderDetailActivity
import com.daltavia.future.mall.databinding.FosFutureMallFragmentMeOrderBinding
import com.daltavia.future.mall.fragment.detail.OrderDetailFinishFragmentArgs
import com.daltavia.future.mall.fragment.detail.OrderDetailFragmentArgs
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeOrderFragment : FosFragment<FosFutureMallFragmentMeOrderBinding, MeOrderUiState, MeOrderViewModel>() {
    override val vm: MeOrderViewModel by viewModel()


    /**
     * Built on first access from onUiCreate; using childFragmentManager makes the list pages
     * children of this fragment.
     */
    private val pageAdapter by lazy { PageAdapter(childFragmentManager) }


    override fun onUiCreate() {
        bind.ivBack.setOnClickListener {
            // When the store flag is set, the whole host activity is closed; otherwise only this
            // destination is popped from the nav back stack.
            if (FosServiceFactory.getInstance().store.mall.initOrderList) {
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }

        val tabs = arrayListOf<String>()

        tabs.clear()
        bind.viewpager.adapter = pageAdapter
        tabs.add("全部")
        tabs.add("退换货")
        tabs.add("待付款")
        tabs.add("待收货")
        tabs.add("已完成")

        // Codes line up by index with tabs, so tabs[2] gets type "1" and tabs[0] gets "-1"; adding
        // a tab means adding to both in the same position.
        val values = arrayOf("-1", "6", "1", "2", "4")
        (0 until 5).map {
            // A fresh list fragment per index is paired with its title, and the whole list of
            // pairs goes to the adapter in one refresh call.
            return@map tabs[it] to MeOrderListFragment().apply {

                this.arguments =

                    Bundle().apply {
                        this.putString("type", values[it])
                    }
            }
        }.apply {
            pageAdapter.refresh(this)
        }

        // TabLayout builds its tabs from the pager's adapter, so this must come after the adapter
        // is set and filled above.
        bind.tablayout.setupWithViewPager(bind.viewpager)
    }


    /**
     * Builds the same intent as getDetail, with OrderDetailFragmentArgs wrapped as the "bundle"
     * extra.
     */
    fun goNoPayDetail(id: String, state: String) {
        val intent = Intent(this.requireActivity(), OrderDetailActivity::class.java)
        intent.putExtra(
            "bundle",
            OrderDetailFragmentArgs(id, state).toBundle()
        )
        startActivity(intent)
    }

    fun getDetail(orderNo: String, orderStatus: String) {
        val intent = Intent(this.requireActivity(), OrderDetailActivity::class.java)
        intent.putExtra(
            "bundle",
            OrderDetailFragmentArgs(orderNo, orderStatus).toBundle()
        )
        startActivity(intent)
    }


    //订单完成
    fun  detailFinish(id: String, orderStatus: String){
        // Differs from the two helpers above only in packing OrderDetailFinishFragmentArgs, so the
        // activity receives the finish-detail argument layout.
        val intent = Intent(this.requireActivity(), OrderDetailActivity::class.java)
        intent.putExtra(
            "bundle",
            OrderDetailFinishFragmentArgs(id,orderStatus).toBundle()
        )
        startActivity(intent)
    }
    override fun onUiReady() {
    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {
    }

    override fun onUiState(state: MeOrderUiState) {
    }

    override fun onObserverData() {
    }

    companion object {
        private const val TAG = "MeFragment"
    }
}
