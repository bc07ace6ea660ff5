/*
 * Binds GetFansListData items to rows of a single view type, AtHolder. Each row shows the
 * nickname, loads headimg into the avatar, and shows the select marker only when isSelect is true.
 * No extra holder setup is needed.
 */
package com.daltavia.future.home.pop.comment

import android.view.View
import com.daltavia.component.glide.load
import com.daltavia.future.home.databinding.FosFutureHomeCommentItemAiteBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.GetFansListData

/**
 * 描述：@Tip 列表适配器
 */
class AtAdapter: FosAdapter() {
    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return AtHolder::class.java
    }

    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    override fun setupHolderParameter(holder: FosHolder) {
    }

    class AtHolder(val bind: FosFutureHomeCommentItemAiteBinding) : FosHolder(bind) {
        //每次读取都取当前绑定的数据，数据为空或类型不符时抛出 NullPointerException
        val data: GetFansListData by object : Lazy<GetFansListData> {
            override val value: GetFansListData
                get() = runCatching { _data as GetFansListData }.getOrNull()!!

            override fun isInitialized(): Boolean = _data != null
        }

        override fun onCreate() {
        }

        override fun onRenderHolder() {
            bind.tvName.text = data.nickname
            bind.iv.load(data.headimg)
            // Both branches set visibility, so a holder rebound from a selected entry to an
            // unselected one has its marker hidden again, and GONE also gives up the marker's
            // space.
            bind.ivSelect.visibility = if (data.isSelect) View.VISIBLE else View.GONE
        }
    }

}
