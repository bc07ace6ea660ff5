/*
 * Lists friends in a RecyclerView with a single holder type and renders each item's nickname and
 * avatar. The adapter keeps one MeFriendListener and hands it to every holder in
 * setupHolderParameter. Holders read that listener only when a click happens, so clicks do nothing
 * while it is null. Each holder reads its current item through the data delegate, and a tap on a
 * row passes that item's id out through jumpOtherUser.
 */
package com.daltavia.future.me.fragment.me.follow.friend_list

import android.view.View
import com.daltavia.component.glide.load
import com.daltavia.future.me.databinding.FosFutureMeFollowItemBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.GetFansListData

class MeFriendAdapter : FosAdapter() {

    /**
     * setupHolderParameter copies this reference into each holder, so a holder keeps whatever
     * value was set when that call ran.
     */
    var listener: MeFriendListener? = null


    class MeFriendHolder(val bind: FosFutureMeFollowItemBinding) :
        FosHolder(bind) {

        var listener: MeFriendListener? = null

        // Read from the holder's current data on every access, so a rebound holder sees its new item
        val data: GetFansListData by object : Lazy<GetFansListData> {
            override val value: GetFansListData
                get() = runCatching {
                    if (_data == null) {
                        GetFansListData()
                    } else {
                        _data as GetFansListData
                    }
                }.getOrNull()!!

            override fun isInitialized(): Boolean = _data != null
        }

        override fun onCreate() {
            bind.tvText.setOnClickListener {
                listener?.onCancelFollow(data)
            }
            //点击跳转uid主页
            bind.cons.setOnClickListener {
                listener?.jumpOtherUser(data.id)
            }

            bind.tvText.setText(R.string.fos_res_me_20)
            // The label is set but the view is GONE, so each row here offers only the profile jump
            // and not the cancel-follow click above.
            bind.tvText.visibility = View.GONE


        }

        override fun onRenderHolder() {
            bind.tvName.text = data.nickname
            bind.iv.load(data.headimg)
        }
    }

    override fun getHolderType(position: Int, data: Any?): Int {
        // Every position uses type 0, which getHolderClass maps to MeFriendHolder.
        return 0
    }

    override fun setupHolderParameter(holder: FosHolder) {
        (holder as? MeFriendHolder) ?: return
        holder.listener = listener
    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return MeFriendHolder::class.java
    }

    interface MeFriendListener {
        fun onCancelFollow(data: GetFansListData)
        fun jumpOtherUser(userId: String)
    }
}
