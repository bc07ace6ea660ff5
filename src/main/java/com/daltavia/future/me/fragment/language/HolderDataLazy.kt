package com.daltavia.future.me.fragment.language

import com.daltavia.kit.component.module.language.IFosLanguage
import com.daltavia.kit.component.recycler_view.FosHolder

class HolderDataLazy(
    private val holder: FosHolder
): Lazy<IFosLanguage> {
    // Any failure to read the holder data surfaces as a NullPointerException
    override val value: IFosLanguage
        get() = runCatching { holder._data as IFosLanguage }.getOrNull()!!

    /**
     * The value is never cached. Each read casts the holder's current data, so it follows
     * rebinding.
     */
    override fun isInitialized(): Boolean {
        return holder._data != null
    }
}
