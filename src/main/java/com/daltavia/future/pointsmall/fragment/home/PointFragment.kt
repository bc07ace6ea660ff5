/*
 * A MallFragment screen that shows a PointAdapter list and navigates up through the nav controller
 * from both ivBack and the back press. Its ClassifyViewModel comes from Koin, though nothing here
 * reads its state.
 */
package com.daltavia.future.pointsmall.fragment.home

import androidx.navigation.fragment.findNavController
import com.daltavia.future.pointmall.databinding.FosFuturePointListBinding
import com.daltavia.future.pointsmall.fragment.MallFragment
import com.daltavia.future.pointsmall.fragment.classify.ClassifyUiState
import com.daltavia.future.pointsmall.fragment.classify.ClassifyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *  分类迈进
 *
 */
class PointFragment :MallFragment<FosFuturePointListBinding, ClassifyUiState, ClassifyViewModel>() {
    override val vm: ClassifyViewModel by viewModel()
    /**
     * Created with the fragment rather than the view, so the same adapter is reattached each time
     * onUiCreate runs.
     */
    private val adapter = PointAdapter()
    var list= mutableListOf<String>()
    override fun onUiReady() {
    }

    override fun onUiCreate() {
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Clearing first keeps the list at six entries if onUiCreate runs again on the same
        // fragment.
        list.clear()
        list.add("1")
        list.add("1")
        list.add("1")
        list.add("1")
        list.add("1")
        list.add("1")
        // The adapter is attached before refresh, so the notifyDataSetChanged inside refresh
        // reaches the RecyclerView.
        bind.rv.adapter = adapter
        adapter.refresh(list)
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun onUiState(state: ClassifyUiState) {
    }

    override fun onObserverData() {

    }

    /**
     * Does the same as ivBack, navigating up, and returns true.
     */
    override fun handleBackPress(): Boolean {
        findNavController().navigateUp()
        return true
    }
    companion object {
        private const val TAG = "HomeFragment"
    }
}
