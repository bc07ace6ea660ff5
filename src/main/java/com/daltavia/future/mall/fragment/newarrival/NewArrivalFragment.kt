/*
 * Shows new-arrival products as tabs, one per category, and each tab is a NewArrivalListFragment
 * page in a ViewPager. onUiCreate requests the categories, wires the back button and search field,
 * and attaches the page adapter. When the view model later emits CommodityDayClassListApiState,
 * onUiState builds the pages and links the tab layout to the pager. The search text is kept in
 * keyword. It goes to vm.setSearchData when the keyboard search action fires, or at once when the
 * field is cleared.
 */
package com.daltavia.future.mall.fragment.newarrival

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.daltavia.component.FosFragment
import com.daltavia.future.mall.databinding.FosFutureMallFragmentNewArrivalBinding
import com.daltavia.future.mall.fragment.me.PageAdapter
import com.daltavia.kit.helper.app.KeyboardHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 新品页面
 */
class NewArrivalFragment :
    FosFragment<FosFutureMallFragmentNewArrivalBinding, NewArrvialState, NewArrivalViewModel>() {
    companion object {
        private const val TAG = "MeFragment"

    }

    override val vm: NewArrivalViewModel by viewModel()
    /**
     * Created with childFragmentManager, so the pages are children of this fragment. It is first
     * used when onUiCreate attaches it to the pager.
     */
    private val pageAdapter by lazy { PageAdapter(childFragmentManager) }
    /**
     * Overwritten for each category in onUiState, so after a load it points to the last page
     * created. It stays null until then.
     */
    private var fragment: NewArrivalListFragment? = null
    /**
     * Mirrors the search field and is updated on every edit by the watcher below.
     */
    private var keyword = ""

    override fun onUiReady() {

    }

    override fun onUiState(state: NewArrvialState) {
        when (state) {
            is NewArrvialState.CommodityDayClassListApiState -> {
                val data = state.data.data
                // Holds pairs of tab title (ClassName) and page, in the order the data arrives.
                val list = ArrayList<Pair<String, Fragment>>()
                data.forEach {
                    val pair = it.ClassName to NewArrivalListFragment().apply {
                        arguments = Bundle().apply {
                            // Each page gets its category FId under "id" and an empty "keyWord".
                            putString("id", it.FId)
                            putString("keyWord", "")
                        }
                        fragment = this
                    }
                    list.add(pair)
                }
                pageAdapter.refresh(list)
                // Runs after refresh so the tabs are built from the pager's new pages.
                bind.tablayout.setupWithViewPager(bind.viewpager)
            }
            else -> {}
        }
    }


    override fun onObserverData() {
    }

    override fun onUiCreate() {
        // The category list is not returned here. It arrives later as a state in onUiState.
        vm.dispatchEvent(NewArrvialEvent.CallCommodityDayClassList)
        bind.ivBack.setOnClickListener { findNavController().navigateUp() }
        bind.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Uses the last text the watcher recorded. Returning true consumes the search
                    // action, and any other action returns false so it is handled normally.
                    vm.setSearchData(keyword)
                    KeyboardHelper.hideKeyboard(requireActivity())
                    return true
                }
                return false
            }
        })
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                keyword = s.toString()
                // Clearing the field resets the search without pressing search. Non-empty edits
                // wait for the search action.
                if (keyword.isEmpty()) {
                    vm.setSearchData(keyword)
                    KeyboardHelper.hideKeyboard(requireActivity())
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
        bind.viewpager.adapter = pageAdapter
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {

    }

}
