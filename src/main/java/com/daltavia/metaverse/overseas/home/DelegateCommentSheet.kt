/*
 * Gives callers the home screen's comment sheet behavior through a weakly held view-bind delegate.
 * delegateInitCommentSheet stores the delegate and clears it when the lifecycle reports destroy.
 * getCommentSheet reads the binding only at call time.
 */
package com.daltavia.metaverse.overseas.home

import androidx.lifecycle.LifecycleOwner

import com.daltavia.component.delegate.comment_sheet.IDelegateCommentSheet
import com.daltavia.kit.component.delegate.bind.IDelegateViewBind
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.kit.component.sheet.FosSheetBehavior
import com.daltavia.metaverse.overseas.databinding.FosFutrueActivityHomeBinding

import java.lang.ref.WeakReference

class DelegateCommentSheet : IDelegateCommentSheet<FosFutrueActivityHomeBinding> {
    companion object {
        private const val TAG = "DelegateCommentSheet"
    }

    private var delegateViewBindRef: WeakReference<IDelegateViewBind<FosFutrueActivityHomeBinding>>? =
        null

    override fun delegateInitCommentSheet(
        delegateViewBind: IDelegateViewBind<FosFutrueActivityHomeBinding>,
        delegateLifecycle: IDelegateLifecycle
    ) {
        // This stores the delegate rather than its binding, so getCommentSheet sees whatever
        // binding the delegate exposes when it is asked.
        this.delegateViewBindRef = WeakReference(delegateViewBind)
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener {
            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                delegateViewBindRef?.clear()
                delegateViewBindRef = null
            }
        })
    }

    /**
     * The !! throws NullPointerException if this is called before init, after destroy or after
     * collection, so call it only while the screen is alive.
     */
    override fun getCommentSheet(): FosSheetBehavior<*> =
        delegateViewBindRef?.get()?.bind?.commentSheet!!
}
