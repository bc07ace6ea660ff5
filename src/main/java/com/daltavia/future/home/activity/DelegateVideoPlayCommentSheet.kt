/*
 * Gives callers the comment sheet from the video play screen's binding. delegateInitCommentSheet
 * keeps only a weak reference to the view binding and registers a listener that drops that
 * reference on destroy. getCommentSheet only works after init, before destroy and while the
 * binding is still reachable. Otherwise the non-null assertion throws.
 */
package com.daltavia.future.home.activity

import androidx.lifecycle.LifecycleOwner
import com.daltavia.component.delegate.comment_sheet.IDelegateCommentSheet
import com.daltavia.future.home.databinding.FosFutureVideoPlayActivityBinding
import com.daltavia.kit.component.delegate.bind.IDelegateViewBind
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.kit.component.sheet.FosSheetBehavior
import java.lang.ref.WeakReference

class DelegateVideoPlayCommentSheet
    : IDelegateCommentSheet<FosFutureVideoPlayActivityBinding> {
    private var delegateViewBindRef: WeakReference<IDelegateViewBind<FosFutureVideoPlayActivityBinding>>? = null

    override fun delegateInitCommentSheet(
        delegateViewBind: IDelegateViewBind<FosFutureVideoPlayActivityBinding>,
        delegateLifecycle: IDelegateLifecycle
    ) {
        delegateViewBindRef = WeakReference(delegateViewBind)
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener {
            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                // Clearing the reference here stops later calls from reaching the binding of a
                // destroyed screen.
                delegateViewBindRef?.clear()
                delegateViewBindRef = null
            }
        })
    }

    override fun getCommentSheet(): FosSheetBehavior<*> {
        return delegateViewBindRef?.get()?.bind?.commentSheet!!
    }
}
