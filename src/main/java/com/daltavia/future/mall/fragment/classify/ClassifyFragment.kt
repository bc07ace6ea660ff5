/*
 * Shows a two-pane category browser: a left list of commodity classes, a right list of products in
 * the selected class, a search box and a cart-count badge. Every request goes to the view model as
 * an event, and every result comes back through onUiState, which branches on the state type. The
 * selected class index is kept both here in currentPosition and in vm.currentPosition. When the
 * class list arrives, the selection is rebuilt from vm.currentPosition, and onHiddenChanged resets
 * that index to 0. A successful add-to-cart requests the cart count, which then updates the badge
 * here and in the host activity.
 */
package com.daltavia.future.mall.fragment.classify

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.navigation.fragment.findNavController

import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallFragmentClassifyBinding
import com.daltavia.future.mall.fragment.MallFragment
import com.daltavia.future.resource.R
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.CommodityBody
import com.daltavia.module.api.data.mall.CommodityClassIdData
import com.daltavia.module.api.data.mall.CommodityClassListData
import com.daltavia.service.FosServiceFactory

import org.koin.androidx.viewmodel.ext.android.viewModel

class ClassifyFragment :
    MallFragment<FosFutureMallFragmentClassifyBinding, ClassifyUiState, ClassifyViewModel>() {

    override val vm: ClassifyViewModel by viewModel()
    /**
     * Right-pane product adapter; its click callbacks index into list, so list must match what the
     * adapter last received.
     */
    private val adapter = ClassifyAdapter()

    /**
     * Index of the selected class in classifyList; copied to vm.currentPosition whenever the user
     * picks a class.
     */
    var currentPosition = 0
    private val classifyLeftAdapter = ClassifyLeftAdapter()
    var leftListData: List<CommodityClassListData>? = null

    /**
     * Products currently shown; replaced by each non-null product result.
     */
    var list: MutableList<CommodityClassIdData> = ArrayList()
    /**
     * Selection flags per class, in the same order as leftListData, so one position indexes both.
     */
    var classifyList: MutableList<ClassifyStatusData> = ArrayList()

    /**
     * Latest search text, updated on every edit and sent when the IME search action fires.
     */
    private var keyword: String = ""


    companion object {
        private const val TAG = "ClassifyFragment"
    }

    override fun onUiCreate() {
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()

        }

        adapter.setOnKotlinItemClickListener(object :
            ClassifyAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                FosServiceFactory.getInstance().mallService.intentProductDetail(requireContext(),list[position].SkuId)
            }
            override fun onAddCarClickListener(position: Int) {
                // Builds the body from the clicked row's SkuNo with the fixed arguments 1 and
                // true; the reply arrives as SetAddShopCartApiState.
                val addShopCarBody = AddShopCarBody(1,
                    list[position].SkuNo,
                    true)
                vm.dispatchEvent(ClassifyEvent.CallsetAddShopCart(addShopCarBody))
                }

        })

        bind.floating.setOnClickListener {
            findNavController().navigate(ClassifyFragmentDirections.actionGlobalToShopCart(false))
        }


    }

    override fun onUiReady() {
        // The class-list reply selects a class and requests its products, so products are never
        // requested directly here.
        vm.dispatchEvent(ClassifyEvent.CallCommodityClassList)

        vm.dispatchEvent(ClassifyEvent.CallGetCarList)
        bind.floating.visibility = View.GONE

        bind.rvData.adapter = adapter

        // classifyList is still empty at this point, so the left pane stays blank until the class
        // list state arrives.
        classifyLeftAdapter.refresh(classifyList)

        classifyLeftAdapter.setOnKotlinItemClickListener(object :
            ClassifyLeftAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                // Clearing the text also runs afterTextChanged, which resets keyword to empty.
                bind.etSearch.setText("")
                //设置当前点击状态为true
                classifyList[position].status = true
                //剩余条目状态全部置为false
                var i = 0
                // Only the tapped row stays true; e.g. tapping 2 of 4 rows leaves false, false,
                // true, false.
                for (data in classifyList) {
                    if (position == i) {
                        //在请求之前保存点击的position
                        classifyList[position].status = true
                        val hashMap = LinkedHashMap<String, String>()
                        currentPosition = position
                        // Stored in the view model so a later class-list reply re-selects this
                        // class.
                        vm.currentPosition = currentPosition

                        hashMap["fid"] = classifyList[position].FId.toString()
                        // An empty keyword requests the whole class without a search filter.
                        val body = CommodityBody(classifyList[position].FId, "")
                        bind.ivGlass.load(leftListData?.get(position)?.ImgUrl, 10)
                        vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassIdSPU(body))
                    } else {
                        classifyList[i].status = false
                    }
                    i++
                }
                //刷新列表
                classifyLeftAdapter.refresh(classifyList)
            }
        })

        bind.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Before the class list loads there is no class, so the action is consumed without
                // a request.
                val fid = classifyList.getOrNull(currentPosition)?.FId ?: return@setOnEditorActionListener true
                val body = CommodityBody(fid, keyword)
                vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassIdSPU(body))
                KeyboardHelper.hideKeyboard(requireActivity())
                return@setOnEditorActionListener true
            }
            false
        }

        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                keyword = s.toString()
                // Only an emptied box re-requests by itself; non-empty text waits for the IME
                // search action.
                if (keyword.isEmpty()) {
                    val fid = classifyList.getOrNull(currentPosition)?.FId ?: return
                    val body = CommodityBody(fid, keyword)
                    vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassIdSPU(body))
                    KeyboardHelper.hideKeyboard(requireActivity())
                }
            }
        })


    }

    override fun onObserverData() {
    }

    override fun onUiState(state: ClassifyUiState) {
        // Rebuilds classifyList and marks vm.currentPosition as selected, loading its image and
        // products; e.g. index 1 of 3 classes gives false, true, false and one product request. An
        // index past the end selects nothing and requests nothing.
        if (state is ClassifyUiState.GetCommodityClassListApiState) {
            val list = state.data.data
            leftListData = state.data.data
            // The left adapter is attached only once class data exists.
            bind.rvSearch.adapter = classifyLeftAdapter
            classifyList.clear()
            var i = 0
            list?.forEach {
                if (i== vm.currentPosition){
                    bind.ivGlass.load(leftListData?.get(i)?.ImgUrl, 10)
                    classifyList.add(ClassifyStatusData(list[i].ClassName, true,list[i].FId ))
                    val body = CommodityBody(list[i].FId, "")
                    //获取具体列表数据
                    vm.dispatchEvent(ClassifyEvent.CallCommoditySpuByClassIdSPU(body))
                }else {
                    classifyList.add(ClassifyStatusData(list[i].ClassName, false,list[i].FId))
                }
                i++
            }
            //设置数据
            classifyLeftAdapter.refresh(classifyList)
        } else if (state is ClassifyUiState.GetCommoditySpuByClassIdApiState) {
            val list = state.data.data
            bind.rvData.adapter = adapter
            // A null product list keeps the previous products on screen.
            if (list != null){
                this.list = list as MutableList<CommodityClassIdData>
            }
            adapter.refresh(this.list)
            adapter.notifyDataSetChanged()
            // An empty result shows consNoData and hides cons3.
            if (this.list.size > 0){
                bind.consNoData.visibility = View.GONE
                bind.cons3.visibility = View.VISIBLE
            }else{
                bind.consNoData.visibility = View.VISIBLE
                bind.cons3.visibility = View.GONE
            }
        } else if (state is ClassifyUiState.SetAddShopCartApiState) {
            vm.dispatchEvent(ClassifyEvent.CallGetCarCount)
            FosToast.showBlack(requireContext(), R.string.fos_res_mall_add_car)
        } else if (state is ClassifyUiState.GetCarCountApiState) {
            // A positive count is shown in tvNum, a count of zero or less hides it, and the host
            // activity badge gets the same text either way.
            val carCountStr = state.data.data.toString()
            if (carCountStr.isNotEmpty()) {
                if (carCountStr.toInt() > 0){
                    bind.tvNum.text = carCountStr
                    bind.tvNum.visibility = View.VISIBLE
                }else{
                    bind.tvNum.visibility = View.GONE
                }
                getMallActivity()?.refreshBadge(carCountStr)
            }else{
                bind.tvNum.visibility = View.GONE
                getMallActivity()?.refreshBadge("")
            }
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
            // Resets the remembered class so the next class-list reply selects the first class.
            vm.currentPosition = 0
    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

}
