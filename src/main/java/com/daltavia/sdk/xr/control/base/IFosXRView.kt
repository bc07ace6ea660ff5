/*
 * Defines the contract for overlay views: a layout resource, initView after inflation, bind and
 * unbind to an activity, and an isShow flag that callers check so a view is not shown twice.
 */
package com.daltavia.sdk.xr.control.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

interface IFosXRView {

    /**
     * 預設的Layout 初始化結束後轉出實體View元件
     */
    fun initView(view: View)

    fun bind(activity: Activity)

    fun unbind()

    /**
     * 顯示中的 View 需要回傳
     * 避免重複觸發使用
     */
    var isShow: Boolean

    /**
     * 意義化註解 TAG
     */
    fun getFosTag(): String

    val targetView: ViewGroup

    @LayoutRes
    fun getLayoutResource(): Int
}
