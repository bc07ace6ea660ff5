/*
 * Lists stored search records, one row per SearchRecordSchema showing its searchMsg text. There is
 * one holder type and no click handling, so rows only display data.
 */
package com.daltavia.future.home.fragment.search

import com.daltavia.database.video.schema.SearchRecordSchema
import com.daltavia.future.home.databinding.FosFutureVideoSearchHistoryItemBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder

class SearchHistoryVideoAdapter : FosAdapter() {
    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return SearchHistoryVideoHolder::class.java
    }

    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    /**
     * Left empty because these holders take no callbacks or other settings from the adapter.
     */
    override fun setupHolderParameter(holder: FosHolder) {
    }

    class SearchHistoryVideoHolder(val bind: FosFutureVideoSearchHistoryItemBinding) :
        FosHolder(bind) {
        // Reads the currently bound item on every access, so recycled holders see fresh data.
        val data: SearchRecordSchema by object : Lazy<SearchRecordSchema> {
            override val value: SearchRecordSchema
                get() = runCatching { _data as SearchRecordSchema }.getOrNull()!!

            override fun isInitialized(): Boolean = _data != null
        }

        override fun onCreate() {
        }

        override fun onRenderHolder() {
            bind.tvContent.text = data.searchMsg
        }
    }
}
