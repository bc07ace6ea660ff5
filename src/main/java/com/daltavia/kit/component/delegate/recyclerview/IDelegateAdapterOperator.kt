package com.daltavia.kit.component.delegate.recyclerview

import com.daltavia.kit.component.recycler_view.FosHolder

/**
 * Lets a delegate reach the adapter through a FosHolder.FosAdapterOperator registered later.
 */
interface IDelegateAdapterOperator {

    /**
     * Item count of the registered adapter.
     */
    fun getAdapterSize(): Int
    /**
     * 注册适配
     */
    fun setAdapterOperator(operator: FosHolder.FosAdapterOperator)

    /**
     * 界面刷新局部刷新
     */
    fun notifyItemChanged(position: Int)

    // 全局刷新
    fun <DATA> refresh(list : List<DATA>?)

    /**
     * 数据刷新
     * @param position 当前更新的位置
     * @param currentData 当前刷新的数据
     * @param isRefresh 是否进行刷新
     */
    fun setData(position:Int, currentData : Any, isRefresh:Boolean = true)

    /**
     * 删除数据章未使用
     */
    @Deprecated(message = "需要删除不使用")
    fun notifyItemRemoved(position: Int)
}
