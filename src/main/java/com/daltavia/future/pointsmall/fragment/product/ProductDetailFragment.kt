/*
 * Shows a points-mall product's detail page and a bottom popup for choosing attributes and
 * quantity, then either opens the order confirmation activity or adds the item to the cart.
 * onUiReady reads the stored address and dispatches events to PointShopViewModel. Results return
 * through onUiState, which fills the header, banner, guarantee list and web description, then asks
 * for the SKU that matches the default attribute values. showCar rebuilds the popup from
 * atributeDtoList each time it opens. Attribute taps request a SKU again, and the reply updates
 * colorStrogeDetailData, skuGoodNo and the popup's confirm button; fields such as cutteCount,
 * attributeStr and addressId carry the current choice between these callbacks.
 */
package com.daltavia.future.pointsmall.fragment.product

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.R
import com.daltavia.future.mall.databinding.FosFutureMallFragmentAddCarDetailBinding
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentShopDetailBinding
import com.daltavia.future.pointsmall.activity.PointSureOrderActivity
import com.daltavia.future.pointsmall.datas.OrderInfo
import com.daltavia.future.pointsmall.fragment.MallFragment
import com.daltavia.future.pointsmall.fragment.address.AddressListFragmentArgs
import com.daltavia.future.pointsmall.fragment.classify.TextStatusData
import com.daltavia.future.pointsmall.fragment.detail.AttriAdapter
import com.daltavia.future.pointsmall.fragment.detail.EnsureAdapter
import com.daltavia.future.pointsmall.fragment.detail.PointShopViewModel
import com.daltavia.future.pointsmall.fragment.detail.ShopDetailEvent
import com.daltavia.future.pointsmall.fragment.detail.ShopDetailUiState
import com.daltavia.future.pointsmall.fragment.detail.SureOrderFragmentArgs
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.extends_.toDecimal
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.AddressDetailData
import com.daltavia.module.api.data.mall.AttributeDto
import com.daltavia.module.api.data.mall.AttributeDtos
import com.daltavia.module.api.data.mall.ColorStrogeDetailData
import com.daltavia.module.api.data.mall.CommodityClassDetailData
import com.daltavia.module.api.data.mall.SkuByAttributelistBody
import com.daltavia.service.FosServiceFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductDetailFragment :
    MallFragment<FosFutureMallFragmentShopDetailBinding, ShopDetailUiState, PointShopViewModel>() {
    override val vm: PointShopViewModel by viewModel()
    private val arg by navArgs<ProductDetailFragmentArgs>()

    /**
     * popup显示的view
     */
    private var viewBind: FosFutureMallFragmentAddCarDetailBinding? = null

    /**
     * popup弹窗
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Set to true by tvJoin and false by tvBuyNow; tvSure reads it to choose between adding to the
     * cart and opening the order screen. ivSelect and color taps leave it unchanged, so they
     * follow the last of those two buttons used.
     */
    private var isJoinCar = false
    /**
     * Assigned only from a non-null SKU reply; tvSure dereferences it with !!, so that reply must
     * have arrived before confirming.
     */
    private var skuGoodNo: String? = null
    private var spuId: String? = null
    private var bean: CommodityClassDetailData? = null
    private var goodsSetupidColor: String = ""
    private var goodsSetupidStroge: String = ""

    private var cutterColor: String = ""
    private var cutterStroge: String = ""
    /**
     * Reset to 1 on every showCar call and kept equal to the number shown in tvCountValue.
     */
    private var cutteCount: Int = 1
    /**
     * Filled from the stored selected address or from the default address reply, and passed into
     * the order arguments.
     */
    private var addressId: String = ""
    private var colorStrogeDetailData: ColorStrogeDetailData? = null

    /**
     * Holds one TextStatusData per value of the first attribute, or of the attribute named "颜色"
     * once that loop runs; the same list object is handed to both color adapters.
     */
    private var listColor = mutableListOf<TextStatusData>()
    private var listEnsure = mutableListOf<String>()
    val colorAdapter: SelectColorAdapter = SelectColorAdapter()
    private val selectColorAdapter: SelectColorAdapter = SelectColorAdapter()
    private val listStroge = mutableListOf<TextStatusData>()
    private val ensureAdapter: EnsureAdapter = EnsureAdapter()
    /**
     * Replaced by the product's attribute list on each product reply; showCar reads it to build
     * the attribute rows and the default selection text.
     */
    private var atributeDtoList: MutableList<AttributeDto>? = null
    private val attriAdapter: AttriAdapter = AttriAdapter()
    /**
     * The chosen values joined with " / ", sent as the spec text of OrderInfo when buying.
     */
    private var attributeStr: String = ""

    override fun onUiCreate() {
        // Besides popping the nav stack, this finishes the hosting activity, so the back button
        // leaves the whole mall screen.
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
            requireActivity().finish()

        }
        bind.tvJoin.setOnClickListener {
            isJoinCar = true
            showCar()
        }
        bind.tvBuyNow.setOnClickListener {
            isJoinCar = false
            showCar()
        }
        bind.ivShop.setOnClickListener {
            findNavController().navigate(
                ProductDetailFragmentDirections.actionToFosMetaverseMallNavShop(
                    false
                )
            )
        }
        bind.ivSelect.setOnClickListener {
            showCar()

        }
        // Opens the address list with a false argument; the returned choice is read again only by
        // checkAddress in onUiReady.
        bind.ivAdddress.setOnClickListener {
            val args = AddressListFragmentArgs(false)
            val bundle = args.toBundle()
            findNavController().navigate(R.id.action_to_address, bundle)
        }
        bind.rvSelectColor.adapter = selectColorAdapter
        // The tapped position is not used; any color chip just opens the selection popup.
        selectColorAdapter.setOnKotlinItemClickListener(object :
            SelectColorAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                showCar()
            }
        })
        // The banner starts with an empty list; onUiState later supplies the single head picture
        // through setDatas.
        bind.ivBanner.setAdapter(object : BannerImageAdapter<String>(mutableListOf()) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: String?,
                position: Int,
                size: Int
            ) {
                if (holder == null) return
                holder.imageView.load(data)
            }

        })
            .addBannerLifecycleObserver(this)
        bind.rvEnsure.adapter = ensureAdapter


    }

    override fun onUiReady() {
        // Runs before the product request so that addressId can already be set when the user buys.
        checkAddress()
        vm.dispatchEvent(
            ShopDetailEvent.CallCommoditySkuById(
                arg.id,
            )
        )
        selectColorAdapter.refresh(listColor)
        vm.dispatchEvent(ShopDetailEvent.CallGetCarCount)
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
        // Dismissing here keeps the popup window from staying attached after the fragment's views
        // are gone.
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun checkAddress() {
        // With a stored selection the text and id come from it; with none the text is cleared and
        // the default address is requested, and the GetDefaultAddressApiState branch fills them
        // in.
        val address = FosServiceFactory.instance.store.pointMall.getSelectAddress(AddressDetailData::class.java)
        if (address != null){
            // For provinces "A", city "B", area "C" and address "D" the text is "A B CD", with no
            // space before the street part.
            bind.tvAddressValue.text = "${address.provinces} ${address.city} ${address.area}${address.address}"
            addressId = address.id
        }else{
            bind.tvAddressValue.text = ""
            vm.dispatchEvent(ShopDetailEvent.CallGetDefaultAddress)
        }
    }

    /**
     * Builds a fresh popup binding and PopupWindow on every call, dims the activity, and wires the
     * quantity, attribute, confirm and close handlers. Quantity and selection text start again
     * from their defaults each time.
     */
    private fun showCar() {
        var stroge = ""
        cutteCount = 1
        attributeStr = ""
        viewBind = FosFutureMallFragmentAddCarDetailBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        popupWindow = PopupWindow(viewBind!!.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = false
        // Drops the activity window's alpha to 0.4 while the popup is open; the dismiss listener
        // sets it back to 1.
        val lp = requireActivity().window.attributes
        lp.alpha = 0.4f
        popupWindow?.isFocusable = true
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        viewBind!!.tvAdd.setOnClickListener {
            // The count is read back from the text, so "2" becomes "3" and cutteCount becomes 3.
            viewBind!!.tvCountValue.text = "${Integer.parseInt(viewBind!!.tvCountValue.text.toString()) + 1}"
            cutteCount = Integer.parseInt(viewBind!!.tvCountValue.text.toString())
            // The reduce button is drawn in the e0e0e0 color at the minimum count of 1, and in
            // 57595b otherwise.
            val color: Int =
                if (cutteCount == 1) com.daltavia.future.resource.R.color.fos_res_mall_e0e0e0 else com.daltavia.future.resource.R.color.fos_res_mall_57595b
            viewBind!!.tvReduce.setTextColor(ContextCompat.getColor(requireContext(), color))

        }
        viewBind!!.tvReduce.setOnClickListener {
            // Decrements only above 1, so the quantity never drops below 1.
            if (Integer.parseInt(viewBind!!.tvCountValue.text.toString()) > 1) {
                viewBind!!.tvCountValue.text = "${Integer.parseInt(viewBind!!.tvCountValue.text.toString()) - 1}"
                cutteCount = Integer.parseInt(viewBind!!.tvCountValue.text.toString())
            }
            val color: Int =
                if (cutteCount == 1) com.daltavia.future.resource.R.color.fos_res_mall_e0e0e0 else com.daltavia.future.resource.R.color.fos_res_mall_57595b
            viewBind!!.tvReduce.setTextColor(ContextCompat.getColor(requireContext(), color))

        }
        viewBind!!.rvAttri.adapter = attriAdapter
        attriAdapter.refresh(atributeDtoList)
        attriAdapter.setOnKotlinItemClickListener(object : AttriAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(skuByAttributelistBody: SkuByAttributelistBody) {
                // String interpolation turns a null spuId into the text "null".
                skuByAttributelistBody.spuId = "$spuId"
                vm.dispatchEvent(ShopDetailEvent.CallGetSkuByAttributelist(skuByAttributelistBody))
                attributeStr = ""
                // For values "Red" and "128G", stroge becomes " Red 128G " and attributeStr
                // becomes "Red  / 128G ", since each value adds a trailing space and the later
                // ones a leading " / ".
                stroge = " "
                var ii = 0
                // The loop walks the list through the ii counter, which matches the loop position;
                // skuListBean itself is not read.
                for (skuListBean in skuByAttributelistBody.attributeDtoList) {
                    stroge += "" + skuByAttributelistBody.attributeDtoList[ii].goods_setupValue+ " "
                    if (ii == 0) {
                        attributeStr +=skuByAttributelistBody.attributeDtoList[ii].goods_setupValue+ " "
                    }else{
                        attributeStr +=" / "+skuByAttributelistBody.attributeDtoList[ii].goods_setupValue+ " "
                    }
                    ii++
                }
                viewBind!!.tvSelectStroge.text =
                    "${"已选择"}$stroge"

            }

        })

        // Default text uses the first value of each attribute, so this assumes each has at least
        // one. For first values "Red" and "128G", stroge becomes "Red 128G " and attributeStr
        // becomes "/ Red / 128G ".
        if (atributeDtoList != null){
            for( i in atributeDtoList!!.indices){
                stroge+= "" + atributeDtoList!![i].attributeVlaue[0] + " "
                attributeStr +="/ "+atributeDtoList!![i].attributeVlaue[0]+" "
            }
        }

       viewBind!!.tvSelectStroge.text =
            "${"已选择"}$stroge"

        viewBind!!.tvSure.setOnClickListener {
            if (!isJoinCar) {
                // Buying takes picture and price from the last SKU reply; pictureUrl!! and
                // skuGoodNo!! throw if that reply has not set them.
                val pictureUrl = colorStrogeDetailData?.PictureUrl
                val price = colorStrogeDetailData?.Price
                val skuGoodsNo = skuGoodNo!!
                // skuGoodsNo fills two OrderInfo slots and one argument slot; the whole bundle
                // travels under the "bundle" extra to PointSureOrderActivity.
                val bundle = SureOrderFragmentArgs(
                    arrayOf(
                        OrderInfo(
                            cutteCount.toString(),
                            "",
                            attributeStr,
                            "$price",
                            pictureUrl!!,
                            bind.tvProduct.text.toString(),
                            skuGoodsNo,
                            skuGoodsNo
                        )
                    ),
                    true,
                    skuGoodsNo,
                    addressId
                ).toBundle()
                val intent = Intent(requireActivity(), PointSureOrderActivity::class.java)
                intent.putExtra("bundle", bundle)
                startActivity(intent)
            } else {
                // Adding to the cart sends the chosen quantity with the current skuGoodNo. The cart
                // badge is refreshed when SetAddShopCartApiState arrives.
                vm.dispatchEvent(
                    ShopDetailEvent.CallsetAddShopCart(
                        AddShopCarBody(
                            cutteCount,
                            skuGoodNo!!,
                            true
                        )
                    )
                )
                popupWindow?.dismiss()

            }
            // Runs after either branch, so the popup closes whichever action was taken.
            popupWindow?.dismiss()
        }
        // Without SKU data the confirm button gets the bg13 background and stops taking clicks; a
        // non-null SKU reply turns it back on.
        if (colorStrogeDetailData == null) {
            viewBind!!.tvSure.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg13)
            viewBind!!.tvSure.isClickable = false
        }
        viewBind!!.ivClose.setOnClickListener {
            popupWindow!!.dismiss()
        }
        // Restores full window alpha and stops the popup from taking focus or touches once it
        // closes.
        popupWindow?.setOnDismissListener {
            val lp = requireActivity().window.attributes
            lp.alpha = 1f
            popupWindow!!.isFocusable = false
            popupWindow!!.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Anchored to the activity's decor view at the bottom with no offset.
        popupWindow!!.showAtLocation(
            requireActivity().window.decorView,
            Gravity.BOTTOM,
            0,
            0
        )
    }

    override fun onUiState(state: ShopDetailUiState) {
        when (state) {
            is ShopDetailUiState.GetCommoditySkuApiState -> {
                bean = state.data.data
                if (!bean?.Guarantee.isNullOrEmpty()) {
                    // A Guarantee of "a,b" yields two entries, "a" and "b", for the ensure list.
                    listEnsure = bean?.Guarantee?.split(",") as MutableList<String>
                    ensureAdapter.refresh(listEnsure)
                }
                spuId = bean?.SpuId
                if (bean != null) {
                    if (bean?.AttributeDtoList != null && !bean?.AttributeDtoList!!.isNullOrEmpty() ) {
                        listColor.clear()
                        // Fills the chips from the first attribute's values, none of them selected
                        // yet.
                        for (stroge in bean!!.AttributeDtoList[0].attributeVlaue) {
                            listColor.add(
                                TextStatusData(
                                    stroge, false
                                )
                            )
                        }
                        selectColorAdapter.refresh(listColor)
                        if (atributeDtoList != null){
                            atributeDtoList!!.clear()
                        }
                        atributeDtoList = bean?.AttributeDtoList as MutableList<AttributeDto>?
                    }
                    if (bean?.AttributeDtoList != null && !bean?.AttributeDtoList!!.isNullOrEmpty() ) {
                        var i = 0
                        for (attributeDtoList in bean?.AttributeDtoList!!) {

                            // For the attribute named "颜色", the chips are rebuilt from its values
                            // with the first one marked selected, and that first value becomes
                            // cutterColor.
                            if (bean!!.AttributeDtoList[i].attributeName == "颜色") {
                                goodsSetupidColor = bean!!.AttributeDtoList[i].goods_setupid
                                listColor.clear()
                                for ((j, colorName) in bean!!.AttributeDtoList[i].attributeVlaue.withIndex()) {
                                    if (j == 0) {
                                        cutterColor = colorName
                                    }
                                    listColor.add(
                                        TextStatusData(
                                            colorName,
                                            j == 0
                                        )
                                    )
                                }
                                colorAdapter.refresh(listColor)
                            }
                            // i stays equal to the loop's position in attributeDtoList.
                            i++
                        }
                    }
                    // The banner shows only the head picture, while ImgUrlList feeds the web
                    // description below.
                    bind.ivBanner.adapter.setDatas(mutableListOf(bean!!.PictureHeadUrl))
                    val url = bean?.ImgUrlList?.getOrNull(0)
                    Log.i(TAG, "onUiState: $url")
                    // Any exception from reading the first ImgUrlList entry or loading it is
                    // caught, so a missing description does not stop the rest of this branch.
                    runCatching {
                        bind.webveiw.loadUrl(bean!!.ImgUrlList[0])
                    }
                    bind.webveiw.scrollBarStyle = 0
                    bind.webveiw.settings.javaScriptEnabled = true
                    // JavaScript is turned on so that ArticleWebViewClient can inject its
                    // image-sizing script after each page load.
                    bind.webveiw.webViewClient = ArticleWebViewClient()
                    bind.tvProduct.text = " ${bean!!.SkuName}"
                    bind.tvCount.text = "月销${bean!!.MonthlySalesNumber}"
                    if (listColor.size > 0) {
                        cutterColor = "${listColor[0].text}"
                    }
                    bind.tvMoney.text = "${bean!!.Price}".toDecimal().changTvSizePoint()
                    // The first SKU request pairs the storage id and value with the color id and
                    // value, plus spuId; its reply is handled in GetGetSkuByAttributelistApiState.
                    val attributeDtos = mutableListOf<AttributeDtos>()
                    if (listStroge.size > 0) {
                        cutterStroge = "${listStroge[0].text}"
                    }
                    attributeDtos.add(AttributeDtos(goodsSetupidStroge, cutterStroge))
                    attributeDtos.add(AttributeDtos(goodsSetupidColor, cutterColor))
                    val skuByAttributelistBody = SkuByAttributelistBody(attributeDtos, "$spuId")
                    vm.dispatchEvent(ShopDetailEvent.CallGetSkuByAttributelist(skuByAttributelistBody))
                }
            }
            is ShopDetailUiState.GetGetSkuByAttributelistApiState ->{

                // Stored even when null, which is what makes the confirm button disabled in the
                // else branch and in showCar's check.
                colorStrogeDetailData = state.data.data
                if (colorStrogeDetailData != null) {
                    skuGoodNo = colorStrogeDetailData?.SkuGoodsNo

                    // viewBind is null until the popup has been opened once; then these safe calls
                    // do nothing and only the fields are updated.
                    viewBind?.tvSure?.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_sure)
                    viewBind?.ivPhone?.load(colorStrogeDetailData?.PictureUrl, 10)
                    viewBind?.tvInventory?.text = "库存${colorStrogeDetailData?.Stock}"
                    viewBind?.tvMoney?.text = ("${colorStrogeDetailData?.Price}".toDecimal()).changTvSizePoint()
                    viewBind?.tvSure?.isClickable = true

                }else{
                    viewBind?.tvSure?.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg13)
                    viewBind?.tvSure?.isClickable = false
                }
            }
            is ShopDetailUiState.SetAddShopCartApiState -> {
                // The cart count is requested again so the tvNum badge reflects the added item.
                vm.dispatchEvent(ShopDetailEvent.CallGetCarCount)
                FosToast.showBlack(requireContext(), com.daltavia.future.resource.R.string.fos_res_mall_add_car)
            }
            is ShopDetailUiState.GetCarCountApiState -> {
                // The count is handled as text: "3" shows the badge with 3, while "0" or an empty
                // value hides it.
                if ("${state.data.data}".isNotEmpty()) {
                    if (Integer.parseInt("${state.data.data}") > 0) {
                        bind.tvNum.text = "${state.data.data}"
                        bind.tvNum.isVisible = true
                    } else {
                        bind.tvNum.isVisible = false
                    }
                } else {
                    bind.tvNum.isVisible = false
                }
            }
            is ShopDetailUiState.GetDefaultAddressApiState ->{
                Log.i(TAG, "onUiState: ${state.data.data}")
                val data = state.data.data
                if (data != null) {
                    bind.tvAddressValue.text = "${data.provinces} ${data.city} ${data.area}${data.address}"
                    addressId = "${data.id}"
                }
            }
            else -> {}
        }
    }

    override fun onObserverData() {}
    /**
     * Keeps links inside the description WebView and resizes images once each page has finished
     * loading.
     */
    private class ArticleWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (view != null) {
                // The injected script caps every img element at 100% width with automatic height,
                // so large images fit the view.
                view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++) {var img = objs[i];  img.style.maxWidth = '100%'; img.style.height = 'auto'; }})()")
            }
        }

        /**
         * Loads the URL in this same view and returns true so the system does not hand it to
         * another app; a null URL is ignored.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url != null) {
                view.loadUrl(url)
            }
            return true
        }
    }

    companion object {
        private const val TAG = "ProductDetailFragment"
    }

}
