/*
 * Provides a base dialog fragment that inflates a view binding and, each time it starts, applies
 * cancel rules and the window's size, gravity, offset and background to its dialog. onCreateView
 * stores the binding that bind exposes until onDestroyView clears it. onViewCreated then calls
 * onUiCreate, and each onResume calls onUiReady. Sizes come from per-orientation ratios that the
 * two private helpers turn into pixels or layout constants, and subclasses may override gravity
 * and offsets. Dismissal is passed on to dismissListener.
 */
package com.daltavia.kit.component.base.dialog.abstracts

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.dialog.interfaces.IFosDialogInterface
import com.daltavia.kit.component.base.dialog.interfaces.OnDismissListener
import com.daltavia.kit.component.base.interfaces.IBindFragmentComponent
import com.daltavia.kit.component.extend.viewBinding
import com.daltavia.kit.helper.app.ScreenHelper
import com.daltavia.kit.helper.extends_.getDp

@Suppress("PropertyName", "LeakingThis", "CanBeParameter", "UNCHECKED_CAST")
abstract class AbstractDialogFragment<BIND : ViewBinding> : DialogFragment(), IBindFragmentComponent,
    IFosDialogInterface {

    companion object {
        private const val TAG = "AbstractDialogFragment"
    }

    private var _bind: BIND? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that span.
     */
    val bind: BIND get() = _bind!!

    var dismissListener: OnDismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _bind = viewBinding(inflater, container)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onUiCreate()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the settings follow the current orientation. Does nothing when
        // the fragment has no dialog.
        dialog?.run {
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(isTouchCancelable)

            // Returning true consumes a back press only while the dialog is not cancelable, so
            // back does nothing then.
            setOnKeyListener { _, keyCode, keyEvent ->
                (keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.action == KeyEvent.ACTION_DOWN) && !isCancelable
            }

            window?.let {
                val params = it.attributes

                if (isBackgroundTransparent) {
                    it.setBackgroundDrawableResource(android.R.color.transparent)
                    params.dimAmount = 0f
                }

                val isInLandscape = (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

                params.width = getDialogWidth(isInLandscape)
                params.height = getDialogHeight(isInLandscape)
                params.gravity = getDialogGravity()

                // Only positive offsets are applied. Zero or negative leaves the window's existing
                // x and y in place.
                if (getDialogX() > 0)
                    params.x = getDp(getDialogX())

                if (getDialogY() > 0)
                    params.y = getDp(getDialogY())

                // Assigning the attributes back is what makes the window apply the edits.
                it.attributes = params
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dismissListener?.onFosDialogDismiss()
    }

    override fun onResume() {
        super.onResume()
        onUiReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be released while the fragment itself may
        // live on.
        _bind = null
    }

    open fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    open fun getDialogX(): Int {
        return 0
    }

    open fun getDialogY(): Int {
        return 0
    }

    // A ratio of 1 means match parent, -1 means wrap content, anything else is a fraction of the screen
    private fun getDialogWidth(isInLandscape: Boolean): Int {
        val widthRatio = if (isInLandscape) widthLandscapeRatio else widthPortraitRatio

        // Uses an exact float match. For example, 0.8f on a 1080-pixel-wide screen gives 864,
        // while 1.0f and -1.0f map to the layout constants.
        return when (widthRatio) {
            1.0f -> ViewGroup.LayoutParams.MATCH_PARENT
            -1.0f -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> (ScreenHelper.getScreenWidth(requireActivity()) * widthRatio).toInt()
        }
    }

    /**
     * Mirrors getDialogWidth using the screen height. For example, 0.5f on 1920 pixels gives 960.
     */
    private fun getDialogHeight(isInLandscape: Boolean): Int {
        val heightRatio = if (isInLandscape) heightLandscapeRatio else heightPortraitRatio

        return when (heightRatio) {
            1.0f -> ViewGroup.LayoutParams.MATCH_PARENT
            -1.0f -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> (ScreenHelper.getScreenHeight(requireActivity()) * heightRatio).toInt()
        }
    }
}
