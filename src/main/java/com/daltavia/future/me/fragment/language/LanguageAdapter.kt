/*
 * Renders the supported languages as a single row type, each row bound to an IFosLanguage item.
 * Each row shows the language's name as written in the current app locale and uses isUse to show
 * whether it is the active one.
 */
package com.daltavia.future.me.fragment.language

import android.view.View
import com.daltavia.future.me.databinding.FosFutureLanguageItemBinding
import com.daltavia.kit.component.module.language.FosLanguageModule
import com.daltavia.kit.component.module.language.IFosLanguage
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.future.resource.R as FosResR

internal class LanguageAdapter: FosAdapter() {
    companion object {
        private const val TAG = "LanguageAdapter"
    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return LanguageHolder::class.java
    }

    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    class LanguageHolder(
        val bind: FosFutureLanguageItemBinding
    ): FosHolder(bind) {
        override fun onCreate() {

        }

        /**
         * This is read from the holder's data on every access through HolderDataLazy; a row whose
         * data is not an IFosLanguage throws NullPointerException here.
         */
        val data: IFosLanguage by HolderDataLazy(this)

        override fun onRenderHolder() {
            bind.tvName.text = data.locale.getDisplayName(FosLanguageModule.instance.getCurrentLocale())
            // The check mark and the highlighted background both follow isUse.
            bind.ivSelect.visibility = if (data.isUse) View.VISIBLE else View.GONE
            bind.cons.setBackgroundResource(if (data.isUse) FosResR.drawable.fos_res_bg13_ebf1ff else FosResR.drawable.fos_res_bg13_grey)
        }
    }

    override fun setupHolderParameter(holder: FosHolder) {

    }
}
