/*
 * Hosts the order screen: a tab strip over a ViewPager whose four pages are
 * PointMeOrderListFragment instances, each given an order-status code under the "type" argument.
 * The back button either finishes the activity or navigates up, depending on a flag in the shared
 * pointMall store. Three helper methods open OrderDetailActivity with navigation args packed into
 * a bundle extra.
 */
package com.daltavia.future.pointsmall.fragment.me

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daltavia.component.FosFragment
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentMeOrderBinding
import com.daltavia.future.pointsmall.activity.OrderDetailActivity
import com.daltavia.future.pointsmall.fragment.detail.OrderDetailFinishFragmentArgs
import com.daltavia.future.pointsmall.fragment.detail.OrderDetailFragmentArgs
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class PointMeOrderFragment : FosFragment<FosFutureMallFragmentMeOrderBinding, MeOrderUiState, PointMeOrderViewModel>() {
    companion object {
        private const val TAG = "MeFragment"
    }

    override val vm: PointMeOrderViewModel by viewModel()

    private val pageAdapter by lazy { PageAdapter(childFragmentManager) }

    override fun onUiPause() {}

    override fun onUiCreate() {
        bind.ivBack.setOnClickListener {
            // When the store's initOrderList flag is true, the whole activity closes; otherwise
            // the navigation graph pops back one destination.
            if (FosServiceFactory.getInstance().store.pointMall.initOrderList) {
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }

        val list = ArrayList<String>()

        bind.viewpager.adapter = pageAdapter
        list.clear()
        list.add("全部")
        list.add("待付款")
        list.add("待收货")
        list.add("已完成")
        // Matched to the titles by index, so "-1" goes with the first tab and "4" with the last.
        // This array must be at least as long as the title list, or the loop below indexes past
        // its end.
        var orderStatuses = arrayOf(
            "-1", "1",
            "2", "4"
        )

        val pages = ArrayList<Pair<String,Fragment>>()
        for (i in list.indices) {
            pages.add(list[i] to PointMeOrderListFragment().apply {
                arguments = Bundle().apply {
                    putString("type", orderStatuses[i])
                }
            })
        }
        pageAdapter.refresh(pages)
        // Builds one tab per page, each titled through getPageTitle.
        bind.tablayout.setupWithViewPager(bind.viewpager)
    }

    override fun onUiReady() {}

    override fun onObserverData() {}

    override fun onUiState(state: MeOrderUiState) {}

    override fun onUiDestroy() {}

    /**
     * goNoPayDetail and getDetail build the same OrderDetailFragmentArgs bundle, while
     * detailFinish uses OrderDetailFinishFragmentArgs instead. All three put the bundle under the
     * "bundle" extra key.
     */
    fun goNoPayDetail(id:String,state:String){
        val intent = Intent(requireActivity(), OrderDetailActivity::class.java)
        val bundle = OrderDetailFragmentArgs(id,state).toBundle()
        intent.putExtra("bundle",bundle)
        startActivity(intent)
    }

    fun getDetail(orderNo:String,orderStatus:String){
        val intent = Intent(requireActivity(), OrderDetailActivity::class.java)
        val bundle = OrderDetailFragmentArgs(orderNo,orderStatus).toBundle()
        intent.putExtra("bundle",bundle)
        startActivity(intent)
    }

    fun detailFinish(id:String,orderStatus:String){
        val intent = Intent(requireActivity(), OrderDetailActivity::class.java)
        val bundle = OrderDetailFinishFragmentArgs(id,orderStatus).toBundle()
        intent.putExtra("bundle",bundle)
        startActivity(intent)
    }


}
