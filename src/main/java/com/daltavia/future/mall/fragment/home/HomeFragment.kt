/*
 * Drives the mall home screen: a carousel, a new-arrival banner, hot-search chips, a recommended
 * list and a keyword search list, all fed through one view model. onUiCreate wires the listeners,
 * onUiReady attaches the banner adapters and dispatches the loading events, and each result comes
 * back to onUiState, which fills a list and toggles which sections show. The keyword decides the
 * request: an empty keyword loads recommendations and a non-empty one runs a search. Item clicks
 * read the fragment's own lists by position, so those lists must be the ones last handed to the
 * adapters.
 */
package com.daltavia.future.mall.fragment.home

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallFragmentHomeBinding
import com.daltavia.future.mall.fragment.MallFragment
import com.daltavia.future.mall.fragment.classify.ClassifyEvent
import com.daltavia.future.mall.fragment.classify.ClassifyUiState
import com.daltavia.future.mall.fragment.classify.ClassifyViewModel
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.Carousel
import com.daltavia.module.api.data.mall.CommodityBody
import com.daltavia.module.api.data.mall.CommodityClassIdData
import com.daltavia.module.api.data.mall.MallHotSearch
import com.daltavia.module.api.data.mall.RecommedBody
import com.daltavia.module.api.result.mall.RecmmendData
import com.daltavia.service.FosServiceFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : MallFragment<FosFutureMallFragmentHomeBinding, ClassifyUiState, ClassifyViewModel>() {
    companion object {
        private const val TAG = "HomeFragment"
    }


    /**
     * Page last selected in the new-arrival banner, set by the page-change listener and read by
     * the banner and cons3 click handlers to pick an item from newArrivalList.
     */
    private var bannerPosition = 0

    var count = 1

    override val vm by viewModel<ClassifyViewModel>()

    private val adapter: HomeAdapter = HomeAdapter()
    private val hotAdapter: HotAdapter = HotAdapter()
    private val homeSearchAdapter: HomeSearchAdapter = HomeSearchAdapter()

    /**
     * Backing list for the recommended adapter. Each GetCommoditySkuApiState replaces it whole,
     * and row clicks index into it.
     */
    private var recommendDataMutableList: MutableList<RecmmendData> = mutableListOf()
    private var newArrivalList: List<RecmmendData> = mutableListOf()
    private var searchList: List<CommodityClassIdData> = mutableListOf()
    /**
     * Current search text, kept in step with etSearch by the TextWatcher. onUiReady checks it to
     * choose between loading recommendations and repeating a search.
     */
    private var keyword = ""
    /**
     * Hot-search entries from the common config; the hot chip click handler reads them by
     * position.
     */
    private var listHot: MutableList<MallHotSearch> = mutableListOf()

    //TODO 页面加载前
    override fun onUiCreate() {
        bind.rvData.adapter = adapter
        bind.rvSearch.adapter = homeSearchAdapter
        //清空上一次推荐数据
        recommendDataMutableList.clear()
        adapter.refresh(recommendDataMutableList)
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        hotAdapter.setOnKotlinItemClickListener(object : HotAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                // setText also fires the TextWatcher, which stores the same text in keyword. The
                // search then runs with a null first argument and this keyword.
                bind.etSearch.setText(listHot[position].content)
                keyword = listHot[position].content
                bind.tvTuijian.visibility = View.GONE
                val body = CommodityBody(null, keyword)
                vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassId(body))
            }
        })
        bind.ivSearch.setOnClickListener {
            // The search icon only publishes the text to the host activity's view model; it
            // dispatches no search here.
            getMallActivity()?.vm?.searchText?.value = bind.etSearch.text.toString()
        }
        bind.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val body = CommodityBody(null, keyword)
                vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassId(body))
                KeyboardHelper.hideKeyboard(requireActivity())
                true
            } else {
                false
            }
        }

        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // 在文本改变之前被调用
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 在文本改变时被调用
            }

            override fun afterTextChanged(s: Editable) {
                keyword = s.toString()
                // Only an emptied field triggers work: it restores the recommended header and the
                // new-arrival entry points and reloads recommendations. Non-empty text only
                // updates keyword and waits for a search action.
                if (keyword.isEmpty()) {
                    bind.tvTuijian.visibility = View.VISIBLE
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
                goDetail(recommendDataMutableList[position].Id)
            }

            override fun onAddCarClickListener(position: Int) {
                // The outcome comes back as SetAddShopCartApiState, which refreshes the cart count
                // and shows a toast.
                val body = AddShopCarBody(1, recommendDataMutableList[position].SkuGoodsNo, true)
                vm.dispatchEvent(ClassifyEvent.CallsetAddShopCart(body))
            }

        })
        bind.bannerNewArrival.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                bannerPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        bind.bannerNewArrival.setOnClickListener {
            // getOrNull means an empty list or an out-of-range page does nothing.
            newArrivalList.getOrNull(bannerPosition)?.let { goDetail(it.Id) }

        }
        bind.bannerNewArrival.setOnBannerListener { data, position ->
            goDetail(newArrivalList[position].Id)
        }

        // Shares the banner's current page, so tapping this area opens the item the banner is
        // showing.
        bind.cons3.setOnClickListener {
            newArrivalList.getOrNull(bannerPosition)?.let { goDetail(it.Id) }
        }
        homeSearchAdapter.setOnKotlinItemClickListener(object :
            HomeSearchAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                // Search rows open details by SkuId, while recommended rows use Id.
                goDetail(searchList[position].SkuId)
            }

            override fun onAddCarClickListener(position: Int) {
                val body = AddShopCarBody(1, searchList[position].SkuNo, true)
                vm.dispatchEvent(ClassifyEvent.CallsetAddShopCart(body))
            }

        })
        bind.tvNew.setOnClickListener {
            findNavController().navigate(com.daltavia.future.mall.R.id.fos_metaverse_mall_new_arrival_fragment)
        }
        bind.floating.setOnClickListener {
            // Opens the shop cart with isFloat set to false.
            findNavController().navigate(HomeFragmentDirections.actionGlobalToShopCart(false))
        }

    }

    //TODO 页面加载后,
    override fun onUiReady() {
        // Starts empty. GetBannerApiState later supplies Carousel items, and each page loads its
        // url into the holder's image view.
        bind.ivBanner.setAdapter(object : BannerImageAdapter<Carousel>(mutableListOf()) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: Carousel?,
                position: Int,
                size: Int
            ) {
                holder?.imageView?.load(data?.url)
            }
        }).addBannerLifecycleObserver(this)

        // The adapter gets the list held at this moment. Because newArrivalList is reassigned
        // rather than mutated, later data reaches the banner only through setDatas in
        // GetNewarrivalState.
        bind.bannerNewArrival.setAdapter(MyBannerAdapter(newArrivalList).apply {
            setOnBannerListener { data, position ->
                goDetail(newArrivalList[position].Id)

            }
        }).addBannerLifecycleObserver(this)
        // Requests go out in this order: banners for "mall", the common config with hot searches,
        // new arrivals, then recommendations or a search, then the cart count. Each result arrives
        // separately in onUiState.
        vm.dispatchEvent(ClassifyEvent.CallGetBanner("mall"))
        vm.dispatchEvent(ClassifyEvent.CallGetCommonConfig)
        vm.dispatchEvent(ClassifyEvent.CallNewarrival(RecommedBody(true, null)))
        // An empty keyword shows the recommended header and loads recommendations. Otherwise the
        // existing keyword is searched again.
        if (keyword.isEmpty()) {
            bind.tvTuijian.visibility = View.VISIBLE
            vm.dispatchEvent(ClassifyEvent.CallGetCommoditySku(RecommedBody(null, true)))
        } else {
            bind.tvTuijian.visibility = View.GONE
            val body = CommodityBody(null, keyword)
            vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassId(body))
        }
        vm.dispatchEvent(ClassifyEvent.CallGetCarCount)
    }

    //TODO 页面生命周期监听
    override fun onUiPause() {

    }


    //TODO 接收消息
    override fun onObserverData() {

    }

    //TODO 页面销毁
    override fun onUiDestroy() {

    }


    //TODO 状态
    override fun onUiState(state: ClassifyUiState) {
        when (state) {
            is ClassifyUiState.GetBannerApiState -> {
                // A null payload leaves the carousel unchanged.
                val data = state.data.data ?: return
                bind.ivBanner.adapter.setDatas(data)
            }

            is ClassifyUiState.GetCommonConfigApiState -> {
                // Missing hot-search data yields an empty list. The hot adapter is attached only
                // here, so chips appear once the config arrives.
                listHot = (state.data.data?.mall_hot_search as? MutableList<MallHotSearch>) ?: mutableListOf()
                bind.rvHot.adapter = hotAdapter
                hotAdapter.refresh(listHot)
            }

            is ClassifyUiState.SetAddShopCartApiState -> {
                vm.dispatchEvent(ClassifyEvent.CallGetCarCount)
                FosToast.showBlack(requireContext(), com.daltavia.future.resource.R.string.fos_res_mall_add_car)
            }

            is ClassifyUiState.GetCarCountApiState -> {
                // The count is judged by its string form. For example, "3" shows the badge with 3,
                // while "0" hides it but still passes "0" to the activity badge. An empty string
                // hides the badge and clears the activity's badge.
                if (state.data.data.toString().isNotEmpty()) {
                    if (state.data.data.toString().toInt() > 0) {
                        bind.tvNum.text = state.data.data.toString()
                        bind.tvNum.visibility = View.VISIBLE
                    } else {
                        bind.tvNum.visibility = View.GONE
                    }
                    getMallActivity()?.refreshBadge(state.data.data.toString())
                } else {
                    bind.tvNum.visibility = View.GONE
                    getMallActivity()?.refreshBadge("")
                }
            }

            is ClassifyUiState.GetCommoditySkuApiState -> {
                Log.e(TAG, "onUiState: " + state.data)
                // Swapping the backing list here keeps row clicks aligned with what the adapter
                // shows. The search list is hidden, and no_data_2 shows when the result is empty.
                recommendDataMutableList = state.data.data as MutableList<RecmmendData>
                adapter.refresh(recommendDataMutableList)
                bind.rvSearch.visibility = View.GONE
                if (recommendDataMutableList.size > 0) {
                    bind.consNoData.visibility = View.GONE
                } else {
                    bind.consNoData.visibility = View.VISIBLE
                    bind.tvNoData.setText(com.daltavia.future.resource.R.string.fos_res_mall_no_data_2)
                }
            }

            is ClassifyUiState.GetNewarrivalState -> {
                Log.e(TAG, "onUiState: " + state.data)
                // Reassigned before setDatas so the click handlers index the same list the banner
                // displays.
                newArrivalList = state.data.data
                bind.bannerNewArrival.adapter.setDatas(newArrivalList)
            }

            is ClassifyUiState.GetCommoditySpuByClassIdApiState -> {
                // Search results hide the recommended header, the new-arrival entry and cons3.
                // They return only when the field is emptied.
                bind.tvTuijian.visibility = View.GONE
                bind.tvNew.visibility = View.GONE
                bind.ivAsset.visibility = View.GONE
                bind.cons3.visibility = View.GONE
                val data = state.data.data
                // Null data keeps the previous searchList, so the last results stay on screen.
                if (data != null) {
                    searchList = data
                }
                homeSearchAdapter.refresh(searchList)
                homeSearchAdapter.notifyDataSetChanged()

                // Empty results show no_data_3 in place of the list.
                if (searchList.size > 0) {
                    bind.rvSearch.visibility = View.VISIBLE
                    bind.consNoData.visibility = View.GONE
                } else {
                    bind.rvSearch.visibility = View.GONE
                    bind.consNoData.visibility = View.VISIBLE
                    bind.tvNoData.setText(com.daltavia.future.resource.R.string.fos_res_mall_no_data_3)
                }
            }


            else -> {}
        }

    }

    /**
     * Shared by recommended, search and new-arrival clicks; it opens product detail through the
     * mall service with the given id.
     */
    private fun goDetail(id: String) {
        FosServiceFactory.instance.mallService.intentProductDetail(requireContext(), id)
    }


}
