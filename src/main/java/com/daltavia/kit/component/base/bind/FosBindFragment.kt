/*
 * Fragment base that creates the ViewBinding in onCreateView and drops it in onDestroyView. It
 * maps resume, pause and hide/show changes to onUiReady and onUiPause, and tracks isFragmentShow.
 * The soft keyboard is hidden whenever the fragment is hidden or its view is destroyed.
 */
package com.daltavia.kit.component.base.bind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.AbstractFragment
import com.daltavia.kit.component.base.interfaces.IBindFragmentComponent
import com.daltavia.kit.component.extend.viewBinding
import com.daltavia.kit.helper.app.KeyboardHelper

abstract class FosBindFragment<BIND : ViewBinding> : AbstractFragment(), IBindFragmentComponent {

    private var _bind: BIND? = null
    val bind: BIND
        get() = _bind!!

    /**
     * True between onResume and onPause. Hiding or showing the fragment does not change it.
     */
    var isFragmentShow: Boolean = false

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

    override fun onResume() {
        super.onResume()
        isFragmentShow = true
        onUiReady()
    }

    override fun onPause() {
        super.onPause()
        isFragmentShow = false
        onUiPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden and onUiDestroy runs while the binding is still set.
        KeyboardHelper.hideKeyboard(requireActivity())
        onUiDestroy()
        _bind = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again counts as ready only while it is resumed. Hiding it calls
        // onUiPause even when it is not resumed.
        if (isResumed && !hidden) {
            onUiReady()
        } else if (hidden) {
            KeyboardHelper.hideKeyboard(requireActivity())
            onUiPause()
        }
    }

    override fun handleBackPress(): Boolean {
        return false
    }
}
