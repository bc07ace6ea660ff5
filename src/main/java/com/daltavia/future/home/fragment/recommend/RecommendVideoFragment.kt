/*
 * Shows a list of recommended videos with a banner, inside a layout that supports pull-to-refresh
 * and load-more, and is driven by RecommendViewModel. onUiCreate sets up the click handlers,
 * search navigation and refresh listeners, then asks for the first fetch. Results come back
 * through the vm.list observer, which feeds the adapter and closes any pending load-more. The
 * banner carousel starts shortly after the UI is ready, if the fragment is visible, and stops on
 * pause.
 */
package com.daltavia.future.home.fragment.recommend

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daltavia.component.delegate.bottom_navigation.DelegateBottomNavFragment
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavFragment
import com.daltavia.future.home.R
import com.daltavia.future.home.databinding.FosFutureFragmentRecommendVideoBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.refresh.FosRefreshLayout
import com.daltavia.kit.component.refresh.RefreshListenerAdapter
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.network.extends_.observerEvent
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * - @describe   :推薦-影片
 */
class RecommendVideoFragment :
    FosDelegateFlowFragment<FosFutureFragmentRecommendVideoBinding, RecommendState, RecommendViewModel>(),
    IDelegateBottomNavFragment by DelegateBottomNavFragment() {

    private val adapter = RecommendVideoAdapter()

    override val vm: RecommendViewModel by viewModel()

    override fun onDelegate(savedInstanceState: Bundle?) {
        delegateInitBottomNavFragment(this, isShow = true, isWhite = true, delegateLifecycle = this)
    }

    /**
     * With exactly one entry shown, new data replaces the list; otherwise the adapter chooses
     * between replacing and appending. Load-more is closed after every emission so the footer
     * never stays spinning.
     */
    override fun onObserver() {
        vm.list.observerEvent(this) {
            if (adapter.list.size == 1) {
                adapter.refresh(it) //刷新
            } else {
                adapter.refreshOrLoadMore(it) //刷新或 加载more
            }
            bind.srHome.finishLoadmore()
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        adapter.lifecycleOwner = this
        // Both video and banner taps convert the item with a single-video type, unit type 0 and an
        // empty unity type, then pass it to the XR service.
        adapter.recommendVideoClick = { item ->
            FosServiceFactory.instance.u3dXRService.enterFosXR(
                item.convertFutureSendUnityData(
                    videoType = VideoType.SINGLE, unitVideoType = 0, unityType = ""
                )
            ) //跳轉 Unity
        }

        adapter.bannerClick = { item ->
            FosServiceFactory.instance.u3dXRService.enterFosXR(
                item.convertFutureSendUnityData(
                    videoType = VideoType.SINGLE, unitVideoType = 0, unityType = ""
                )
            ) //跳轉 Unity
        }
        bind.rv.adapter = adapter

        //搜索 相關操作
        bind.consSearch.setOnClickListener { findNavController().navigate(R.id.nav_searchVideoFragment) }
        bind.etSearch.setOnClickListener { findNavController().navigate(R.id.nav_searchVideoFragment) }

        //刷新
        bind.srHome.setOnRefreshListener(object : RefreshListenerAdapter() {
            // Pull-to-refresh dispatches no fetch. It only closes load-more and hides the refresh
            // indicator after 2000 ms, inside lifecycleScope so the delay is dropped once the
            // fragment's lifecycle ends.
            override fun onRefresh(refreshLayout: FosRefreshLayout?) {
                bind.srHome.finishLoadmore()
                lifecycleScope.launch {
                    delay(2000)
                    refreshLayout?.finishRefreshing()
                }
            }

            override fun onLoadMore(refreshLayout: FosRefreshLayout?) {
                //有資料，可以再載入++
                if (vm.hasLoadMoreResult) vm.dispatchEvent(RecommendEvent.FetchLoadMoreRecommendVideo)
                //無資料
                else {
                    bind.srHome.finishLoadmore() //結束 刷新
                    FosToast.showBlue(getString(com.daltavia.future.resource.R.string.fos_future_has_no_data)) //沒資料的提示
                }
            }

        })

        // Runs after the adapter and listeners are set, so the first result has a receiver.
        vm.dispatchEvent(RecommendEvent.FetchVideo)
    }

    override fun onUiReady() {
        //啟動輪播
        bind.rv.postDelayed({
            // The 200 ms delay lets the view settle; runCatching discards any exception from the
            // visibility check or banner calls.
            runCatching {
                if (!isVisible) {
                    adapter.stopBanner()
                } else adapter.startBanner()
            }
        }, 200)
    }

    override fun onUIShow() {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiPause() {
        adapter.stopBanner()
    }

    override fun onUiState(state: RecommendState) {
    }

    override fun onUiDestroy() {
    }

    override fun onUIHide() {
    }

    companion object {
        private const val TAG = "RecommendVideoFragment"
    }
}
