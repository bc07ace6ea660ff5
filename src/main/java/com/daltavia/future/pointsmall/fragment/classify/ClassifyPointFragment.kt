/*
 * Shows the points-mall category screen: a left list of product classes, a header image and a
 * product list, with keyword search and add-to-cart. Taps on a class, search submits, clearing the
 * search field and add-to-cart taps each become a ClassifyEvent sent to the Koin-injected
 * ClassifyViewModel. Results come back through onUiState, which rebuilds the left list, replaces
 * the product list or updates the cart count badge. The selected class index is shared with the
 * view model, so a reloaded class list keeps its selection. The fragment's list field must mirror
 * the product adapter's rows, because item taps index into it.
 */
package com.daltavia.future.pointsmall.fragment.classify

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFuturePointMallFragmentClassifyBinding
import com.daltavia.future.pointsmall.activity.ProductDetailActivity
import com.daltavia.future.pointsmall.fragment.MallFragment
import com.daltavia.future.resource.R
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.CommodityBody
import com.daltavia.module.api.data.mall.CommodityClassIdData
import com.daltavia.module.api.data.mall.CommodityClassListData
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClassifyPointFragment : MallFragment<FosFuturePointMallFragmentClassifyBinding, ClassifyUiState, ClassifyViewModel>() {

    /**
     * Index of the class the user last tapped; it is copied to vm.currentPosition, which is what
     * onUiState reads.
     */
    var currentPosition: Int = 0
    override val vm by viewModel<ClassifyViewModel>()
    /**
     * Raw class list from the last response, kept in the same order as classifyleftList so a tap
     * position can also look up its header image.
     */
    var leftListData: MutableList<CommodityClassListData>? = null
    /**
     * Updated by the text watcher on every edit and read by the IME search action and by
     * onUiReady.
     */
    private var keyword = ""
    private val adapter: ClassifyAdapter = ClassifyAdapter()
    private val classifyLeftAdapter = ClassifyLeftAdapter()


    companion object {
        private const val TAG: String = "ClassifyFragment"
    }

    override fun onUiCreate() {
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // 设置列表的点击事件
        adapter.setOnKotlinItemClickListener(object : ClassifyAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                val bundle = Bundle().apply {
                    // The position indexes the fragment's list field, so that field has to hold
                    // the same rows the adapter is showing.
                    putString("id", list[position].SkuId)
                }
                startActivity(Intent(requireActivity(), ProductDetailActivity::class.java).apply {
                    putExtras(bundle)
                })
            }

            override fun onAddCarClickListener(position: Int) {
                val bean = AddShopCarBody(
                    buyCount = 1,
                    goodsNo = list[position].SkuNo,
                    isAdd = true
                )
                // Adds one unit of the tapped SKU; the reply arrives as SetAddShopCartApiState,
                // which then asks for the cart count.
                vm.dispatchEvent(ClassifyEvent.CallsetAddShopCart(bean))
            }
        })

        // 悬浮按钮跳转购物车
        bind.floating.setOnClickListener {
            findNavController().navigate(
                ClassifyPointFragmentDirections.actionGlobalToShopCart(),
            )
        }
        // 覆盖上面的返回监听，直接关闭页面
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        bind.rvData.adapter = adapter

        // 点击左侧列表
        classifyLeftAdapter.setOnKotlinItemClickListener(object : ClassifyLeftAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                // Clearing the field fires the text watcher below, which sends an empty-keyword
                // query in addition to the class query sent further down.
                bind.etSearch.setText("")
                classifyleftList.get(position).status = true
                // Keeps exactly one row selected. For example, tapping position 2 of four rows
                // leaves the statuses false, false, true, false.
                for ((i, _) in classifyleftList.withIndex()) {
                    if (position == i) {
                        classifyleftList[position].status = true
                        val map = mutableMapOf<String, String>()
                        //点击的左侧分类操作的判断
                        currentPosition = position
                        // Storing the index on the view model lets the next class-list response
                        // reselect this class; onUiPause resets it to 0.
                        vm.currentPosition = currentPosition
                        map["fid"] = classifyleftList[position].FId

                        //加载分类头图
                        bind.ivGlass.load(leftListData?.get(position)?.ImgUrl, 10)

                        //获取商品列表
                        val bean = CommodityBody(
                            keyWord = "",
                            classId = classifyleftList[position].FId
                        )
                        vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassIdSPU(bean))
                    } else {
                        classifyleftList[i].status = false
                    }
                }
                classifyLeftAdapter.refresh(classifyleftList)
            }
        })
        bind.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val bean = CommodityBody("", keyword)
                vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassIdSPU(bean))
                KeyboardHelper.hideKeyboard(requireActivity())
                true
            } else {
                false
            }
        }
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty field re-queries at once with an empty keyword, while a non-empty
                // keyword waits for the IME search action.
                keyword = s.toString()
                if (keyword.isEmpty()) {
                    val bean = CommodityBody("", keyword)
                    vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassIdSPU(bean))
                    KeyboardHelper.hideKeyboard(requireActivity())
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun onUiReady() {
        // Runs three requests in turn: the class list, a product query using the current keyword
        // and the cart list.
        vm.dispatchEvent(ClassifyEvent.CallCommodityClassList)
        val commodityBody =
            CommodityBody("", keyword)
        vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassIdSPU(commodityBody))
        vm.dispatchEvent(ClassifyEvent.CallGetCarList)
        bind.floating.visibility = View.GONE
        classifyLeftAdapter.refresh(classifyleftList)
    }

    override fun onUiDestroy() {
    }

    override fun onUiPause() {
        // Leaving the screen drops the remembered selection, so the next class list highlights its
        // first entry.
        vm.currentPosition = 0
    }

    override fun onObserverData() {
    }

    /**
     * Replaced only by a non-null product response, and read by the item click listeners to map
     * positions to SKU ids and numbers.
     */
    var list: MutableList<CommodityClassIdData> = mutableListOf()

    override fun onUiState(uiState: ClassifyUiState) {
        Log.e(TAG, "处理结果11 ：：：" + uiState)
        when (uiState) {
            is ClassifyUiState.GetCommodityClassListApiState -> {
                // getCommodityClassList
                // banner 图显示
                val classList = uiState.data.data
                leftListData = uiState.data.data as MutableList<CommodityClassListData>?
                //list 左侧 list显示
                bind.rvSearch.adapter = classifyLeftAdapter
                // The left rows are rebuilt from scratch on every class-list response, so statuses
                // set by earlier taps are lost except for the index kept in vm.currentPosition.
                classifyleftList.clear()
                classList?.forEachIndexed { index, _ ->
                    if (index == vm.currentPosition) {
                        bind.ivGlass.load(leftListData?.get(0)?.ImgUrl, 10)
                        classifyleftList.add(ClassifyStatusData(classList.get(index).ClassName, true, classList.get(index).FId))
                        val bean = CommodityBody(
                            keyWord = "", //为空刻意
                            classId = ""
                        )
                        vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassIdSPU(bean))
                    } else {
                        classifyleftList.add(ClassifyStatusData(classList!!.get(index).ClassName, false, classList.get(index).FId))
                    }
                }
                classifyLeftAdapter.refresh(classifyleftList)
            }

            is ClassifyUiState.GetCommoditySpuByClassIdApiState -> {
                // getCommoditySpuByClassId
                val products = uiState.data.data
                bind.rvData.adapter = adapter
                if (products != null) {
                    // A null response leaves the previous rows in place, but the branch below
                    // still shows the no-data view.
                    list = products as MutableList<CommodityClassIdData>
                }
                adapter.refresh(list)
                adapter.notifyDataSetChanged()
                // rvSearch stays visible in both branches; only the no-data view and cons3 switch.
                if (products != null && products.size > 0) {
                    bind.consNoData.visibility = View.GONE
                    bind.rvSearch.visibility = View.VISIBLE
                    bind.cons3.visibility = View.VISIBLE
                } else {
                    bind.consNoData.visibility = View.VISIBLE
                    bind.rvSearch.visibility = View.VISIBLE
                    //其他的list隐藏
                    bind.cons3.visibility = View.GONE
                }
            }

            is ClassifyUiState.SetAddShopCartApiState -> {
                vm.dispatchEvent(ClassifyEvent.CallGetCarCount)
                FosToast.showBlack(requireContext(), R.string.fos_res_mall_add_car)
            }

            is ClassifyUiState.GetCarCountApiState -> {
                // The count is handled as text. For example, "3" shows and displays tvNum and
                // passes "3" to the badge. "0" hides tvNum but still passes "0" to the badge. An
                // empty string hides tvNum and clears the badge.
                if (uiState.data.data.toString().isNotEmpty()) {
                    if (uiState.data.data.toString().toInt() > 0) {
                        bind.tvNum.text = uiState.data.data.toString()
                        bind.tvNum.visibility = View.VISIBLE
                    } else {
                        bind.tvNum.visibility = View.GONE
                    }
                    getMallActivity()?.refreshBadge(uiState.data.data.toString())
                } else {
                    bind.tvNum.visibility = View.GONE
                    getMallActivity()?.refreshBadge("")
                }

            }

            else -> {

            }
        }

    }

    //左侧列表
    var classifyleftList: MutableList<ClassifyStatusData> = mutableListOf()
}
