/*
 * Shows entries written as name+code in a recycler view, grouped under sort letters. As a
 * SectionIndexer, the adapter uses a character code as the section number. Each holder receives
 * lambdas from the adapter so it can decide whether to show a letter header and split its entry
 * into name and code. A click reports "+code" to the listener.
 */
package com.daltavia.future.overseas.login.area

import android.view.View
import android.widget.SectionIndexer
import com.daltavia.future.overseas.login.databinding.FosFutureItemSelectCodeBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import java.util.Locale

class SortAdapter : FosAdapter(), SectionIndexer {
    /**
     * Copied into each holder during setup, so a later assignment does not reach holders that
     * already exist.
     */
    var listener: OnSortAdapterListener? = null

    override fun setupHolderParameter(holder: FosHolder) {
        if (holder is SortHolder) {
            with(holder) {
                // A row shows its header only if it is the first row whose letter matches its own;
                // for letters A, A, B, rows 0 and 2 get headers.
                getSelectForPosition = { getPositionForSection(getSectionForPosition(it)) }
                splitCountryCode = { this@SortAdapter.splitCountryCode(it) }
                listener = this@SortAdapter.listener
            }
        }
    }

    /**
     * The section is the code of the first sort letter; for example, 'A' gives 65. A non-model
     * item or a missing letter gives 0.
     */
    override fun getSectionForPosition(position: Int): Int {
        val data = list[position]
        if (data !is CitySortModel) return 0
        return data.sortLetters?.get(0)?.code ?: 0
    }

    override fun getPositionForSection(section: Int): Int {
        for ((index, value) in list.withIndex()) {
            if (value is CitySortModel) {
                // An entry with null sortLetters stops the whole search and returns -1.
                val sortLetters = value.sortLetters ?: return -1
                val firstCharacter = sortLetters.uppercase(Locale.getDefault())[0]
                if (firstCharacter.code == section) {
                    return index
                }
            }
        }
        return -1
    }

    override fun getSections(): Array<Any> = arrayOf()

    override fun getHolderType(position: Int, data: Any?): Int = 0

    override fun getHolderClass(viewType: Int): Class<out FosHolder> = SortHolder::class.java

    class SortHolder(val bind: FosFutureItemSelectCodeBinding) : FosHolder(bind) {
        val data: CitySortModel by SortHolderDataLazy(this)

        lateinit var getSelectForPosition: (position: Int) -> Int
        lateinit var splitCountryCode: (data: String) -> Pair<String, String>
        var listener: OnSortAdapterListener? = null

        override fun onCreate() {
            with(this) {
                bind.consSort.setOnClickListener {
                    // Reads the bound entry at click time and sends "+code" to the listener; a
                    // name without exactly one '+' throws here.
                    val (_, code) = splitCountryCode(data.name ?: "")
                    listener?.onItemClick("+$code")
                }
            }
        }

        override fun  onRenderHolder() {
            val selectPosition = getSelectForPosition(holderPosition)

            bind.tvCatagory.text = data.sortLetters
            bind.tvCatagory.visibility =
                if (holderPosition == selectPosition) View.VISIBLE else View.GONE

            // For example, "Chile+56" shows "Chile" as the name and "+56" as the code.
            val (name, code) = splitCountryCode(data.name ?: "")

            bind.tvCityName.text = name
            bind.tvCode.text = "+$code"

        }
    }

    interface OnSortAdapterListener {
        fun onItemClick(code: String)
    }

    /**
     * Splits on '+': "Chile+56" gives (Chile, 56), and "Chile+" gives an empty code. No '+' or
     * more than one '+' throws IllegalArgumentException.
     */
    fun splitCountryCode(countryCodeString: String): Pair<String, String> {
        val parts = countryCodeString.split('+')
        if (parts.size == 2) {
            return Pair(parts[0], parts[1])
        } else {
            throw IllegalArgumentException("Invalid country code format: $countryCodeString")
        }
    }
}
