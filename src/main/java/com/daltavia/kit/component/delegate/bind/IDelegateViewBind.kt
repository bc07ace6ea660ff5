/*
 * Contract for a view-binding delegate. One of four init overloads, chosen by host type, must run
 * before bind is read. The activity versions install the content view, and the fragment versions
 * return the root view.
 */
package com.daltavia.kit.component.delegate.bind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.delegate.FosDelegateActivity
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle

interface IDelegateViewBind<BIND : ViewBinding> {

    /**
     * In the shown implementation this throws if read before init or after destroy.
     */
    val bind: BIND


    /**
     * Builds the binding through the host's viewBinding extension, whereas the plain
     * AppCompatActivity overload needs the binding passed in.
     */
    fun FosDelegateActivity<*>.delegateInitViewBind(
        delegateLifecycle: IDelegateLifecycle,
    )

    fun AppCompatActivity.delegateInitViewBind(
        viewBinding: BIND,
        delegateLifecycle: IDelegateLifecycle,
    )


    fun Fragment.delegateInitViewBind(
        viewBinding: BIND,
        delegateLifecycle: IDelegateLifecycle,
    ): View

    /**
     * Inflates the binding from the given inflater and optional parent container.
     */
    fun FosDelegateFragment<*>.delegateInitViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        delegateLifecycle: IDelegateLifecycle,
    ): View
}
