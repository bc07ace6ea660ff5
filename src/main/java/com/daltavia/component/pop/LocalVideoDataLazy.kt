package com.daltavia.component.pop

import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.LocalVideoTypeData

/** Reads the data bound to the holder as a [LocalVideoTypeData]. */
class LocalVideoDataLazy(private val holder: FosHolder) : Lazy<LocalVideoTypeData> {
    /**
     * The cast throws if the holder has no data bound or holds a type other than
     * LocalVideoTypeData.
     */
    override val value: LocalVideoTypeData
        get() = holder._data as LocalVideoTypeData

    override fun isInitialized(): Boolean = holder._data != null
}
