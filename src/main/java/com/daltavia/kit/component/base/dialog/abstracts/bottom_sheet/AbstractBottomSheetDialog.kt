/*
 * Base bottom sheet dialog fragment that inflates its layout through a view binding, then styles
 * and sizes the sheet from the ratio and flag properties of IFosDialogInterface. The binding is
 * created in onCreateView and released in onDestroyView, so bind is usable only between those
 * calls. onUiCreate runs once the view exists, and onUiReady runs on every resume. onStart
 * reapplies cancelability, transparency and size each time the dialog starts, and every dismissal
 * is forwarded to dismissListener.
 */
package com.daltavia.kit.component.base.dialog.abstracts.bottom_sheet

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.R
import com.daltavia.kit.component.base.dialog.interfaces.IFosDialogInterface
import com.daltavia.kit.component.base.dialog.interfaces.OnDismissListener
import com.daltavia.kit.component.base.interfaces.IBindFragmentComponent
import com.daltavia.kit.component.extend.viewBinding
import com.daltavia.kit.helper.app.ScreenHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹窗基类，支持固定高度和宽度，全局使用ViewBinding
 *
 * @param BIND The type of ViewBinding.
 */
abstract class AbstractBottomSheetDialog<BIND : ViewBinding> : BottomSheetDialogFragment(),
    IBindFragmentComponent, IFosDialogInterface {
    companion object {
        private const val TAG = "AbstractBottomSheetDial"
    }

    private var _bind: BIND? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    val bind: BIND get() = _bind!!
    var dismissListener: OnDismissListener? = null

    override fun getTheme(): Int {
        // With the default isBackgroundRadius of true, the library's own bottom dialog style
        // replaces the parent theme.
        return if (isBackgroundRadius) R.style.FosKitComponentBottomDialog
        else super.getTheme()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = viewBinding(inflater, container)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onUiCreate()
    }

    override fun onStart() {
        super.onStart()
        // Applied on each start; with the default isTouchCancelable of false, neither tapping
        // outside nor pressing back closes the dialog.
        isCancelable = this.isTouchCancelable
        dialog?.apply {
            // 设置dialog 的背景,设置才有效
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)

            // 消除黑边，背景全透明
            if (this@AbstractBottomSheetDialog.isBackgroundTransparent) {
                window?.setBackgroundDrawableResource(android.R.color.transparent)?.apply {
                    window?.attributes?.apply {
                        // 取消灰色背景
                        dimAmount = 0.0f
                        // Writing the attributes back is what makes the zero dim amount take
                        // effect on the window.
                        window?.attributes = this
                    }
                }
            }

            val isLandscape: Boolean =
                requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // Size is overridden only when a ratio differs from 1; with the default -1 ratios,
            // both sides become MATCH_PARENT.
            if (getWidthRatio(isLandscape) != 1f || getHeightRatio(isLandscape) != 1f) {
                findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                    // 按比例设置弹窗的宽高
                    layoutParams.height = getDialogHeight(isLandscape)
                    layoutParams.width = getDialogWidth(isLandscape)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's own dismiss handling, once per dismissal.
        dismissListener?.onFosDialogDismiss()
    }

    override fun onResume() {
        super.onResume()
        onUiReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself lives on.
        _bind = null
    }

    /**
     * Maps the ratio to a layout size: 1 keeps WRAP_CONTENT, -1 or anything above 1 gives
     * MATCH_PARENT, and any other value scales the screen width, e.g. 0.8 on a 1080 px screen
     * gives 864.
     */
    private fun getDialogWidth(isLandscape: Boolean): Int {
        val widthRatio = getWidthRatio(isLandscape)
        return when {
            widthRatio == 1f -> ViewGroup.LayoutParams.WRAP_CONTENT
            widthRatio == -1f || widthRatio > 1f -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> (ScreenHelper.getScreenWidth(requireActivity()) * widthRatio).toInt()
        }
    }

    private fun getWidthRatio(isLandscape: Boolean): Float {
        return when (isLandscape) {
            true -> widthLandscapeRatio
            false -> widthPortraitRatio
        }
    }

    /**
     * Same mapping as getDialogWidth but against the screen height, e.g. 0.5 on a 2400 px screen
     * gives 1200.
     */
    private fun getDialogHeight(isLandscape: Boolean): Int {
        val heightRatio = getHeightRatio(isLandscape)
        return when {
            heightRatio == 1f -> ViewGroup.LayoutParams.WRAP_CONTENT
            heightRatio == -1f || heightRatio > 1f -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> (ScreenHelper.getScreenHeight(requireActivity()) * heightRatio).toInt()
        }
    }

    private fun getHeightRatio(isLandscape: Boolean): Float {
        return when (isLandscape) {
            true -> heightLandscapeRatio
            false -> heightPortraitRatio
        }
    }

    /**
     * 底部弹窗是否使用圆角样式
     */
    open val isBackgroundRadius: Boolean get() = true

    /**
     * 底部弹窗显示的位置，默认底部
     */
    open val gravity: Int get() = Gravity.BOTTOM
}
