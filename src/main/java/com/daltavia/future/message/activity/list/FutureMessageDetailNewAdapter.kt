/*
 * Renders system messages in a list with one view type: every position gets type 0 and a
 * FutureMessageDetailNewHolder. The holder reads its item as a SystemMessageEntity and fills in
 * the title, content and a relative time.
 */
package com.daltavia.future.message.activity.list

import com.daltavia.future.message.databinding.FosFutureMessageCommonNotifyBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.kit.helper.extends_.getRelativeTimeSpanString
import com.daltavia.kit.helper.extends_.toDayTimestamp
import com.daltavia.module.api.data.message.SystemMessageEntity

class FutureMessageDetailNewAdapter : FosAdapter() {
    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return FutureMessageDetailNewHolder::class.java
    }

    /**
     * There is only one view type, so getHolderClass ignores viewType.
     */
    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    override fun setupHolderParameter(holder: FosHolder) {
    }

    class FutureMessageDetailNewHolder(val bind: FosFutureMessageCommonNotifyBinding) :
        FosHolder(bind) {
        override fun onCreate() {
        }

        // Read from the holder's current item on every access, so rebinding shows the new item
        val data: SystemMessageEntity
            get() = _data as SystemMessageEntity

        /**
         * The creation time goes through toLong into getRelativeTimeSpanString, with 30 turned
         * into a cap by toDayTimestamp.
         */
        override fun onRenderHolder() {
            bind.messageTitle.text = data.title
            bind.messageContent.text = data.content
            bind.tvTimeDate.text =
                data.createtime_ts.toLong().getRelativeTimeSpanString(
                    itemView.context,
                    max = 30.toDayTimestamp()
                )
        }

    }
}
