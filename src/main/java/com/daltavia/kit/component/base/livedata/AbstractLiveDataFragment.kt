/*
 * Fragment base that ties observers to its view's lifetime. onCreateView calls the superclass and
 * then bindObserver before returning bind.root. onResume calls onRenderView only while the
 * fragment has an activity and is not hidden. onDestroyView calls unbindObserver, and subclasses
 * supply all three hooks.
 */
package com.daltavia.kit.component.base.livedata

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.daltavia.kit.component.base.bind.FosBindFragment

abstract class AbstractLiveDataFragment<BIND : ViewBinding> : FosBindFragment<BIND>() {

    lateinit var mActivity: AbstractLiveDataActivity<*>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity is not an AbstractLiveDataActivity.
        mActivity = activity as AbstractLiveDataActivity<*>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        bindObserver()
        // The root of bind is returned rather than the superclass result.
        return bind.root
    }

    override fun onResume() {
        super.onResume()

        // Render only while attached and visible
        if (activity != null && !isHidden) {
            onRenderView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbindObserver()
    }

    abstract fun bindObserver()

    abstract fun unbindObserver()

    abstract fun onRenderView()
}
