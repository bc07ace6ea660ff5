/*
 * Shows the shopping cart, lets the user change quantities, select items, delete them and check
 * out, and lists liked goods that can be added to the cart. onUiReady sends view model events for
 * the liked list, the cart list and the cart count. onUiState stores the results in listCar and
 * likelist and shows or hides the matching views. Adapter callbacks change listCar items in place,
 * refresh the adapter and recompute the total. On pause, every item's current quantity is sent
 * back through CallsetAddShopCart.
 */
package com.daltavia.future.mall.fragment.shop

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.future.mall.activity.MallActivity
import com.daltavia.future.mall.activity.SureOrderActivity
import com.daltavia.future.mall.databinding.FosFutureMallFragmentShopBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopDeleteRemindBinding
import com.daltavia.future.mall.datas.OrderInfo
import com.daltavia.future.mall.fragment.MallFragment
import com.daltavia.future.mall.fragment.detail.ShopDetailEvent
import com.daltavia.future.mall.fragment.detail.ShopDetailUiState
import com.daltavia.future.mall.fragment.detail.ShopViewModel
import com.daltavia.future.mall.fragment.detail.SureOrderFragmentArgs
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.kit.helper.extends_.toDecimal
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.result.mall.DetailData
import com.daltavia.module.api.result.mall.LikeData
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopFragment : MallFragment<FosFutureMallFragmentShopBinding, ShopDetailUiState, ShopViewModel>() {
    private val arg: ShopFragmentArgs by navArgs()

    companion object {
        private const val TAG = "ShopFragment"
    }

    override val vm: ShopViewModel by viewModel()

    /**
     * Both adapters are created with the fragment and reused each time the view is built;
     * onUiCreate attaches them to their lists.
     */
    private val shopAdapter = ShopAdapter()
    private val likeAdapter = LikeAdapter()
    /**
     * Replaced on each cart load; the adapter callbacks change its items' status and buyCount
     * directly.
     */
    private var listCar: List<DetailData> = arrayListOf()
    private var likelist: List<LikeData> = arrayListOf()
    /**
     * Starts true and flips on each edit tap; onUiReady passes the current value back to the
     * adapter so a rebuilt view keeps it.
     */
    private var isEdit = true
    /**
     * Holds the list object that listCar pointed to at the last checkbox tap, so after a reload
     * its items still carry the old selection flags.
     */
    private var selectList: List<DetailData> = arrayListOf()

    private var countMoney = 0.0
    /**
     * Sums price times buyCount over items whose status is true, e.g. 12.5 x 2 plus 3.0 x 1 gives
     * 28.0; the bottom bar stays visible only while at least one item is selected.
     */
    fun totalMoney() {
        countMoney = 0.0
        var count = 0;
        for (position in listCar.indices) {
            if (listCar[position].status) {
                countMoney += listCar[position].price * listCar[position].buyCount
                Log.e("ShopFragment", "position---$position--price --${listCar[position].price}== count=${listCar[position].buyCount}")

                count++

            }
        }
        if (count != 0) {
            bind.consBottom.visibility = View.VISIBLE
            bind.tvSumMoney.text = (countMoney.toString().toDecimal().changTvSize())
        } else {
            bind.consBottom.visibility = View.GONE
        }
    }

    override fun onUiCreate() {
        bind.consBottom.visibility = View.GONE

        bind.rvShop.adapter = shopAdapter
        shopAdapter.setOnKotlinItemClickListener(object : ShopAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int, count: Int, status: Boolean) {
                FosServiceFactory.instance.mallService.intentProductDetail(requireContext(),listCar[position].goodsId)
            }

            // The adapter reports the new quantity, so the item is updated before the refresh and
            // the total.
            override fun onItemClickAddListener(position: Int, count: Int) {
                listCar[position].buyCount = count
                shopAdapter.refresh(listCar, false)
                totalMoney()
            }

            override fun onItemClickReduceListener(position: Int, count: Int) {
                listCar[position].buyCount = count
                // A decrease to zero is handled as a delete request: the body keeps count 0, while
                // the local quantity goes back to 1 until the user confirms in the popup.
                if (count == 0) {
                    val addShopCarBody = AddShopCarBody(count, listCar[position].goodsNo, false)
                    listCar[position].buyCount = 1

                    shopAdapter.refresh(listCar, false)
                    showDelete(addShopCarBody)
                } else {

                    shopAdapter.refresh(listCar, false)

                }
                totalMoney()
            }

            override fun onCheckBoxClickReduceListener(position: Int, count: Int, isCheck: Boolean) {
                listCar[position].status = isCheck
                listCar[position].buyCount = count
                shopAdapter.refresh(listCar, false)
                // Points at the same list as listCar, so the next GetCarListApiState can copy each
                // item's status onto the fresh objects by goodsId.
                selectList = listCar
                totalMoney()

            }

            override fun onItemClickDeleteListener(position: Int, count: Int) {
                val addShopCarBody = AddShopCarBody(count, listCar[position].goodsNo, false)
                showDelete(addShopCarBody)

                // Runs before the user answers the popup, so the total still includes the item
                // being deleted.
                totalMoney()
            }
        })

        bind.rvLike.adapter = likeAdapter
        likeAdapter.setOnKotlinItemClickListener(object : LikeAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                FosServiceFactory.instance.mallService.intentProductDetail(requireContext(),likelist[position].Id)
            }

            override fun onAddCarClickListener(position: Int) {
                // Adds one unit of the liked SKU; the resulting SetAddShopCartApiState reloads the
                // cart list and count.
                val body = AddShopCarBody(1, likelist[position].SkuGoodsNo, true)
                vm.dispatchEvent(ShopDetailEvent.CallsetAddShopCart(body))
            }
        })
        bind.tvPay.setOnClickListener {
            var array: Array<OrderInfo> = arrayOf()
            val infoArr = arrayListOf<OrderInfo>()
            // Builds one OrderInfo per selected item in cart order; with no selection the array is
            // empty.
            for (i in listCar.indices) {
                if (listCar[i].status) {
                    val picUrl = listCar[i].goodsPicUrl
                    // sepc fills both the second and third constructor arguments, and the id and
                    // goodsNo go last as strings.
                    val orderInfo = OrderInfo(
                        listCar[i].buyCount.toString(),
                        listCar[i].sepc,
                        listCar[i].sepc,
                        listCar[i].price.toString(), picUrl,
                        listCar[i].goodsTitle,
                        listCar[i].id.toString(),
                        listCar[i].goodsNo
                    )
                    infoArr.add(orderInfo)
                }
            }
            array = infoArr.toTypedArray()
            val intent = Intent(requireActivity(), SureOrderActivity::class.java)
            // The arguments are packed into a bundle under the "bundle" extra, so
            // SureOrderActivity must read that key to rebuild them.
            intent.putExtra("bundle", SureOrderFragmentArgs(array, false,"","").toBundle())
            startActivity(intent)

        }
        bind.tvEdit.setOnClickListener {
            isEdit = !isEdit
            shopAdapter.startEdit(isEdit)
            shopAdapter.refresh(listCar, false)
        }
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onUiReady() {
        Log.i(TAG, "onUiReady: ${arg.isFloat} hideBottomNav")
        // isFloat comes from the navigation arguments and decides whether the activity's bottom
        // navigation is hidden or shown.
        if (arg.isFloat){
            getMallActivity()?.hideBottomNav()
        }else{
            getMallActivity()?.showBottomNav()
        }
        //重置编辑状态
        shopAdapter.startEdit(isEdit)
        // Three separate requests; their results may arrive in any order, and each is handled in
        // its own onUiState branch.
        vm.dispatchEvent(ShopDetailEvent.CallCommodityUserLikeList)

        //请求数据一次赋值 并且计算
        vm.dispatchEvent(ShopDetailEvent.CallGetCarList)

        vm.dispatchEvent(ShopDetailEvent.CallGetCarCount)

        bind.tvFullReduction.visibility = View.GONE


    }

    override fun onUiPause() {
        // The popup is dismissed and cleared before quantities are sent, so no confirmation can
        // run after leaving.
        popupWindow?.dismiss()
        popupWindow = null
        // Sends one request per cart item, even for items whose quantity did not change.
        leave()

    }

    override fun onUiState(state: ShopDetailUiState) {
        when (state) {

            is ShopDetailUiState.GetCarListApiState -> {
                // The response data must be non-null; the !! operator throws a
                // NullPointerException otherwise.
                listCar = state.data.data!!
                //保存状态
                for (select in selectList) {
                    for (all in listCar) {
                        if (all.goodsId == select.goodsId) {
                            all.status = select.status

                        }
                    }
                }

                // The total is computed after the selection is restored, so it matches the
                // checkboxes the adapter is about to draw.
                totalMoney()
                shopAdapter.refresh(listCar, false)
                if (listCar.size > 0) {

                    bind.rvShop.visibility = View.VISIBLE
                    bind.consShop.visibility = View.VISIBLE
                    // The liked section is shown only when the cart has items and the liked list
                    // is not empty.
                    if (likelist != null && likelist!!.size > 0) {
                        bind.tvLike.visibility = View.VISIBLE
                        bind.rvLike.visibility = View.VISIBLE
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
                // The adapter is attached again here, so the liked list shows even if this state
                // arrives before the view was fully set up.
                likelist = state.data.data
                bind.rvLike.adapter = likeAdapter
                likeAdapter.refresh(likelist)

            }

            is ShopDetailUiState.SetAddShopCartApiState -> {
                // Every add, delete or quantity change made through CallsetAddShopCart is followed
                // by a full reload of the list and the count.
                vm.dispatchEvent(ShopDetailEvent.CallGetCarList)
                vm.dispatchEvent(ShopDetailEvent.CallGetCarCount)
            }

            is ShopDetailUiState.GetCarCountApiState -> {
                // An empty or null count clears the activity badge; otherwise the value must parse
                // as an Int, or toInt throws.
                if (state.data.data.isNullOrEmpty()) {
                    bind.tvNum.visibility = View.GONE
                    getMallActivity()?.refreshBadge("")
                } else {
                    if (state.data.data.toString().toInt() > 0) {
                        bind.tvNum.text = state.data.data.toString()
                        bind.tvNum.visibility = View.GONE
                    } else {
                        bind.tvNum.visibility = View.GONE
                    }
                    // The activity badge receives the count text as returned, including "0".
                    getMallActivity()?.refreshBadge("${state.data.data.toString()}")

                }
            }
            else -> {}
        }
    }

    override fun onObserverData() {

    }


    /**
     * Only one delete popup is tracked; each showDelete call replaces this reference.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Shows a full-screen confirmation popup centered on the decor view and dims the activity
     * window to alpha 0.4 while it is open.
     */
    private fun showDelete(addShopCarBody: AddShopCarBody) {
        val bindingDelete = FosFutureMallPopDeleteRemindBinding.inflate(
            LayoutInflater.from(
                requireContext()
            ), null, false
        )

        popupWindow = PopupWindow(
            bindingDelete.root,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        popupWindow!!.isOutsideTouchable = false

        //设置背景色
        val lp = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        bindingDelete.tvCancel.setOnClickListener {
            // Cancelling sends nothing and only redraws the list, which shows the restored
            // quantity of 1 from the reduce callback.
            popupWindow!!.dismiss()
            shopAdapter.refresh(listCar, false)

        }
        bindingDelete.tvSure.setOnClickListener {
            // The request is sent first, then the list is redrawn with the true flag; the reload
            // from SetAddShopCartApiState brings the server's list afterwards.
            vm.dispatchEvent(ShopDetailEvent.CallsetAddShopCart(addShopCarBody))

            shopAdapter.refresh(listCar, true)
            popupWindow!!.dismiss()
        }
        //消失监听
        popupWindow!!.setOnDismissListener {
            // Runs on every dismiss, whether by cancel, confirm or onUiPause, and resets the
            // window alpha to 1.
            val lp = requireActivity().window.attributes
            lp.alpha = 1f
            popupWindow!!.isFocusable = false
            popupWindow!!.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        popupWindow!!.showAtLocation(requireActivity().window.decorView, Gravity.CENTER, 0, 0)
    }

    fun leave() {
        // An empty cart sends nothing; each item's body carries its current buyCount and goodsNo
        // with the flag set to false.
        for (goods in listCar) {
            val body = AddShopCarBody(goods.buyCount, goods.goodsNo, false)
            vm.dispatchEvent(ShopDetailEvent.CallsetAddShopCart(body))
        }
    }

    override fun onUiDestroy() {

    }


}
