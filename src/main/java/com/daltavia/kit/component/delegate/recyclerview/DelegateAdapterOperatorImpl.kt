/*
 * Forwards item refreshes, data updates and size queries to an adapter operator that is held only
 * weakly. Every call therefore does nothing if setAdapterOperator has not been called yet, or if
 * the operator has since been garbage-collected.
 */
package com.daltavia.kit.component.delegate.recyclerview

import com.daltavia.kit.component.recycler_view.FosHolder
import java.lang.ref.WeakReference

class DelegateAdapterOperatorImpl : IDelegateAdapterOperator {
    companion object {
        private const val TAG = "[Delegate]AdapterOperator"
    }

    private var operatorRef : WeakReference<FosHolder.FosAdapterOperator>? = null

    override fun setAdapterOperator(operator:FosHolder.FosAdapterOperator) {
        operatorRef = WeakReference(operator)
    }

    override fun notifyItemChanged(position: Int) {
        operatorRef?.get()?.notifyItemChanged(position)
    }

    override fun <DATA> refresh(list : List<DATA>?) {
        operatorRef?.get()?.refresh(list)
    }

    override fun setData(position:Int, currentData : Any, isRefresh:Boolean) {
        operatorRef?.get()?.setData(position,currentData,isRefresh)
    }

    @Deprecated(message = "需要删除不使用")
    override fun notifyItemRemoved(position: Int) {
        operatorRef?.get()?.onHolderDataFakeDelete(position)
    }

    override fun getAdapterSize(): Int {
        // Returns 0 both when no operator is set and when it has been collected, so callers cannot
        // tell these cases from an empty adapter.
        return operatorRef?.get()?.getAdapterSize() ?: 0
    }
}
