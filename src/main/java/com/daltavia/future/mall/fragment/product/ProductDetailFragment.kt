/*
 * Shows one product's detail page: a banner, guarantee tags, a description rendered in a WebView,
 * the price, monthly sales, the delivery address and a cart badge. Each lookup is sent to
 * ShopViewModel as a ShopDetailEvent, and each reply comes back through onUiState, which updates
 * the page and shared fields. Tapping join, buy or select opens a bottom PopupWindow, built fresh
 * each time, where the user picks attributes and a count. Each attribute choice asks for the
 * matching SKU, and that reply fills skuGoodNo and enables the confirm button. Confirm then either
 * dispatches an add-to-cart event or starts SureOrderActivity with a bundled order, depending on
 * isJoinCar.
 */
package com.daltavia.future.mall.fragment.product

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.glide.load
import com.daltavia.future.mall.R
import com.daltavia.future.mall.activity.SureOrderActivity
import com.daltavia.future.mall.databinding.FosFutureMallFragmentAddCarDetailBinding
import com.daltavia.future.mall.databinding.FosFutureMallFragmentShopDetailBinding
import com.daltavia.future.mall.datas.OrderInfo
import com.daltavia.future.mall.fragment.MallFragment
import com.daltavia.future.mall.fragment.address.AddressListFragmentArgs
import com.daltavia.future.mall.fragment.classify.TextStatusData
import com.daltavia.future.mall.fragment.detail.AttriAdapter
import com.daltavia.future.mall.fragment.detail.EnsureAdapter
import com.daltavia.future.mall.fragment.detail.ShopDetailEvent
import com.daltavia.future.mall.fragment.detail.ShopDetailUiState
import com.daltavia.future.mall.fragment.detail.ShopViewModel
import com.daltavia.future.mall.fragment.detail.SureOrderFragmentArgs
import com.daltavia.future.resource.extends_.changTvSize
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

class ProductDetailFragment: MallFragment<FosFutureMallFragmentShopDetailBinding, ShopDetailUiState, ShopViewModel>() {
    private val shopVm by viewModel<ShopViewModel>()
    /**
     * arg.id is the product key sent with CallCommoditySkuById in onUiReady.
     */
    private val arg by navArgs<ProductDetailFragmentArgs>()
    /**
     * Product from the last GetCommoditySkuApiState reply; its SpuId and attribute list feed the
     * popup and the default SKU query.
     */
    private var bean: CommodityClassDetailData? = null
    /**
     * SKU matching the current attribute choice. While it is null, the popup's confirm button is
     * greyed and unclickable, and its price and picture feed the buy-now OrderInfo.
     */
    private var colorStrogeDetailData: ColorStrogeDetailData? = null
    private var spuId: String? = null
    /**
     * The base class reads vm, so it and this fragment share the one Koin-provided shopVm.
     */
    override val vm: ShopViewModel get() = shopVm
    private var popupWindow: PopupWindow? = null
    private var goodsSetupidColor = ""//颜色id
    private var goodsSetupidStroge = ""//库存id
    private var cutterColor = ""//颜色
    private var cutterStroge = ""//库存型号
    /**
     * Reset to 1 on every showCar, then kept equal to the stepper text.
     */
    private var cutterCount = 1//加减
    /**
     * Set to true by tvJoin and to false by tvBuyNow before showCar. ivSelect and colour taps
     * leave it unchanged, so confirm follows whichever of the two was pressed last, and buy now
     * when neither was pressed.
     */
    private var isJoinCar = false//是否加入购物车
    /**
     * Filled from the stored selected address or from the default-address reply, and passed to
     * SureOrderFragmentArgs for buy now.
     */
    private var addressId = ""
    /**
     * After a product reply this points at bean's own AttributeDtoList, cast to a mutable list,
     * and each new popup refreshes attriAdapter with it.
     */
    private var atributeDtoList :MutableList<AttributeDto>? = null
    private var listColor: MutableList<TextStatusData> = mutableListOf() //颜色
    private var listEnsure: MutableList<String> = mutableListOf() //选着服务

    /**
     * Binding of the most recent popup, replaced on each showCar. SKU replies update it through
     * safe calls, so a reply that arrives with no popup open only changes fields.
     */
    private var viewBind:FosFutureMallFragmentAddCarDetailBinding? = null
    //颜色的adapter
    private val colorAdapter: SelectColorAdapter by lazy { SelectColorAdapter() }
    //颜色的adapter
    private val selectColorAdapter: SelectColorAdapter by lazy { SelectColorAdapter() }


    /**
     * 库存型号
     */
    private val listStroge: MutableList<TextStatusData> = mutableListOf()


    //服务的adapter
    private val ensureAdapter: EnsureAdapter by lazy { EnsureAdapter() }

    //属性的adapter
    private val attriAdapter: AttriAdapter by lazy { AttriAdapter() }

    override fun onUiCreate() {
        // Back pops the nav stack and also finishes the host activity.
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
            requireActivity().finish()
        }
        //加入购物车
        bind.tvJoin.setOnClickListener {
            isJoinCar = true
            showCar()
        }
        //立即购买
        bind.tvBuyNow.setOnClickListener {
            isJoinCar = false
            showCar()
        }
        bind.ivShop.setOnClickListener {
            findNavController().navigate(ProductDetailFragmentDirections.actionToFosMetaverseMallNavShop(false))
        }
        bind.ivSelect.setOnClickListener {
            showCar()
        }
        //去选择地址
        bind.ivAdddress.setOnClickListener {
            // The address list opens with false as its argument; checkAddress reads the chosen
            // address back from the mall store.
            val actionToFosMetaverseMallAddress = AddressListFragmentArgs(false).toBundle()
            findNavController().navigate(R.id.action_to_address,actionToFosMetaverseMallAddress)
        }
        bind.rvSelectColor.adapter = selectColorAdapter
        //选颜色
        selectColorAdapter.setOnKotlinItemClickListener(object :SelectColorAdapter.IKotlinItemClickListener{
            override fun onItemClickListener(position: Int) {
                showCar()
            }
        })
        bind.rvEnsure.adapter = ensureAdapter


        // The banner starts empty; the product reply later swaps in a one-item list through
        // setDatas.
        val list: MutableList<String> = mutableListOf()
        bind.ivBanner
                .setAdapter(object : BannerImageAdapter<String>(list) {
                    override fun onBindView(details: BannerImageHolder?, data: String?, position: Int, size: Int) {
                        details?.imageView?.load(data)
                    }
                })
                .addBannerLifecycleObserver(this)

    }

    override fun onUiReady() {
        // Address is checked first, then the product is requested, then the cart count. listColor
        // is usually still empty when the colour adapter is refreshed here, and the product reply
        // refreshes it again.
        checkAddress()
        vm.dispatchEvent(ShopDetailEvent.CallCommoditySkuById(arg.id))
        selectColorAdapter.refresh(listColor)
        vm.dispatchEvent(ShopDetailEvent.CallGetCarCount)
    }

    /**
     * 检测是否有地址
     */
    private fun checkAddress(){
        // With no stored selection, the text is cleared and the default address is requested; that
        // reply is handled in GetDefaultAddressApiState.
        val selectAddress =
            FosServiceFactory.instance.store.mall.getSelectAddress(AddressDetailData::class.java)
        if (selectAddress != null){
            // Area and address are joined with no space: provinces A, city B, area C, address D
            // gives "A B CD".
            bind.tvAddressValue.text = selectAddress.provinces + " " +selectAddress.city + " " + selectAddress.area + selectAddress.address
            addressId = selectAddress.id
        }else{
            bind.tvAddressValue.text = ""
            //---------------获取默认地址-------------
            vm.dispatchEvent(ShopDetailEvent.CallGetDefaultAddress)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCar() {

         viewBind = FosFutureMallFragmentAddCarDetailBinding.inflate(
                LayoutInflater.from(
                        requireContext()
                ), null, false
        )

        cutterCount = 1
        popupWindow = PopupWindow(viewBind!!.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        popupWindow!!.isOutsideTouchable = true //允许点击外部消失
        popupWindow!!.isFocusable = false
        // The activity window is dimmed to alpha 0.4 while the popup shows, and the dismiss
        // listener sets it back to 1.
        val attributes = requireActivity().window.attributes
        attributes.alpha = 0.4f
        popupWindow!!.isFocusable = true
        requireActivity().window.attributes = attributes
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        //数量加
        viewBind!!.tvAdd.setOnClickListener {
            // The count is read back from the text view, raised by one and stored. The reduce
            // button takes the fos_res_mall_e0e0e0 colour at a count of 1 and fos_res_mall_57595b
            // above it.
            viewBind!!.tvCountValue.text = "${viewBind!!.tvCountValue.text.toString().toInt() + 1}"
            cutterCount = viewBind!!.tvCountValue.text.toString().toInt()
            viewBind!!.tvReduce.setTextColor(ContextCompat.getColor(requireContext(),if (cutterCount == 1) com.daltavia.future.resource.R.color.fos_res_mall_e0e0e0 else com.daltavia.future.resource.R.color.fos_res_mall_57595b))
        }
        //数量减
        viewBind!!.tvReduce.setOnClickListener {
            // The count never goes below 1; at 1 a tap only re-applies the colour.
            if (viewBind!!.tvCountValue.text.toString().toInt()>1){
                viewBind!!.tvCountValue.text = "${viewBind!!.tvCountValue.text.toString().toInt() - 1}"
                cutterCount = viewBind!!.tvCountValue.text.toString().toInt()
            }
            viewBind!!.tvReduce.setTextColor(ContextCompat.getColor(requireContext(),if (cutterCount == 1) com.daltavia.future.resource.R.color.fos_res_mall_e0e0e0 else com.daltavia.future.resource.R.color.fos_res_mall_57595b))
        }

        viewBind!!.rvAttri.adapter = attriAdapter
        attriAdapter.refresh(atributeDtoList)
        attriAdapter.setOnKotlinItemClickListener(object : AttriAdapter.IKotlinItemClickListener{
            override fun onItemClickListener(skuByAttributelistBody: SkuByAttributelistBody) {
                // A string template turns a null spuId into the text "null".
                skuByAttributelistBody.spuId = "${spuId}"
                //请求商品规格
                vm.dispatchEvent(ShopDetailEvent.CallGetSkuByAttributelist(skuByAttributelistBody))
                attributeStr = ""
                // Two strings are built from the tapped values. str is shown after 已选择, and
                // attributeStr later becomes OrderInfo.attribute. For the values X and Y, str is "
                // X Y " and attributeStr is "X  / Y ".
                var str =" "
                skuByAttributelistBody.attributeDtoList.forEachIndexed { index, attributeDto ->
                    str += "${attributeDto.goods_setupValue} "
                    attributeStr += if (index == 0){
                        "${attributeDto.goods_setupValue} "
                    }else{
                        " / ${attributeDto.goods_setupValue} "
                    }
                }
                viewBind!!.tvSelectStroge.text = "已选择$str"
            }
        })

        //设置默认  选择
        var attriStr =""
        attributeStr = ""
        // The default summary takes the first value of each attribute, so every attribute needs at
        // least one value in attributeVlaue or indexing fails.
        atributeDtoList?.forEachIndexed { index, attributeDto ->
            attriStr += "${attributeDto.attributeVlaue[0]} "
            attributeStr += if (index == 0) "${attributeDto.attributeVlaue[0]} " else " / ${attributeDto.attributeVlaue[0]} "
        }
        viewBind!!.tvSelectStroge.text = "已选择$attriStr"

        viewBind!!.tvSure.setOnClickListener {
            // The cart request and buy now both send the count chosen with the stepper.
            if (isJoinCar){
                // On the cart path the popup is closed here. The cart count is refreshed only when
                // SetAddShopCartApiState arrives.
                vm.dispatchEvent(
                        ShopDetailEvent.CallsetAddShopCart(AddShopCarBody(
                                buyCount = cutterCount,
                                goodsNo = skuGoodNo!!,
                                isAdd = true
                        ))
                )
                popupWindow?.dismiss()
            }else{
                // Buy now sends a one-item array. A null Price becomes the text "null", and
                // skuGoodNo fills both skuGoodNo and goodsNo. The bundle travels under the extra
                // key "bundle".
                val buyNow = arrayOf(OrderInfo(
                        count = cutterCount.toString(),
                        color = "",
                        attribute = attributeStr,
                        price = colorStrogeDetailData?.Price.toString(),
                        imgUrl = colorStrogeDetailData?.PictureUrl!!,
                        name = bind.tvProduct.text.toString(),
                        skuGoodNo = skuGoodNo!!,
                        goodsNo = skuGoodNo!!
                ))
                val actionToFosMetaverseMallSureOrder = SureOrderFragmentArgs(buyNow,buyNowUserOrder = true,skuGoodNo = skuGoodNo!!,addressId = addressId).toBundle()
                val intent = Intent(requireActivity(), SureOrderActivity::class.java)
                intent.putExtra("bundle",actionToFosMetaverseMallSureOrder)
                startActivity(intent)
            }
            popupWindow?.dismiss()
        }
        // With no SKU known yet, confirm starts disabled; a later non-null SKU reply turns it back
        // on through viewBind.
        if (colorStrogeDetailData == null){
            viewBind!!.tvSure.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg13)
            viewBind!!.tvSure.isClickable = false
        }
        viewBind!!.ivClose.setOnClickListener {
            popupWindow!!.dismiss()
        }

        // Dismissing puts the window alpha back to 1 and stops the popup from taking focus or
        // touches.
        popupWindow?.setOnDismissListener {
            val attributes = requireActivity().window.attributes
            attributes.alpha = 1f
            popupWindow!!.isFocusable = false
            popupWindow!!.isTouchable = false
            requireActivity().window.attributes = attributes
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // The popup is anchored to the decor view at the bottom, full width and as tall as its
        // content.
        popupWindow!!.showAtLocation(requireActivity().window.decorView,
                Gravity.BOTTOM, 0, 0)
    }
    /**
     * Set only from a non-null SKU reply. Both confirm paths apply !! to it, so they depend on
     * that reply having arrived.
     */
    private var skuGoodNo: String? = null
    /**
     * Rebuilt in showCar and on each attribute tap; the latest value goes into the buy-now
     * OrderInfo.
     */
    private var attributeStr = ""
    override fun onUiPause() {
    }

    override fun onUiDestroy() {
        // Dismissing here also runs the dismiss listener, which restores the window alpha before
        // the popup reference is dropped.
        popupWindow?.dismiss()
        popupWindow = null
    }


    override fun onObserverData() {
    }

    override fun onUiState(state: ShopDetailUiState) {
        when(state){
            is ShopDetailUiState.GetCommoditySkuApiState ->{
                bean = state.data.data
                // Guarantee is comma-separated: "a,b" becomes the two tags "a" and "b".
                if (!bean?.Guarantee.isNullOrEmpty()){
                    listEnsure = bean?.Guarantee!!.split(",").toMutableList()
                    ensureAdapter.refresh(listEnsure)
                }
                spuId = bean?.SpuId
                bean?.apply {
                    // The first attribute's values fill listColor, all unselected. If an attribute
                    // is named 颜色, its values replace them below, with the first one selected.
                    if (!AttributeDtoList.isNullOrEmpty()){
                        listColor.clear()
                        AttributeDtoList!![0].attributeVlaue.forEach {
                            listColor.add(TextStatusData(it,false))
                        }
                        selectColorAdapter.refresh(listColor)
                        atributeDtoList?.clear()
                        atributeDtoList = bean?.AttributeDtoList as MutableList<AttributeDto>?
                    }
                    if (!AttributeDtoList.isNullOrEmpty()){
                        // goodsSetupidColor and cutterColor come from the 颜色 attribute. If several
                        // attributes carry that name, the last one wins.
                        bean!!.AttributeDtoList.forEachIndexed { index, data ->
                            if (data.attributeName == "颜色"){
                                //颜色
                                goodsSetupidColor = data.goods_setupid
                                listColor.clear()
                                data.attributeVlaue.forEachIndexed { index, colorName ->
                                    if (index == 0){
                                        //设置默认选中的颜色
                                        cutterColor = colorName
                                    }
                                    listColor.add(TextStatusData(colorName,if (index == 0) true else false))
                                }
                                colorAdapter.refresh(listColor)
                            }
                        }
                    }
                    val list = mutableListOf<String>()
                    // The banner shows only PictureHeadUrl, not ImgUrlList.
                    list.add(PictureHeadUrl)
                    bind.ivBanner.adapter.setDatas(list)
                    Log.i(TAG, "onUiState: ${bean?.ImgUrlList?.get(0)}")
                    // The description page is ImgUrlList[0]. If the list is empty, indexing
                    // throws, the exception is swallowed and the WebView stays blank.
                    try {
                        bind.webveiw.loadUrl(bean!!.ImgUrlList[0])
                    }catch (e:Throwable){

                    }
                    bind.webveiw.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
                    // 设置WebView属性，能够执行Javascript脚本
                    bind.webveiw.settings.javaScriptEnabled = true

                    // 设置Web视图，这个很关键，如果没有这个的话，点击行为将使用系统浏览器来打开网页
                    bind.webveiw.webViewClient = ArticleWebViewClient()
                    bind.tvProduct.text = " ${SkuName}"
                    bind.tvCount.text  = "月销" + MonthlySalesNumber //销量
                    // cutterColor is reset to the first listed colour, which matches the selected
                    // one after the 颜色 branch.
                    if (listColor.size >0 )cutterColor = listColor[0].text.toString()

                    bind.tvMoney.text =  Price.toString().toDecimal().changTvSize() //价格
                    val attrList = mutableListOf<AttributeDtos>()
                    if (listStroge.size > 0 )cutterStroge = listStroge[0].text.toString()
                    // The default SKU query pairs a setup id with a value, one pair for the stock
                    // model and one for the colour, under this product's spuId.
                    attrList.add(AttributeDtos(goodsSetupidStroge,cutterStroge))
                    attrList.add(AttributeDtos(goodsSetupidColor,cutterColor))
                    val skuByAttributelistBody = SkuByAttributelistBody(attrList,"${spuId}")

                    //请求商品规格
                    vm.dispatchEvent(ShopDetailEvent.CallGetSkuByAttributelist(skuByAttributelistBody))
                }
            }
            is ShopDetailUiState.GetGetSkuByAttributelistApiState -> {
                // A null SKU greys confirm and makes it unclickable, but the earlier skuGoodNo is
                // kept.
                colorStrogeDetailData = state.data.data
                if (colorStrogeDetailData != null){
                    skuGoodNo = colorStrogeDetailData!!.SkuGoodsNo
                    viewBind?.tvSure?.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_sure)
                    // Popup fields are refreshed with the SKU picture, stock and price; the page's
                    // own price stays the product price.
                    viewBind?.ivPhone?.load(colorStrogeDetailData?.PictureUrl,10)
                    viewBind?.tvInventory?.text = "库存" + colorStrogeDetailData?.Stock
                    viewBind?.tvMoney?.text = (colorStrogeDetailData?.Price.toString().toDecimal()).changTvSize()
                    viewBind?.tvSure?.isClickable = true
                }else{
                    viewBind?.tvSure?.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg13)
                    viewBind?.tvSure?.isClickable = false
                }
            }
            is ShopDetailUiState.SetAddShopCartApiState -> {
                //请求购物车数量
                vm.dispatchEvent(ShopDetailEvent.CallGetCarCount)
                //添加购物车成功
                FosToast.showBlack(requireContext(), com.daltavia.future.resource.R.string.fos_res_mall_add_car)
            }
            is ShopDetailUiState.GetCarCountApiState -> {
                //购物车数量
                val count = state.data.data.toString()
                // An empty count or "0" hides the badge, while "3" shows "3".
                if (count.isNotEmpty() ){
                    if (count.toInt() >0){
                        bind.tvNum.text = count
                        bind.tvNum.visibility = View.VISIBLE
                    }else{
                        bind.tvNum.visibility = View.GONE
                    }
                }else{
                    bind.tvNum.visibility = View.GONE
                }
            }
            is ShopDetailUiState.GetDefaultAddressApiState -> {
                //获取默认地址
                Log.i(TAG, "onUiState: ${state.data.data}")
                // If data is null, each part renders as the text "null", and addressId becomes
                // "null".
                bind.tvAddressValue.text = state.data.data?.provinces + " " + state.data.data?.city + " " + state.data.data?.area + state.data.data?.address
                addressId = state.data.data?.id.toString()
            }
            else -> {}
        }
    }

    /**
     * After each page finishes, a script sets every img to a max width of 100% and an automatic
     * height, so wide images fit the view.
     */
    private class ArticleWebViewClient:WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view?.loadUrl("javascript:" + "(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++) " +
                    "{"
                    + "var img = objs[i];  " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                    "}" +
                    "})()")
        }
        /**
         * Returning true after loading the URL here keeps link navigation inside this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
            if (url != null) {
                view.loadUrl(url)
            }
            // 响应完成
            return true
        }
    }
    companion object{
        /**
         * Tag used by the Log.i calls in onUiState.
         */
        private const val TAG = "ProductDetailFragment"
    }
}
