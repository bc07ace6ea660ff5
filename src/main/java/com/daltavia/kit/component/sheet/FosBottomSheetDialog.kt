/*
 * Base for view-bound bottom sheet fragments whose height is a fraction of the screen.
 * onCreateView inflates the binding through the viewBinding extension and sizes its root. The
 * fragment's lifecycle callbacks then forward to the OnBindComponent hooks in the order create,
 * ready, pause, destroy.
 */
package com.daltavia.kit.component.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.daltavia.kit.component.base.interfaces.OnBindComponent
import com.daltavia.kit.component.extend.viewBinding
import com.daltavia.kit.helper.app.ScreenHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class FosBottomSheetDialog<VIEW : ViewBinding> : BottomSheetDialogFragment(), OnBindComponent {

    private var _bind: VIEW? = null
    /**
     * Throws if read before onCreateView or after onDetach clears the binding.
     */
    val bind get() = _bind!!

    abstract fun getScreenHeight(): Float

    abstract fun getShowTag(): String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = viewBinding(inflater,container)
        val screenHeight = ScreenHelper.getScreenHeight(requireContext())
        // getScreenHeight() is used as a multiplier: 0.6 on a 2000 px screen gives a root 1200 px
        // tall.
        bind.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (screenHeight * getScreenHeight()).toInt())
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onUiCreate()
    }

    override fun onResume() {
        super.onResume()
        onUiReady()
    }

    override fun onPause() {
        super.onPause()
        onUiPause()
    }

    override fun onDetach() {
        super.onDetach()
        onUiDestroy()
        // Cleared after onUiDestroy so that hook can still use bind.
        _bind = null
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, getShowTag())
    }

    companion object {
        private const val TAG = "FosBottomSheetDialog"
    }
}
