/*
 * Shows a points-mall shopping cart with a "guess you like" list beneath it, and lets the user
 * check items, change quantities, delete items and go on to pay. onUiReady asks PointShopViewModel
 * for the cart list and count, and the answers come back through onUiState, which replaces
 * listCar, carries over the earlier checked flags, recomputes the total and refreshes ShopAdapter.
 * Adapter callbacks edit listCar in place. Quantity changes reach the view model only when leave()
 * runs on pause. Deletions and adds from the like list are dispatched at once, and their
 * SetAddShopCartApiState result triggers a fresh cart reload.
 */
package com.daltavia.future.pointsmall.fragment.shop

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentShopBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopDeleteRemindBinding
import com.daltavia.future.pointsmall.activity.PointSureOrderActivity
import com.daltavia.future.pointsmall.activity.ProductDetailActivity
import com.daltavia.future.pointsmall.datas.OrderInfo
import com.daltavia.future.pointsmall.fragment.MallFragment
import com.daltavia.future.pointsmall.fragment.detail.PointShopViewModel
import com.daltavia.future.pointsmall.fragment.detail.ShopDetailEvent
import com.daltavia.future.pointsmall.fragment.detail.ShopDetailUiState
import com.daltavia.future.pointsmall.fragment.detail.SureOrderFragmentArgs
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.kit.helper.extends_.toDecimal
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.result.mall.DetailData
import com.daltavia.module.api.result.mall.LikeData
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopFragment :
    MallFragment<FosFutureMallFragmentShopBinding, ShopDetailUiState, PointShopViewModel>() {

    /**
     * Navigation arguments; only isFloat is read, to choose whether the host's bottom navigation
     * is hidden.
     */
    private val arg: ShopFragmentArgs by navArgs()

    override val vm by viewModel<PointShopViewModel>()

    companion object {
        private const val TAG = "ShopFragment"
    }


    /**
     * The single delete-confirmation popup, created by showDelete and dismissed and cleared on
     * pause and destroy.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Sum of price times buyCount over checked cart items, rebuilt from zero on every totalMoney
     * call.
     */
    private var countMoney = 0.0

    private val shopAdapter = ShopAdapter()
    private val likeAdapter = LikeAdapter()


    //购物车data
    private var listCar: List<DetailData> = arrayListOf()

    //猜你喜欢的list
    private var likelist: List<LikeData> = arrayListOf()


    /**
     * Starts true and is flipped by tvEdit; the current value is pushed to shopAdapter.startEdit
     * on each toggle and again in onUiReady.
     */
    private var isEdit = true
    /**
     * Checked flags in this list are copied onto a freshly loaded cart by goodsId in onUiState.
     */
    private var selectList: List<DetailData> = arrayListOf()


    override fun onUiCreate() {
        bind.consBottom.visibility = View.GONE
        bind.rvShop.adapter = shopAdapter
        shopAdapter.setOnKotlinItemClickListener(object :
            ShopAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int, count: Int, status: Boolean) {
                val bundle = Bundle()
                // position comes from the adapter and must index into listCar, so listCar and the
                // adapter's data have to stay in step.
                bundle.putString("id", listCar[position].goodsId)
                val intent = Intent(requireActivity(), ProductDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            override fun onItemClickAddListener(position: Int, count: Int) {
                listCar[position].buyCount = count
                shopAdapter.refresh(listCar, false)
                totalMoney()
            }

            override fun onItemClickReduceListener(position: Int, count: Int) {
                listCar[position].buyCount = count
                // Reducing from 1 to 0 does not remove the item locally: a body with count 0 is
                // built for the confirmation popup instead.
                if (count == 0) {
                    val addShopCarBody =
                        AddShopCarBody(count, listCar[position].goodsNo, false)
                    // The shown quantity goes back to 1, so cancelling the popup leaves the item
                    // at 1 rather than 0.
                    listCar[position].buyCount = 1
                    shopAdapter.refresh(listCar, false)
                    showDelete(addShopCarBody)
                } else {
                    shopAdapter.refresh(listCar, false)
                }
                totalMoney()
            }

            override fun onCheckBoxClickReduceListener(
                position: Int,
                count: Int,
                status: Boolean
            ) {
                listCar[position].status = status
                listCar[position].buyCount = count
                shopAdapter.refresh(listCar, false)
                // This assigns the same list object, so after the next reload selectList still
                // holds the previous cart's items and their status flags.
                selectList = listCar
                totalMoney()
            }

            override fun onItemClickDeleteListener(position: Int, count: Int) {
                val addShopCarBody =
                    AddShopCarBody(count, listCar[position].goodsNo, false)
                showDelete(addShopCarBody)
                totalMoney()
            }
        })

        bind.rvLike.adapter = likeAdapter

        likeAdapter.setOnKotlinItemClickListener(object :
            LikeAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                val bundle = Bundle()
                bundle.putString("id", likelist[position].Id)
                val intent = Intent(requireActivity(), ProductDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            override fun onAddCarClickListener(position: Int) {
                val addShopCarBody =
                    AddShopCarBody(1, likelist[position].SkuGoodsNo, true)
                // Adds one unit of the liked SKU with the flag set to true; the
                // SetAddShopCartApiState reply then reloads the cart list and count.
                vm.dispatchEvent(ShopDetailEvent.CallsetAddShopCart(addShopCarBody))
            }
        })
        bind.tvPay.setOnClickListener {
            val list = mutableListOf<OrderInfo>()
            // Only checked items become OrderInfo entries; with nothing checked the order screen
            // receives an empty array.
            for (i in listCar.indices) {

                if (listCar[i].status) {
                    val picUrl = listCar[i].goodsPicUrl
                    list.add(
                        OrderInfo(
                            listCar[i].buyCount.toString(), listCar[i].sepc, listCar[i].sepc,
                            listCar[i].price.toString(), picUrl, listCar[i].goodsTitle,
                            listCar[i].id.toString(), listCar[i].goodsNo
                        )
                    )
                }
            }
            val products = list.toTypedArray()
            val intent = Intent(requireActivity(), PointSureOrderActivity::class.java)
            // The order screen reads its arguments from a Bundle stored under the "bundle" extra,
            // built by SureOrderFragmentArgs.toBundle().
            intent.putExtra(
                "bundle",
                SureOrderFragmentArgs(products, false, "", "").toBundle()
            )
            startActivity(intent)
        }
        bind.tvEdit.setOnClickListener {
            // Each tap flips the mode, and the adapter is refreshed with the same list so rows
            // redraw in the new mode.
            isEdit = !isEdit
            shopAdapter.startEdit(isEdit)
            shopAdapter.refresh(listCar, false)
        }
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

    }

    override fun onUiReady() {
        // When isFloat is true, the bottom navigation of the host mall activity is hidden;
        // otherwise it is shown.
        if (arg.isFloat) {
            getMallActivity()?.hideBottomNav()
        } else {
            getMallActivity()?.showBottomNav()
        }
        shopAdapter.startEdit(isEdit)
        // The list and count requests are sent separately; their answers arrive as
        // GetCarListApiState and GetCarCountApiState.
        vm.dispatchEvent(ShopDetailEvent.CallGetCarList)
        vm.dispatchEvent(ShopDetailEvent.CallGetCarCount)
        bind.tvFullReduction.visibility = View.GONE
    }

    override fun onUiPause() {
        // Pending local quantity changes are sent before the popup is torn down, so leaving the
        // screen sends each item's count.
        leave()
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onUiDestroy() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onObserverData() {

    }

    override fun onUiState(state: ShopDetailUiState) {
        when (state) {
            is ShopDetailUiState.GetCarListApiState -> {
                // The !! throws a NullPointerException if a list state arrives with null data.
                listCar = state.data.data!!
                // Keep the checked state of items that were selected before the reload
                for (i in selectList){
                    listCar.forEach {
                        // Items are matched by goodsId, so a checked item keeps its checkbox after
                        // a reload even when the list order changes.
                        if (it.goodsId == i.goodsId){
                            it.status =i.status
                        }
                    }
                }
                totalMoney()
                shopAdapter.refresh(listCar, false)
                if (listCar.isNotEmpty()) {
                    bind.rvShop.visibility = View.VISIBLE
                    bind.consShop.visibility = View.VISIBLE
                    if (likelist.size > 0) {
                        bind.tvLike.visibility = View.GONE
                        bind.rvLike.visibility = View.GONE
                    } else {
                        bind.rvLike.visibility = View.GONE
                        bind.tvLike.visibility = View.GONE
                    }
                    bind.consNoData.visibility = View.GONE
                } else {
                    bind.rvShop.visibility = View.GONE
                    bind.consShop.visibility = View.GONE
                    bind.consNoData.visibility = View.VISIBLE
                    bind.rvLike.visibility = View.GONE
                    bind.tvLike.visibility = View.GONE
                }
            }
            is ShopDetailUiState.CommodityUserLikeListApiState -> {
                // Replaces the like list used by the like-item click callbacks, which index into
                // it by position.
                likelist = state.data.data
                bind.rvLike.adapter = likeAdapter
                likeAdapter.refresh(likelist)
            }
            is ShopDetailUiState.SetAddShopCartApiState -> {
                Log.e("ShopFragment", "onUiState: ---------------------")
                // Any add or delete result triggers both a cart list reload and a badge count
                // reload.
                vm.dispatchEvent(ShopDetailEvent.CallGetCarList)
                vm.dispatchEvent(ShopDetailEvent.CallGetCarCount)
            }
            is ShopDetailUiState.GetCarCountApiState -> {
                if (!state.data.data.isNullOrEmpty()) {
                    // The count string must be a valid integer, otherwise toInt throws
                    // NumberFormatException.
                    if ((state.data.data.toString()).toInt() > 0) {
                        bind.tvNum.text = state.data.data.toString()
                        bind.tvNum.visibility = View.GONE
                    } else {
                        bind.tvNum.visibility = View.GONE
                    }
                    // The host badge receives the raw count string, and an empty string when the
                    // count is null or empty.
                    getMallActivity()?.refreshBadge(state.data.data.toString())
                } else {
                    bind.tvNum.visibility = View.GONE
                    getMallActivity()?.refreshBadge("")
                }
            }
            else -> {}
        }
    }

    /**
     * Shows the bottom pay bar only if at least one item is checked, and fills it with the summed
     * price. For example, checked items priced 2.5 x 3 and 1.0 x 2 give 7.5 + 2.0 = 9.5.
     */
    fun totalMoney() {
        var isSelect = false
        countMoney = 0.0
        for (i in listCar.indices) {
            if (listCar[i].status) {
                isSelect = true
                countMoney += listCar[i].price.times(listCar[i].buyCount)
                Log.e(
                    TAG,
                    "position---" + i + "--price --" + listCar[i].price + "== count=" + listCar[i].buyCount
                )
            }
        }
        if (isSelect) {
            bind.consBottom.visibility = View.VISIBLE
            // The sum passes through toDecimal and changTvSizePoint before it is shown.
            bind.tvSumMoney.text = (countMoney.toString()).toDecimal().changTvSizePoint()
        } else {
            bind.consBottom.visibility = View.GONE
        }
    }


    /**
     * Builds a new full-screen popup each call and stores it in popupWindow, overwriting any
     * earlier reference. Confirming sends addShopCarBody to the view model; cancelling only
     * redraws the list.
     */
    private fun showDelete(addShopCarBody: AddShopCarBody) {
        val bindingDelete = FosFutureMallPopDeleteRemindBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )
        popupWindow = PopupWindow(
            bindingDelete.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        popupWindow!!.isOutsideTouchable = false
        val window1 = requireActivity().window
        val layoutParams1 = requireActivity().window.attributes
        // Fades the whole activity window to 40% opacity while the popup is up; the dismiss
        // listener restores it to 1.
        layoutParams1.alpha = 0.4f
        window1.attributes = layoutParams1
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        bindingDelete.tvCancel.setOnClickListener {
            // Cancelling sends nothing, so the cart keeps the quantity set before the popup
            // opened.
            popupWindow!!.dismiss()
            shopAdapter.refresh(listCar, false)
        }
        bindingDelete.tvSure.setOnClickListener {
            // The list is redrawn straight away, while the authoritative cart arrives later
            // through the SetAddShopCartApiState reload.
            vm.dispatchEvent(ShopDetailEvent.CallsetAddShopCart(addShopCarBody))
            shopAdapter.refresh(listCar, true)
            popupWindow!!.dismiss()
        }
        // Runs on both cancel and confirm dismissals, restoring full window opacity and disabling
        // further touch and focus on the popup.
        popupWindow!!.setOnDismissListener {
            val window2 = requireActivity().window
            val layoutParams2 = requireActivity().window.attributes
            layoutParams2.alpha = 1f
            popupWindow!!.isFocusable = false
            popupWindow!!.isTouchable = false
            window2.attributes = layoutParams2
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        popupWindow!!.showAtLocation(
            requireActivity().window.decorView,
            Gravity.CENTER,
            0,
            0
        )
    }

    /**
     * Sends one CallsetAddShopCart per cart item with its current buyCount and the flag false.
     * This is the only path by which quantity changes from the add and reduce buttons leave the
     * fragment.
     */
    fun leave() {
        listCar.forEach {
            val addShopCarBody =
                AddShopCarBody(it.buyCount, it.goodsNo, false)
            vm.dispatchEvent(ShopDetailEvent.CallsetAddShopCart(addShopCarBody))
        }
    }
}
