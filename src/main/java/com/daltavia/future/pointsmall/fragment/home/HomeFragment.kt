/*
 * Drives the points-mall home screen by sending ClassifyEvent requests to a Koin-provided
 * ClassifyViewModel and redrawing the screen from each ClassifyUiState it gets back. onUiCreate
 * sets up the adapters and the click, editor and text listeners, onUiReady starts the first loads,
 * and onUiState switches between the recommendation list in rvData and the search results in
 * rvSearch. The search text is kept in keyword: each edit updates it, and the keyboard search,
 * hot-word taps and onUiReady read it. Product taps open ProductDetailActivity, and add-to-cart
 * taps send a cart event whose success reloads the cart count.
 */
package com.daltavia.future.pointsmall.fragment.home

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFuturePointMallFragmentHomeBinding
import com.daltavia.future.pointsmall.activity.ProductDetailActivity
import com.daltavia.future.pointsmall.fragment.MallFragment
import com.daltavia.future.pointsmall.fragment.classify.ClassifyEvent
import com.daltavia.future.pointsmall.fragment.classify.ClassifyUiState
import com.daltavia.future.pointsmall.fragment.classify.ClassifyViewModel
import com.daltavia.future.resource.R as ModuleResource
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.CommodityBody
import com.daltavia.module.api.data.mall.CommodityClassIdData
import com.daltavia.module.api.data.mall.MallHotSearch
import com.daltavia.module.api.data.mall.RecommedBody
import com.daltavia.module.api.result.mall.RecmmendData
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment
    : MallFragment<FosFuturePointMallFragmentHomeBinding, ClassifyUiState, ClassifyViewModel>() {

    override val vm: ClassifyViewModel by viewModel()
    private val adapter = HomeAdapter()
    private val hotAdapter = HotAdapter()
    private val homeSearchAdapter = HomeSearchAdapter()
    // Row taps in adapter are looked up by position in this list, so it must hold the same items
    // that were last passed to adapter.refresh.
    private var recmmendDataMutableList: MutableList<RecmmendData> = mutableListOf()
    private var newArrivalList: List<RecmmendData> = mutableListOf()
    // Backs homeSearchAdapter, and its taps are looked up by position here.
    private var searchList: List<CommodityClassIdData> = mutableListOf()
    // Survives view recreation as a fragment field, so onUiReady runs the last search again
    // instead of loading recommendations when this is not empty.
    private var keyword = ""
    private var listHot: List<MallHotSearch> = mutableListOf()
    // Read through getOrNull, so an index outside newArrivalList makes a banner or cons3 tap do
    // nothing.
    private var bannerPosition = 0
    var count = 1

    companion object {
        private const val TAG = "HomeFragment"
    }

    override fun onUiCreate() {
        bind.rvData.adapter = adapter
        bind.rvSearch.adapter = homeSearchAdapter
        recmmendDataMutableList.clear()
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        // A hot word fills the search box and also sets keyword directly, then starts the search
        // for it.
        hotAdapter.setOnKotlinItemClickListener(object : HotAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                bind.etSearch.setText(listHot[position].content)
                keyword = listHot[position].content

                bind.tvTuijian.visibility = View.GONE
                val body = CommodityBody(null, keyword,)
                vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassId(body))

            }
        })
        bind.tvRecord.setOnClickListener {
            findNavController().navigate(R.id.nav_pointfragment)
        }
        bind.ivSearch.setOnClickListener {
            // Hands the typed text to the hosting activity's view model. Nothing happens when
            // getMallActivity or its vm is null.
            getMallActivity()?.vm?.searchText?.value = bind.etSearch.text.toString()
        }



        bind.etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Uses keyword, which the text watcher below keeps equal to the box's current
                // text.
                val body = CommodityBody(null, keyword)
                vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassId(body))
                KeyboardHelper.hideKeyboard(requireActivity())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                keyword = s.toString()

                // Clearing the box reloads recommendations and shows the new-arrival section that
                // a search result hides.
                if (keyword.isEmpty() ){
                    bind.tvTuijian.visibility = View.GONE
                    val body = RecommedBody(null, true)
                    vm.dispatchEvent(ClassifyEvent.CallGetCommoditySku(body))
                    KeyboardHelper.hideKeyboard(requireActivity())
                    bind.tvNew.visibility = View.VISIBLE
                    bind.ivAsset.visibility = View.VISIBLE
                    bind.cons3.visibility = View.VISIBLE
                }
            }
        })
        adapter.setOnKotlinItemClickListener(object : HomeAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                goDetail(recmmendDataMutableList[position].Id)
            }

            override fun onAddCarClickListener(position: Int) {
                // The cart body takes the tapped row's SkuGoodsNo.
                val body = AddShopCarBody(1, recmmendDataMutableList[position].SkuGoodsNo, true)
                vm.dispatchEvent(ClassifyEvent.CallsetAddShopCart(body))
            }

        })
        bind.bannerNewArrival.setOnClickListener {
            newArrivalList.getOrNull(bannerPosition)?.let { goDetail(it.Id) }
        }
        // Unlike the two tap handlers around it, this indexes newArrivalList directly with the
        // banner's own position.
        bind.bannerNewArrival.setOnBannerListener { data, position ->
            goDetail(newArrivalList[position].Id)
        }
        bind.cons3.setOnClickListener {
            newArrivalList.getOrNull(bannerPosition)?.let { goDetail(it.Id) }
        }

        homeSearchAdapter.setOnKotlinItemClickListener(object : HomeSearchAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                goDetail(searchList[position].SkuId)
            }

            override fun onAddCarClickListener(position: Int) {
                val body = AddShopCarBody(1, searchList[position].SkuNo, true)
                vm.dispatchEvent(ClassifyEvent.CallsetAddShopCart(body))
            }

        })
        bind.floating.setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionGlobalToShopCart(false))
        }
    }

    // Sends the product id to ProductDetailActivity as the "id" string extra.
    private fun goDetail(id: String) {
        val bundle = Bundle().apply {
            putString("id", id)
        }
        val intent = Intent(requireActivity(), ProductDetailActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    // Banner, common config and new arrivals always load. After that comes either recommendations
    // or a search, chosen by keyword, and then the cart count.
    override fun onUiReady() {
        vm.dispatchEvent(ClassifyEvent.CallGetBanner("mall"))
        vm.dispatchEvent(ClassifyEvent.CallGetCommonConfig)
        // New arrivals set the first RecommedBody slot, and the recommendation list sets the
        // second.
        val body = RecommedBody(true, null)
        vm.dispatchEvent(ClassifyEvent.CallNewarrival(body))

        if (keyword.isEmpty()) {
            bind.tvTuijian.visibility = View.GONE
            val body = RecommedBody(null, true)
            vm.dispatchEvent(ClassifyEvent.CallGetCommoditySku(body))

        } else {
            bind.tvTuijian.visibility = View.GONE
            val body = CommodityBody(null, keyword, )
            vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassId(body))
        }
        vm.dispatchEvent(ClassifyEvent.CallGetCarCount)

    }

    override fun onUiState(state: ClassifyUiState) {
        when (state) {
            is ClassifyUiState.SetAddShopCartApiState -> {
                // A successful add reloads the cart count before the confirmation toast.
                vm.dispatchEvent(ClassifyEvent.CallGetCarCount)
                FosToast.showBlack(requireContext(), ModuleResource.string.fos_res_mall_add_car)
            }

            is ClassifyUiState.GetCarCountApiState -> {

            }

            is ClassifyUiState.GetCommoditySkuApiState -> {
                // The fragment list and the adapter get the same items here, which keeps position
                // lookups in the row listeners in step.
                recmmendDataMutableList = state.data.data as MutableList<RecmmendData>
                adapter.refresh(recmmendDataMutableList)
                bind.rvSearch.visibility = View.GONE
                // An empty result hides rvData's contents and shows consNoData with the no-data-2
                // text, while rvSearch stays hidden in both cases.
                if (recmmendDataMutableList.size > 0) {
                    bind.consNoData.visibility = View.GONE
                } else {
                    bind.consNoData.visibility = View.VISIBLE
                    bind.tvNoData.setText(ModuleResource.string.fos_res_mall_no_data_2)
                }
            }

            is ClassifyUiState.GetCommoditySpuByClassIdApiState -> {
                // Search results hide the new-arrival section until the box is cleared. A null
                // result keeps the previous searchList.
                bind.cons3.visibility = View.GONE
                searchList = state.data.data ?: searchList
                homeSearchAdapter.refresh(searchList)
                // An empty search result shows consNoData with the no-data-3 text, which is
                // different from the recommendation case.
                if (searchList.size > 0) {
                    bind.rvSearch.visibility = View.VISIBLE
                    bind.consNoData.visibility = View.GONE
                } else {
                    bind.rvSearch.visibility = View.GONE
                    bind.consNoData.visibility = View.VISIBLE
                    bind.tvNoData.setText(ModuleResource.string.fos_res_mall_no_data_3)
                }
            }

            else -> {

            }
        }
    }

    override fun onUiPause() {


    }

    override fun onObserverData() {

    }

    override fun onUiDestroy() {

    }

}
