/*
 * Runs an after-sales application form for one ordered item: it shows the item from the navigation
 * arguments, lets the user set a quantity, pick a goods status and a reason from bottom popups,
 * choose one of three types and attach up to nine proof images. On submit it checks the inputs,
 * shows a loading dialog and sends one upload event per image path to the view model. onUiState
 * gathers the returned URLs in urlList. Once there are as many URLs as picked images, it sends the
 * after-sales order. An accepted order opens SaleActivity and closes this screen.
 */
package com.daltavia.future.mall.fragment.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.navigation.fragment.navArgs

import com.daltavia.component.FosFragment
import com.daltavia.component.glide.loadWithPlace
import com.daltavia.future.mall.activity.SaleActivity
import com.daltavia.future.mall.databinding.FosFutureMallFragmentAfterSaleApplicationDetailBinding
import com.daltavia.future.mall.databinding.FosFutureMallFragmentSelectReasonlBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopImageBinding
import com.daltavia.future.mall.datas.OrderInfo
import com.daltavia.future.mall.fragment.classify.TextStatusData
import com.daltavia.future.mall.fragment.me.ImgSafeAdapter
import com.daltavia.future.mall.fragment.me.MeOrderEvent
import com.daltavia.future.mall.fragment.me.MeOrderUiState
import com.daltavia.future.mall.fragment.me.MeOrderViewModel
import com.daltavia.future.mall.view.LoadDialog
import com.daltavia.future.resource.R
import com.daltavia.kit.component.extend.getColor
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.module.api.data.mall.AddAfterOrderBody

import java.io.File

import me.nereo.multi_image_selector.MultiImageSelector
import org.koin.androidx.viewmodel.ext.android.viewModel

class AfterSalesApplicationFragment :
    FosFragment<FosFutureMallFragmentAfterSaleApplicationDetailBinding, MeOrderUiState, MeOrderViewModel>() {
    /**
     * The shared order view model, supplied by Koin; both the upload results and the add-order
     * result come back through onUiState.
     */
    override val vm: MeOrderViewModel by viewModel()
    /**
     * Navigation arguments; orderIndo supplies the displayed item, its maximum count and
     * skuGoodNo, and orderNo identifies the order being submitted.
     */
    private val arg: AfterSalesApplicationFragmentArgs by navArgs()
    /**
     * Holds whichever status or reason popup was opened last; each open replaces it, and onUiPause
     * dismisses only this one, not the image preview.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Created on the first showDialog call and reused afterwards.
     */
    private var alertDialog: LoadDialog? = null
    private val adapter: AfterOrderShopAdapter = AfterOrderShopAdapter()
    private val imgAdapter: ImgSafeAdapter = ImgSafeAdapter()
    var list: MutableList<String> = mutableListOf()
    /**
     * Local file paths of the picked proof images, also the data shown by imgAdapter; its size
     * caps further picks at nine in total.
     */
    var imgList: MutableList<String> = mutableListOf()
    /**
     * Remote URLs returned by the uploads of the current submission; compared against imgList size
     * to decide when to submit.
     */
    private var urlList: MutableList<String> = mutableListOf()
    /**
     * Text of the chosen popup entries, sent in the request body; they stay empty until an entry
     * is tapped.
     */
    var goodsStatus: String = ""
    var goodsReason: String = ""
    /**
     * After-sales type sent in the body, set to 1, 2 or 3 by the tv1, tv2 and tv3 tabs.
     */
    var type: Int = 1
    override fun onObserverData() {

    }

    override fun onUiCreate() {
        bind.rvData.setAdapter(adapter)
        bind.rvImg.setAdapter(imgAdapter)
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        // Adds one to the quantity until it equals the item's count; runCatching absorbs a parse
        // failure of either number. For example, with count "3" and value 3 it shows a toast and
        // leaves 3.
        bind.tvAdd.setOnClickListener {
            runCatching {
                if (bind.tvCountValue.text.toString().toInt() == arg.orderIndo.count.toInt()) {
                    FosToast.showBlack(requireContext(), "不能超过所选商品数")
                } else {
                    bind.tvCountValue.text =
                        (bind.tvCountValue.text.toString().toInt() + 1).toString()
                }
            }
            // The minus button is greyed out exactly when the quantity is 1 and darker otherwise,
            // recomputed after every change.
            if (bind.tvCountValue.text.toString().toInt() == 1) {
                bind.tvReduce.setTextColor(getColor(R.color.fos_res_mall_e0e0e0))
            } else {
                bind.tvReduce.setTextColor(getColor(R.color.fos_res_mall_57595b))
            }
        }
        bind.tvReduce.setOnClickListener {
            // Keeps the quantity at 1 or more; at 1 a tap only shows a toast.
            if (bind.tvCountValue.text.toString().toInt() > 1) {
                bind.tvCountValue.text =
                    (bind.tvCountValue.text.toString().toInt() - 1).toString()
            } else {
                FosToast.showBlack(requireContext(), "最少选择一件商品")
            }
            if (bind.tvCountValue.text.toString().toInt() == 1) {
                bind.tvReduce.setTextColor(getColor(R.color.fos_res_mall_e0e0e0))
            } else {
                bind.tvReduce.setTextColor(getColor(R.color.fos_res_mall_57595b))
            }
        }
        bind.tvReasonSelect.setOnClickListener {
            showSelectReason()
        }
        bind.tvStatusSelect.setOnClickListener {
            showStatus()
        }
        // The three tabs act as a single choice: the tapped one gets the highlight colour and
        // selected background, and the other two are reset.
        bind.tv1.setOnClickListener {
            type = 1
            bind.tv1.setTextColor(getColor(R.color.fos_res_mall_50acf3))
            bind.tv1.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3_select_application)
            bind.tv2.setTextColor(getColor(R.color.fos_res_mall_222222))
            bind.tv2.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3_application)
            bind.tv3.setTextColor(getColor(R.color.fos_res_mall_222222))
            bind.tv3.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3_application)
        }
        bind.tv2.setOnClickListener {
            type = 2
            bind.tv2.setTextColor(getColor(R.color.fos_res_mall_50acf3))
            bind.tv2.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3_select_application)
            bind.tv1.setTextColor(getColor(R.color.fos_res_mall_222222))
            bind.tv1.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3_application)
            bind.tv3.setTextColor(getColor(R.color.fos_res_mall_222222))
            bind.tv3.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3_application)
        }
        bind.tv3.setOnClickListener {
            type = 3
            bind.tv3.setTextColor(getColor(R.color.fos_res_mall_50acf3))
            bind.tv3.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3_select_application)
            bind.tv2.setTextColor(getColor(R.color.fos_res_mall_222222))
            bind.tv2.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3_application)
            bind.tv1.setTextColor(getColor(R.color.fos_res_mall_222222))
            bind.tv1.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3_application)
        }
        bind.tvRevokeApplication.setOnClickListener {
            // Checks run in this order: goods status, reason, description, then at least one
            // image. The first failing check shows a toast and stops the submit.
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
            if (imgList.size >= 1) {
                // Cleared first so that URLs from an earlier attempt do not count toward this one.
                urlList.clear()
                showDialog()
                // Only starts the uploads; the order itself is sent from onUiState once every
                // upload has answered with a URL.
                imgList.forEach {
                    if (it.isNotEmpty()) {
                        vm.dispatchEvent(MeOrderEvent.CallUploadImg(File(it)))
                    }
                }
            } else {
                vm.dispatchEvent(
                    MeOrderEvent.CallAddAfterOrder(
                        AddAfterOrderBody(
                            bind.tvIllustrate.text.toString(),
                            goodsReason,
                            goodsStatus,
                            type,
                            bind.tvCountValue.text.toString(),
                            arg.orderIndo.skuGoodNo,
                            null,
                            arg.orderNo
                        )
                    )
                )
            }
        }
        bind.tvShuoming.setOnClickListener {
            selectPicTure()
        }
    }

    /**
     * The item adapter always shows a one-element list holding the order info from the arguments.
     */
    override fun onUiReady() {
        list.clear()
        var list = mutableListOf<OrderInfo>()
        list.add(arg.orderIndo)
        adapter.refresh(list)
        imgAdapter.refresh(imgList)
        imgAdapter.setOnKotlinItemClickListener(object :
            ImgSafeAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                selectPicTure()
            }

            // 删除点击事件
            override fun onItemClickDeleteListener(position: Int) {
                // Removes the path and redraws the list, which frees one slot in the nine-image
                // limit for the next pick.
                imgList.removeAt(position)
                imgAdapter.refresh(imgList)
            }

            // 预览点击事件
            override fun onItemClickLookListener(position: Int) {
                // runCatching absorbs an out-of-range position instead of crashing the preview.
                runCatching {
                    initPopWindow(imgList[position])
                }
            }

            // 添加之后图片的点击事件
            override fun onItemClickSelectPhotoListener() {
                selectPicTure()
            }
        })
    }

    override fun onUiPause() {
        popupWindow?.dismiss()
    }

    private fun selectPicTure() {
        // Starts the image picker for a result, without camera entry, in multi-select mode.
        // Results arrive in onActivityResult under REQUEST_PIC.
        MultiImageSelector.create()
            .showCamera(false) // 是否显示相机
            .count(
                9 - (imgList.size)
            ) // 最大选择图片数量
            .multi() // 选择模式: 多选
            .start(this@AfterSalesApplicationFragment, REQUEST_PIC)
    }

    /**
     * 选择添加售后原因的弹窗
     */
    private fun showSelectReason() {
        // Inflates a fresh popup and adapter on every call, so the previous choice is not shown as
        // marked when it reopens.
        val bindStatue =
            FosFutureMallFragmentSelectReasonlBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        popupWindow = PopupWindow(
            bindStatue.root, LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Dims the activity window to alpha 0.4 while the popup is open; the dismiss listener sets
        // it back to 1.
        val attributes = requireActivity().getWindow().getAttributes()
        attributes.alpha = 0.4f //设置透明度
        requireActivity().getWindow().setAttributes(attributes)
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not focusable, but a touch outside the popup dismisses it, which also runs the restore
        // listener.
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = false
        val adapter = ReasonAdapter()
        val list = mutableListOf<TextStatusData>()
        bindStatue.rvSelectColor.setAdapter(adapter)
        list.clear()
        list.add(TextStatusData("七天无理由", false))
        list.add(TextStatusData("不喜欢/不想要", false))
        list.add(TextStatusData("质量问题", false))
        list.add(TextStatusData("商家发错货", false))
        list.add(TextStatusData("拍错了", false))
        adapter.refresh(list)
        adapter.setOnKotlinItemClickListener(object :
            ReasonAdapter.IKotlinItemClickListener {
            // Makes the selection single-choice: only the tapped row keeps status true. It then
            // closes the popup and copies the text both into goodsReason and onto the screen,
            // where the submit check reads it.
            override fun onItemClickListener(position: Int) {
                list[position].status = true
                var index = 0
                for (a in list) {
                    if (position == index) {
                        list[position].status = true
                    } else {
                        list[index].status = false
                    }
                    index++
                }
                popupWindow?.dismiss()
                goodsReason = list[position].text.toString()
                bind.tvReasonSelect.text = list[position].text
                adapter?.refresh(list)
            }
        })
        bindStatue.ivClose.setOnClickListener {
            popupWindow!!.dismiss()
        }
        // Runs for every way of closing, whether close icon, outside touch, item tap or onUiPause,
        // so the window alpha is always restored.
        popupWindow?.setOnDismissListener {
            val resetAttributes = requireActivity().getWindow().getAttributes()
            resetAttributes.alpha = 1f //设置透明度
            popupWindow!!.isFocusable = false
            popupWindow!!.isTouchable = false
            requireActivity().getWindow().setAttributes(resetAttributes)
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Anchored to the decor view at the bottom of the screen.
        popupWindow!!.showAtLocation(
            requireActivity().window.decorView,
            Gravity.BOTTOM,
            0,
            0
        )
    }

    /**
     * 选择添加货物的状态
     */
    private fun showStatus() {
        // Same popup mechanics as showSelectReason, but with two entries, and the result goes to
        // goodsStatus and tvStatusSelect.
        val bindStatue = FosFutureMallFragmentSelectReasonlBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        popupWindow = PopupWindow(
            bindStatue.root, LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = false
        val attributes = requireActivity().getWindow().getAttributes()
        attributes.alpha = 0.4f //设置透明度
        requireActivity().getWindow().setAttributes(attributes)
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        val adapter = ReasonAdapter()
        val list = mutableListOf<TextStatusData>()
        bindStatue.rvSelectColor.setAdapter(adapter)
        list.clear()
        list.add(TextStatusData("未收到货", false))
        list.add(TextStatusData("已收到货", false))

        adapter.refresh(list)
        adapter.setOnKotlinItemClickListener(object :
            ReasonAdapter.IKotlinItemClickListener {
            // Single-choice marking as in the reason popup; the chosen text becomes goodsStatus
            // and the label that the submit check looks at.
            override fun onItemClickListener(position: Int) {
                list[position].status = true
                var index = 0
                for (a in list) {
                    if (position == index) {
                        list[position].status = true
                    } else {
                        list[index].status = false
                    }
                    index++
                }
                adapter?.refresh(list)
                popupWindow?.dismiss()
                goodsStatus = list[position].text.toString()
                bind.tvStatusSelect.text = list[position].text
            }
        })
        bindStatue.ivClose.setOnClickListener {
            popupWindow!!.dismiss()
        }
        popupWindow?.setOnDismissListener {
            val resetAttributes = requireActivity().getWindow().getAttributes()
            resetAttributes.alpha = 1f //设置透明度
            popupWindow!!.isFocusable = false
            popupWindow!!.isTouchable = false
            requireActivity().getWindow().setAttributes(resetAttributes)
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        popupWindow!!.showAtLocation(
            requireActivity().window.decorView,
            Gravity.BOTTOM,
            0,
            0
        )
    }

    override fun onUiState(state: MeOrderUiState) {
        when (state) {
            is MeOrderUiState.AddAfterOrderApiState -> {
                // Shows the server message whenever one is present, whether or not the order went
                // through.
                state.data.message?.let { FosToast.showBlack(requireContext(), it) }
                var data = state.data.data
                // The returned data, as a string, becomes the argument of AfterSalesFragmentArgs
                // passed to SaleActivity under "bundle" with type "1". This activity is then
                // finished, so back does not return to the form.
                if (data.toString().isNotEmpty()) {
                    val intent = Intent(requireActivity(), SaleActivity::class.java).apply {
                        putExtra(
                            "bundle",
                            AfterSalesFragmentArgs(data.toString()).toBundle()
                        )
                        putExtra("type", "1")
                    }
                    startActivity(intent)
                    requireActivity().finish()
                }
            }

            is MeOrderUiState.UploadImgApiState -> {
                // A returned URL is appended; a missing one only dismisses the loading dialog. For
                // example, with 3 images and answers URL, URL, null, urlList stays at 2 and the
                // order is not sent on this attempt.
                state.data.data?.let {
                    urlList.add(it)
                } ?: disDialog()
                // Equal sizes mean every picked image has a URL; the order is then sent with
                // urlList as its image list.
                if (urlList.size == imgList.size) {
                    disDialog()
                    vm.dispatchEvent(
                        MeOrderEvent.CallAddAfterOrder(
                            AddAfterOrderBody(
                                bind.tvIllustrate.text.toString(),
                                goodsReason,
                                goodsStatus,
                                type,
                                bind.tvCountValue.text.toString(),
                                arg.orderIndo.skuGoodNo,
                                urlList,
                                arg.orderNo
                            )
                        )
                    )
                }
            }

            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PIC && resultCode == Activity.RESULT_OK) {
            // "select_result" holds the picked file paths. Each file name has every "-" removed,
            // directory names are kept: "/a/IMG-01.jpg" becomes "/a/IMG01.jpg". The stripped
            // path is stored whether or not renameTo succeeds.
            val paths = data!!.getStringArrayListExtra("select_result")
            val len = paths!!.size
            for (i in 0 until len) {
                val file = File(paths[i])
                val name = File(file.parent, file.name.replace("-", "")).path
                file.renameTo(File(name))
                paths[i] = name
            }
            // The renamed paths are appended after the images already chosen, and the list is
            // redrawn.
            imgList.addAll(paths)
            bind.rvImg.setAdapter(imgAdapter)
            imgAdapter.refresh(imgList)
        }
    }

    /**
     * Shows the image full screen on a black background. Tapping the image closes it. The popup is
     * local, so onUiPause does not dismiss it.
     */
    private fun initPopWindow(url: String) {
        val binding = FosFutureMallPopImageBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        binding.root.setBackgroundColor(Color.BLACK)
        val popupWindow = PopupWindow(
            binding.root,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Focusable so that it takes input while it covers the screen.
        popupWindow.isFocusable = true
        popupWindow?.showAtLocation(requireActivity().window.decorView, Gravity.CENTER, 0, 0)
        binding.logoB.loadWithPlace(
            url,
            R.drawable.fos_res_mall_placehold_image
        )
        binding.logoB.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * 不确定的进度条
     */
    private fun showDialog() {
        // Built once, and touches outside do not close it; only disDialog does.
        if (alertDialog == null) {
            alertDialog = LoadDialog(
                requireActivity(), com.daltavia.future.mall.R.style.MyDialog,
                com.daltavia.future.mall.R.layout.fos_future_mall_dialog_loading_cover
            )
            alertDialog!!.setCanceledOnTouchOutside(false)
        }
        // Any exception thrown by show is swallowed.
        runCatching {
            alertDialog!!.show()
        }
    }

    /**
     * 关闭加载弹窗
     */
    private fun disDialog() {
        // Does nothing if the dialog was never created; exceptions from dismiss are swallowed.
        runCatching {
            alertDialog?.dismiss()
        }
    }

    companion object {
        private const val TAG = "AfterSalesApplicationFragment"
        /**
         * Request code passed to the image picker and matched in onActivityResult.
         */
        const val REQUEST_PIC = 1006
    }

    override fun onUiDestroy() {

    }
}
