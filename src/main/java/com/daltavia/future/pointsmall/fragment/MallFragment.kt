/*
 * Base for mall screens that keeps FosFragment's binding, UI-state and view-model generics and
 * adds a typed lookup of the hosting activity.
 */
package com.daltavia.future.pointsmall.fragment

import androidx.viewbinding.ViewBinding

import com.daltavia.component.FosFragment
import com.daltavia.component.FosViewModel
import com.daltavia.future.pointsmall.activity.PointMallActivity
import com.daltavia.kit.component.base.flow.UiState

abstract class MallFragment<BIND : ViewBinding, ST :  UiState, VM : FosViewModel<*, ST>> :  FosFragment<BIND,ST,VM>() {

    /**
     * Returns null instead of throwing when the host is not a PointMallActivity; requireActivity
     * itself still throws when the fragment is detached.
     */
    fun getMallActivity(): PointMallActivity? {
        return requireActivity() as? PointMallActivity
    }
}
