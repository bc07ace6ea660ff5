package com.daltavia.component.delegate.comment_sheet

import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.delegate.bind.IDelegateViewBind
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.sheet.FosSheetBehavior

/**
 * 添加综合评论 bottom_sheet
 */
interface IDelegateCommentSheet<V : ViewBinding> {
    /**
     * 初始化综合评论 bottom_sheet
     *
     * @param delegateViewBind 布局生命周期绑定
     */
    fun delegateInitCommentSheet(
        delegateViewBind: IDelegateViewBind<V>,
        delegateLifecycle: IDelegateLifecycle,
    )

    /**
     * 获取已初始化的 sheet
     *
     * @return bottomSheet 控制对象
     */
    fun getCommentSheet(): FosSheetBehavior<*>
}
