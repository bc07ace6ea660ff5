package com.daltavia.future.overseas.login.area

import com.daltavia.kit.component.recycler_view.FosHolder

/**
 * Nothing is cached: each read of value reads the holder's current data again, so a reused holder
 * sees its new row.
 */
class SortHolderDataLazy(private val holder: FosHolder) : Lazy<CitySortModel> {
    // Any failure while resolving the bound data ends in a NullPointerException
    override val value: CitySortModel
        get() = runCatching {
            val raw = holder._data
            if (raw == null) CitySortModel() else raw as CitySortModel
        }.getOrNull()!!

    /**
     * True once the holder has data, whether or not value was read.
     */
    override fun isInitialized(): Boolean = holder._data != null
}
