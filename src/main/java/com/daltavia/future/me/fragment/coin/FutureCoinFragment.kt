/*
 * Shows the coin screen: a total amount text above a paged list of coin records. The Koin-provided
 * MeCoinViewModel supplies both parts. onObserver writes each crosserAmount value into tvCount,
 * while onUiCreate attaches MeCoinPagingAdapter to the list and submits every PagingData from
 * pagingDataFlow to it. Both the back icon and the back-press handler pop the navigation stack.
 */
package com.daltavia.future.me.fragment.coin

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.daltavia.future.me.databinding.FosFutureFragmentCoinBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FutureCoinFragment :
    FosDelegateFlowFragment<FosFutureFragmentCoinBinding, CoinUiState, MeCoinViewModel>() {

    companion object {
        private const val TAG = "FutureCoinFragment"
    }

    override val vm: MeCoinViewModel by viewModel()

    /**
     * Created with the fragment; onUiCreate attaches it to rv and gives it pages.
     */
    private var adapter = MeCoinPagingAdapter()

    override fun onObserver() {
        vm.crosserAmount.observe(this) {
            bind.tvCount.text = it
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.rv.adapter = adapter
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Collection runs in the view lifecycle's scope, so it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.pagingDataFlow.collect {
                adapter.submitData(it)
            }
        }
    }

    override fun onUiDestroy() {
    }

    override fun onUiPause() {
    }

    override fun onUIHide() {
    }

    override fun onUIShow() {
    }

    override fun onUiReady() {
    }

    /**
     * Returns true after navigating up, so the base fragment sees the back press as handled.
     */
    override fun handleBackPressed(): Boolean {
        findNavController().navigateUp()
        return true
    }

    override fun onUiState(state: CoinUiState) {

    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }
}
