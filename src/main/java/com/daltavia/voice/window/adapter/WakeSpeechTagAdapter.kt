/*
 * Shows a list of strings as tags that repeat without end. The item count is made huge, and each
 * position wraps onto the real data by remainder. Taps on the tag text are reported as child
 * clicks.
 */
package com.daltavia.voice.window.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltavia.voice.window.R

class WakeSpeechTagAdapter(valueList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.fos_voice_window_tag_item_layout, valueList) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tag_item_content, item)
    }

    // 列表循环显示，position 需要取余映射到真实数据
    override fun getItem(position: Int): String {
        // With 3 tags, position 7 maps to 7 % 3 = 1, the second tag. An empty list is never
        // reached here, because the count is then 0.
        return data[position % data.size]
    }

    override fun getItemViewType(position: Int): Int {
        val size = data.size
        // The guarded divisor makes an empty list use position % 1, which avoids a division by
        // zero.
        return super.getItemViewType(position % (if (size <= 0) 1 else size))
    }

    /**
     * 够大就行。
     */
    override fun getItemCount(): Int {
        return if (data.isEmpty()) 0 else Int.Companion.MAX_VALUE
    }

    init {
        // Registers the tag text view so that taps on it reach the adapter's child click listener.
        addChildClickViewIds(R.id.tag_item_content)
    }
}
