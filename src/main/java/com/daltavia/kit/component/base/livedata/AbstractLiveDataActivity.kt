/*
 * Adds no members to FosBindActivity; it is the host activity type that AbstractLiveDataFragment
 * casts to.
 */
package com.daltavia.kit.component.base.livedata

import androidx.viewbinding.ViewBinding

import com.daltavia.kit.component.base.bind.FosBindActivity

abstract class AbstractLiveDataActivity<BIND: ViewBinding>: FosBindActivity<BIND>() {

}
