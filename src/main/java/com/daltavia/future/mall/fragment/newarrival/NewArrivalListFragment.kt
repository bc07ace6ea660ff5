/*
 * Shows the products returned for a navigation-supplied id and keyword, and keeps a cart-count
 * badge in step with add-to-cart actions. onUiReady sends the first cart-count and list requests,
 * and each searchContext emission sends the list request again with the newest keyword. onUiState
 * receives the results: list data replaces the list field and the adapter contents, an add-to-cart
 * success asks for a fresh count, and the count fills the badge here and in the mall activity.
 * Item click callbacks read the list field by adapter position.
 */
package com.daltavia.future.mall.fragment.newarrival

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.future.mall.databinding.FosFutureMallFragmentNewArrivalListBinding
import com.daltavia.future.mall.fragment.MallFragment
import com.daltavia.future.resource.R
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.NewIdBody
import com.daltavia.module.api.result.mall.NewByIdData
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewArrivalListFragment :
    MallFragment<FosFutureMallFragmentNewArrivalListBinding, NewArrvialState, NewArrivalViewModel>() {
    override val vm by viewModel<NewArrivalViewModel>()
    private val arg by navArgs<NewArrivalListFragmentArgs>()
    /**
     * Latest search keyword; it starts from the navigation argument and is replaced by each
     * non-null searchContext value.
     */
    private var keyWord: String = ""
    private val adapter by lazy {
        NewAdapter()
    }

    /**
     * Backs the click callbacks, which index into it by adapter position.
     */
    private var list: MutableList<NewByIdData> = ArrayList()


    override fun onUiState(state: NewArrvialState) {
        when (state) {
            is NewArrvialState.CommodityDayClassByIdListApiState -> {
                list = state.data.data as MutableList<NewByIdData>
                // An empty result hides the recycler and shows the no-data view without refreshing
                // the adapter.
                if (list.size > 0) {
                    bind.rvArrival.visibility = View.VISIBLE
                    bind.consNoData.visibility = View.GONE
                    adapter.refresh(list)
                } else {
                    bind.rvArrival.visibility = View.GONE
                    bind.consNoData.visibility = View.VISIBLE
                }
            }

            is NewArrvialState.SetAddShopCartApiState -> {
                vm.dispatchEvent(NewArrvialEvent.CallGetCarCount)
                FosToast.showBlack(requireContext(), R.string.fos_res_mall_add_car)
            }

            is NewArrvialState.GetCarCountApiState -> {
                val data = state.data.data

                // An empty value hides the badge and clears the activity badge; otherwise the
                // value must parse as an integer, e.g. 3 shows "3" while 0 hides the view yet
                // still sends "0" to refreshBadge.
                if (data.toString().isNotEmpty()) {
                    if (data.toString().toInt() > 0) {
                        bind.tvNum.text = data.toString()
                        bind.tvNum.visibility = View.VISIBLE

                    } else {
                        bind.tvNum.visibility = View.GONE
                    }
                    getMallActivity()?.refreshBadge(data.toString())
                } else {
                    bind.tvNum.visibility = View.GONE
                    getMallActivity()?.refreshBadge("")
                }
            }
            else -> {}
        }
    }

    override fun onUiCreate() {
        keyWord = arg.keyWord
        bind.rvArrival.adapter = adapter
        adapter.setOnKotlinItemClickListener(object : NewAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                FosServiceFactory.getInstance().mallService
                    .intentProductDetail(requireContext(), list[position]!!.Id)
            }

            override fun onAddCarClickListener(position: Int) {
                // Sends the literal 1 and true with the item's SKU number; the resulting
                // SetAddShopCartApiState triggers a fresh cart count.
                val body = AddShopCarBody(1, list[position]?.SkuGoodsNo!!, true)
                vm.dispatchEvent(NewArrvialEvent.CallsetAddShopCart(body))
            }
        })
        bind.floating.setOnClickListener {
            findNavController().navigate(NewArrivalFragmentDirections.actionGlobalToShopCart(false))
        }
    }

    override fun onUiPause() {

    }


    override fun onObserverData() {
        // Observed with the fragment as owner; a null value keeps the previous keyword but still
        // reloads the list for arg.id.
        vm.repository.searchContext.observe(this) {
            if (it != null) {
                keyWord = it
            }
            val body = NewIdBody(arg.id, keyWord)
            vm.dispatchEvent(NewArrvialEvent.CallCommodityDayClassByIdList(body))
        }
    }

    override fun onUiDestroy() {

    }

    override fun onUiReady() {
        vm.dispatchEvent(NewArrvialEvent.CallGetCarCount)
        // Uses arg.keyWord directly, not the keyWord field.
        val body = NewIdBody(arg.id, arg.keyWord)
        vm.dispatchEvent(NewArrvialEvent.CallCommodityDayClassByIdList(body))
    }

    companion object {
        private const val TAG = "MeFragment"

    }

}
