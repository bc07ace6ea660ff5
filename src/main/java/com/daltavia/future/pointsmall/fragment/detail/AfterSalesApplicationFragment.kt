/*
 * Runs the after-sales request form for one ordered item. The form collects a quantity, the goods
 * status, a reason, a request type from three tabs, a written description and up to nine proof
 * images. On submit, each picked image is uploaded as its own view-model event. Each upload result
 * arrives in onUiState and its URL is added to urlList. Once as many URLs as images have come
 * back, the after-order request is sent, and success opens SaleActivity with the returned data.
 * The bottom popups, the image list, the URL list and the chosen status, reason and type live in
 * fields shared by the click handlers, the activity result and the state callback.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.component.glide.loadWithPlace
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentAfterSaleApplicationDetailBinding
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentSelectReasonlBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopImageBinding
import com.daltavia.future.pointsmall.activity.SaleActivity
import com.daltavia.future.pointsmall.fragment.classify.TextStatusData
import com.daltavia.future.pointsmall.fragment.me.ImgSafeAdapter
import com.daltavia.future.pointsmall.fragment.me.MeOrderEvent
import com.daltavia.future.pointsmall.fragment.me.MeOrderUiState
import com.daltavia.future.pointsmall.fragment.me.PointMeOrderViewModel
import com.daltavia.future.mall.view.LoadDialog
import com.daltavia.future.resource.R as ResR
import com.daltavia.kit.component.extend.getColor
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.module.api.data.mall.AddAfterOrderBody
import java.io.File
import me.nereo.multi_image_selector.MultiImageSelector
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 售后申请
 */
class AfterSalesApplicationFragment : FosFragment<FosFutureMallFragmentAfterSaleApplicationDetailBinding, MeOrderUiState, PointMeOrderViewModel>() {
    /**
     * The view model comes from Koin; its upload and add-after-order results come back through
     * onUiState.
     */
    override val vm: PointMeOrderViewModel by viewModel()
    /**
     * Navigation arguments: orderIndo gives the item's count and skuGoodNo, and orderNo identifies
     * the order in the request body.
     */
    private val arg: AfterSalesApplicationFragmentArgs by navArgs()
    /**
     * Created on the first showDialog call and reused afterwards, so only one loading dialog ever
     * exists.
     */
    private var alertDialog: LoadDialog? = null
    /**
     * Holds the most recently opened reason or status popup so onUiPause can dismiss it; the
     * full-screen image preview is not stored here.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Lists only the single ordered item passed in the arguments.
     */
    private val adapter = AfterOrderShopAdapter()
    private val imgAdapter = ImgSafeAdapter()
    var list: MutableList<String> = ArrayList()
    /**
     * Local paths of the picked images, after they are copied into the cache; the image adapter
     * displays this same list, and its size sets both the picker's remaining capacity and the
     * upload target.
     */
    var imgList: MutableList<String> = ArrayList()
    /**
     * Server URLs returned by the uploads, cleared at the start of every submit attempt.
     */
    private val urlList: MutableList<String> = ArrayList()
    /**
     * goodsStatus and goodsReason hold the text picked in the popups for the request body, while
     * validation checks the labels' text instead.
     */
    var goodsStatus = ""
    var goodsReason = ""

    /**
     * Request type 1, 2 or 3, set by the tv1/tv2/tv3 tabs; it stays 1 if no tab is tapped.
     */
    var type = 1

    override fun onUiCreate() {
        bind.rvData.adapter = adapter
        bind.rvImg.adapter = imgAdapter
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        // Raises the quantity until it equals the ordered count; for example, with count "3", a
        // value of 2 becomes 3 and a further tap only shows a toast. A parse failure inside
        // runCatching leaves the value unchanged.
        bind.tvAdd.setOnClickListener {
            runCatching {
                if (Integer.parseInt(bind.tvCountValue.text.toString()) == Integer.parseInt(arg.orderIndo.count)) {
                    FosToast.showBlack(requireContext(), "不能超过所选商品数")
                } else {
                    bind.tvCountValue.text = (Integer.parseInt(bind.tvCountValue.text.toString()) + 1).toString()
                }
            }
            // The minus button turns light grey at quantity 1 and dark otherwise, recomputed after
            // every change.
            if (Integer.parseInt(bind.tvCountValue.text.toString()) == 1) {
                bind.tvReduce.setTextColor(getColor(ResR.color.fos_res_mall_e0e0e0))
            } else {
                bind.tvReduce.setTextColor(getColor(ResR.color.fos_res_mall_57595b))
            }
        }

        bind.tvReduce.setOnClickListener {
            // The quantity never drops below 1: a tap at 2 gives 1 and greys the minus button, and
            // a tap at 1 only shows a toast.
            if (Integer.parseInt(bind.tvCountValue.text.toString()) > 1) {
                bind.tvCountValue.text = (Integer.parseInt(bind.tvCountValue.text.toString()) - 1).toString()
            } else {
                FosToast.showBlack(requireContext(), "最少选择一件商品")
            }
            if (Integer.parseInt(bind.tvCountValue.text.toString()) == 1) {
                bind.tvReduce.setTextColor(getColor(ResR.color.fos_res_mall_e0e0e0))
            } else {
                bind.tvReduce.setTextColor(getColor(ResR.color.fos_res_mall_57595b))
            }
        }


        bind.tvReasonSelect.setOnClickListener {
            showSelectReason()
        }

        bind.tvStatusSelect.setOnClickListener {
            showStatus()
        }

        // The three tabs act as one group: each tap stores its type, highlights itself and resets
        // the other two to the plain style.
        bind.tv1.setOnClickListener {
            type = 1
            bind.tv1.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.fos_res_mall_50acf3))
            bind.tv1.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg3_select_application)

            bind.tv2.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.fos_res_mall_222222))
            bind.tv2.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg3_application)

            bind.tv3.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.fos_res_mall_222222))
            bind.tv3.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg3_application)
        }

        bind.tv2.setOnClickListener {
            type = 2
            bind.tv2.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.fos_res_mall_50acf3))
            bind.tv2.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg3_select_application)

            bind.tv1.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.fos_res_mall_222222))
            bind.tv1.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg3_application)

            bind.tv3.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.fos_res_mall_222222))
            bind.tv3.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg3_application)
        }

        bind.tv3.setOnClickListener {
            type = 3
            bind.tv3.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.fos_res_mall_50acf3))
            bind.tv3.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg3_select_application)

            bind.tv2.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.fos_res_mall_222222))
            bind.tv2.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg3_application)

            bind.tv1.setTextColor(ContextCompat.getColor(requireContext(), ResR.color.fos_res_mall_222222))
            bind.tv1.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg3_application)
        }


        bind.tvRevokeApplication.setOnClickListener {
            // The checks run in this order: status, reason, description, then at least one image;
            // the first that fails shows a toast and stops the submit.
            if (bind.tvStatusSelect.text.toString().isEmpty()) {
                FosToast.showBlack(requireContext(), "请选择货物状态")
                return@setOnClickListener
            }

            if (bind.tvReasonSelect.text.toString().isEmpty()) {
                FosToast.showBlack(requireContext(), "请选择售后原因")
                return@setOnClickListener
            }


            if (bind.tvIllustrate.text.toString().isEmpty()) {
                FosToast.showBlack(requireContext(), "请填写一下退款原因")
                return@setOnClickListener
            }

            if (imgList.size < 1) {
                FosToast.showBlack(requireContext(), "请上传凭证")
                return@setOnClickListener
            }

            // Every non-empty path is sent as its own upload event; the request itself is built in
            // onUiState once all uploads have returned, and the loading dialog stays up until
            // then.
            if (imgList.size >= 1) {
                showDialog()
                // Clearing here makes a repeated submit count uploads from zero, instead of adding
                // to URLs from an earlier attempt.
                urlList.clear()
                for (i in imgList) {
                    if (i.isNotEmpty()) {
                        vm.dispatchEvent(MeOrderEvent.CallUploadImg(File(i)))
                    }
                }
            } else {
                val addAfterOrderBody = AddAfterOrderBody(bind.tvIllustrate.text.toString(), goodsReason, goodsStatus, type, bind.tvCountValue.text.toString(), arg.orderIndo.skuGoodNo, null, arg.orderNo)
                vm.dispatchEvent(MeOrderEvent.CallAddAfterOrder(addAfterOrderBody))
            }
        }

        // Tapping the description area also opens the image picker.
        bind.tvShuoming.setOnClickListener {
            selectPicTure()
        }
    }

    /**
     * Binds the ordered item and the shared image list to their adapters and wires the image cells
     * to their actions.
     */
    override fun onUiReady() {
        list.clear()
        adapter.refresh(mutableListOf(arg.orderIndo))
        imgAdapter.refresh(imgList)
        imgAdapter.setOnKotlinItemClickListener(object : ImgSafeAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                selectPicTure()
            }

            override fun onItemClickDeleteListener(position: Int) {
                // Removes the entry from the shared list and then refreshes the adapter with that
                // same list.
                imgList.removeAt(position)
                imgAdapter.refresh(imgList)
            }

            override fun onItemClickLookListener(position: Int) {
                // runCatching absorbs a position that is no longer inside imgList.
                runCatching {
                    initPopWindow(imgList[position])
                }
            }

            override fun onItemClickSelectPhotoListener() {
                selectPicTure()
            }
        })
    }

    override fun onUiPause() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * Opens a multi-select gallery picker without the camera and limits the pick to the remaining
     * slots; for example, with 4 images already held, at most 5 more can be chosen. The picked
     * paths come back in onActivityResult under REQUEST_PIC.
     */
    private fun selectPicTure() {
        MultiImageSelector.create()
                .showCamera(false)
                .count(9 - imgList.size)
                .multi()
                .start(this, REQUEST_PIC)
    }

    /**
     * Shows a bottom popup with five fixed reasons, stores the tapped one and dims the activity
     * window while the popup is open.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showSelectReason() {
        val inflate = FosFutureMallFragmentSelectReasonlBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        popupWindow = PopupWindow(inflate.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val lp = requireActivity().window.attributes
        // Alpha 0.4 dims the host window behind the popup; the dismiss listener sets it back to 1.
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The popup closes on an outside touch but does not take focus.
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = false
        val adapter = ReasonAdapter()
        val list = ArrayList<TextStatusData>()
        inflate.rvSelectColor.adapter = adapter
        list.clear()
        list.add(TextStatusData("七天无理由", false))
        list.add(TextStatusData("不喜欢/不想要", false))
        list.add(TextStatusData("质量问题", false))
        list.add(TextStatusData("商家发错货", false))
        list.add(TextStatusData("拍错了", false))
        adapter.refresh(list)
        adapter.setOnKotlinItemClickListener(object : ReasonAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                // Marks only the tapped row as selected; for example, tapping index 2 of 5 leaves
                // index 2 true and indices 0, 1, 3 and 4 false, so an earlier choice is cleared.
                list[position].status = true
                var i = 0
                for (userInfo in list) {
                    i++
                    if (position == i-1) {
                        list[position].status = true
                    } else {
                        list[i-1].status = false
                    }
                }
                popupWindow?.dismiss()
                // The reason text goes into the request body, and the label text is what the
                // submit check reads.
                goodsReason = list[position].text.toString()
                bind.tvReasonSelect.text = list[position].text
                adapter.refresh(list)
            }
        })
        inflate.ivClose.setOnClickListener {
            popupWindow!!.dismiss()
        }
        // Runs on every way the popup closes (item tap, close icon, outside touch or onUiPause)
        // and restores full window alpha.
        popupWindow?.setOnDismissListener {
            val lp = requireActivity().window.attributes
            lp.alpha = 1f
            popupWindow!!.isFocusable = false
            popupWindow!!.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        popupWindow!!.showAtLocation(
                requireActivity().window.decorView,
                Gravity.BOTTOM, 0, 0
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showStatus() {
        val inflate = FosFutureMallFragmentSelectReasonlBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        popupWindow = PopupWindow(inflate.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = false
        val lp = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val adapter = ReasonAdapter()
        val list = ArrayList<TextStatusData>()
        inflate.rvSelectColor.adapter = adapter
        list.clear()
        list.add(TextStatusData("未收到货", false))
        list.add(TextStatusData("已收到货", false))
        adapter.refresh(list)
        adapter.setOnKotlinItemClickListener(object : ReasonAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                // Applies the same single-selection marking as the reason list; for example,
                // tapping index 1 sets index 1 to true and index 0 to false.
                list[position].status = true
                var i = 0
                for (userInfo in list) {
                    i++
                    if (position == i-1) {
                        list[position].status = true
                    } else {
                        list[i-1].status = false
                    }
                }
                adapter.refresh(list)
                popupWindow?.dismiss()
                goodsStatus = list[position].text.toString()
                bind.tvStatusSelect.text = list[position].text
            }
        })
        inflate.ivClose.setOnClickListener {
            popupWindow!!.dismiss()
        }
        popupWindow?.setOnDismissListener {
            val lp = requireActivity().window.attributes
            lp.alpha = 1f
            popupWindow!!.isFocusable = false
            popupWindow!!.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        popupWindow!!.showAtLocation(
                requireActivity().window.decorView,
                Gravity.BOTTOM, 0, 0
        )
    }

    override fun onObserverData() {
    }

    override fun onUiState(state: MeOrderUiState) {
        // Handles the two API results; every other state is ignored here.
        when (state) {
            is MeOrderUiState.AddAfterOrderApiState -> {
                // The server message is shown for any result, but the screen moves on only when
                // the returned data is non-empty.
                state.data.message?.let { FosToast.showBlack(requireContext(), it) }
                val orderData = state.data.data
                if (!orderData.isNullOrEmpty()) {
                    val intent = Intent(requireActivity(), SaleActivity::class.java)
                    // The returned data goes to SaleActivity wrapped in AfterSalesFragmentArgs
                    // under "bundle", with type "1". This activity then finishes so that Back does
                    // not return to the filled form.
                    intent.putExtra("bundle", AfterSalesFragmentArgs(orderData).toBundle())
                    intent.putExtra("type", "1")
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
            is MeOrderUiState.UploadImgApiState -> {
                // A successful upload adds its URL. A result with null data closes the loading
                // dialog and shows the message, and urlList then stays short of imgList, so this
                // attempt is not submitted.
                state.data.data?.let { urlList.add(it) } ?: run {
                    disDialog()
                    state.data.message?.let { FosToast.showBlack(requireContext(), it) }
                }
                // Submits once every image has a URL; for example, with 3 images the request is
                // built after the third successful result, using the URLs in the order they
                // arrived.
                if (urlList.size == imgList.size) {
                    disDialog()
                    val addAfterOrderBody = AddAfterOrderBody(bind.tvIllustrate.text.toString(), goodsReason, goodsStatus, type, bind.tvCountValue.text.toString(), arg.orderIndo.skuGoodNo, urlList, arg.orderNo)
                    vm.dispatchEvent(MeOrderEvent.CallAddAfterOrder(addAfterOrderBody))
                }
            }
            else -> {}
        }
    }

    override fun onUiDestroy() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PIC) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Every "-" is stripped from each selected file name, and the file is copied into
                // the app cache under that name, leaving the original untouched. For example,
                // "/x/a-b.jpg" is copied to ".../ab.jpg". The original path is kept if the copy fails.
                val path: MutableList<String> = data!!.getStringArrayListExtra("select_result")!!
                // Each path is rewritten in place, so the copied cache paths replace the picker's
                // paths before they are added to imgList.
                for (pa in path.indices) {
                    val file = File(path[pa])
                    val abspath = path[pa]
                    // The copy's folder is named after the hex hash code of the original path, so
                    // same-named files from different folders go to different folders; copyTo
                    // creates that folder and overwrites an earlier copy.
                    val fileNew = File(File(requireContext().cacheDir, Integer.toHexString(abspath.hashCode())), file.name.replace("-",""))
                    val result = if (runCatching { file.copyTo(fileNew, true) }.isSuccess) fileNew.path else abspath
                    path[pa] = result
                }
                // New picks are added after the images already held, and the adapter is reattached
                // and refreshed to show them.
                imgList.addAll((path))
                bind.rvImg.adapter = imgAdapter
                imgAdapter.refresh(imgList)
            }
        }
    }

    /**
     * Shows the image full screen on black in a focusable popup, loading it with a placeholder;
     * tapping the image closes it. The popup is not kept in popupWindow, so onUiPause leaves it
     * open.
     */
    private fun initPopWindow(url: String) {
        val popBinding =
                FosFutureMallPopImageBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        popBinding.root.setBackgroundColor(Color.BLACK)
        val mPopupWindow = PopupWindow(popBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mPopupWindow.isFocusable = true
        mPopupWindow.showAtLocation(
                requireActivity().window.decorView,
                Gravity.CENTER, 0, 0
        )
        popBinding.logoB.loadWithPlace(url, ResR.drawable.fos_res_mall_placehold_image)
        popBinding.logoB.setOnClickListener {
            mPopupWindow.dismiss()
        }
    }

    /**
     * Any exception thrown by show is swallowed, and the dialog cannot be closed by touching
     * outside it.
     */
    private fun showDialog() {
        if (alertDialog == null) {
            alertDialog = LoadDialog(requireActivity(), R.style.MyDialog, R.layout.fos_future_mall_dialog_loading_cover)
            alertDialog!!.setCanceledOnTouchOutside(false)
        }
        runCatching {
            alertDialog?.show()
        }
    }

    // 关闭对话框
    private fun disDialog() {
        // 关闭等待对话框
        alertDialog?.dismiss()
    }

    companion object {
        /**
         * Request code that ties the image picker's result to onActivityResult.
         */
        const val REQUEST_PIC = 1006
        private const val TAG = "AfterSalesApplicationFragment"
    }
}
