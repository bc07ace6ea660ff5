/*
 * Base class for mall screens that adds typed access to the hosting activity on top of
 * FosFragment's binding, state and view model setup.
 */
package com.daltavia.future.mall.fragment

import androidx.viewbinding.ViewBinding

import com.daltavia.component.FosFragment
import com.daltavia.component.FosViewModel
import com.daltavia.future.mall.activity.MallActivity
import com.daltavia.kit.component.base.flow.UiState

abstract class MallFragment<BIND : ViewBinding, ST : UiState, VM : FosViewModel<*, ST>> :
    FosFragment<BIND, ST, VM>() {

    fun getMallActivity(): MallActivity? {
        // Returns null when the host is some other activity; requireActivity itself throws if the
        // fragment is not attached.
        return if (requireActivity() is MallActivity) requireActivity() as MallActivity else null
    }
}
