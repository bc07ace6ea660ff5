/*
 * Shows a banner carousel above a tabbed pager of app categories. onUiReady asks the view model
 * for label types and banners, and the resulting states come back through onUiState. Banner URLs
 * fill the carousel, and each category becomes a RecommendAppFragment page with a localized title.
 * A package listener is registered in onUiCreate and removed in onUiDestroy, and it forwards
 * install broadcasts to the app adapter's receivers. The pager adapter is attached in onUiReady
 * and detached in onUiPause, so those two calls stay paired.
 */
package com.daltavia.future.play.fragment.recommend

import androidx.lifecycle.lifecycleScope
import com.daltavia.component.FosFragment
import com.daltavia.component.adapter.FosPagerAdapter
import com.daltavia.component.glide.load
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.play.activity.PlayHomeViewModel
import com.daltavia.future.play.activity.details.DetailsActivity
import com.daltavia.future.play.databinding.FosFuturePlayFragmentRecommendBinding
import com.daltavia.future.play.fragment.app.RecommendAppFragment
import com.daltavia.future.play.fragment.recommend.adapter.AppAdapter
import com.daltavia.future.resource.R as FosR
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.receiver.app.OnPackageReceiverListener
import com.daltavia.module.api.data.play.RecommendAppData
import com.daltavia.module.api.data.play.RecommendData
import com.daltavia.module.apkcore.data.DownloadData
import com.daltavia.service.FosServiceFactory
import com.google.android.material.tabs.TabLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class RecommendFragment :
    FosFragment<FosFuturePlayFragmentRecommendBinding, RecommendUiState, RecommendViewModel>() {

    companion object {
        private const val TAG = "RecommendFragment"
    }

    /**
     * Its click listener is set in onUiCreate, and its packageReceiverList is what packageListener
     * notifies on install.
     */
    private val appAdapter: AppAdapter = AppAdapter()
    /**
     * Shared with the host activity, so the tab index emitted here reaches the activity and its
     * other fragments.
     */
    private val homeVm: PlayHomeViewModel by sharedViewModel()
    override val vm: RecommendViewModel by viewModel()
    /**
     * Lazy because childFragmentManager and lifecycle can only be read once the fragment exists,
     * not at field initialization.
     */
    private val appViewPageAdapter: FosPagerAdapter by lazy {
        FosPagerAdapter(childFragmentManager, lifecycle)
    }
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject<FosUserRepository>(FosUserRepository::class.java)

    override fun onUiState(state: RecommendUiState) {
        when (state) {
            is RecommendUiState.GetUiLabelType -> onGetLabelType(state.mutableList)
            is RecommendUiState.GetBanners -> {
                // A null list becomes empty and clears the carousel, and only each banner's url is
                // kept.
                bind.banner.adapter.setDatas(state.list.orEmpty().map { it.url })
            }
            is RecommendUiState.GetEdition -> {

            }

            else -> {}
        }
    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun onUiCreate() {
        // Must be matched by the removal in onUiDestroy, or the service keeps a reference to this
        // fragment's listener.
        FosServiceFactory.getInstance().receiver.addPackageListener(packageListener)

        // Starts with an empty list that GetBanners fills later, and the lifecycle observer lets
        // the banner follow this fragment's lifecycle.
        bind.banner.setAdapter(object : BannerImageAdapter<String>(arrayListOf()) {
            override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
                holder?.imageView?.load(data)
            }
        }).addBannerLifecycleObserver(this)

        appAdapter.listener = object : AppAdapter.OnAppClickListener {
            override fun onAppClick(data: RecommendAppData) {
                DetailsActivity.start(requireActivity(), data.appPackage)
            }

            // Only the package name goes to the view model, as a GetDownAppIncr event.
            override fun onAppDownAppIncr(data: DownloadData) {
                vm.dispatchEvent(RecommendEvent.GetDownAppIncr(data.packageName))
            }
        }

        bind.tabLabel.tabMode = TabLayout.MODE_SCROLLABLE
        // Keeps two pages on each side of the current one alive, so nearby category lists are not
        // rebuilt on swipe.
        bind.viewpage.offscreenPageLimit = 2
        bind.viewpage.adapter = appViewPageAdapter
        // The mediator links tabs to pages here, before attach() runs in onUiReady.
        appViewPageAdapter.createTabMediator(bind.tabLabel, bind.viewpage)
    }

    override fun onUiReady() {
        appViewPageAdapter.attach()
        lifecycleScope.launch {
            // emit is a suspend call, so it runs in a coroutine, and it marks tab 0 as the
            // selected home tab.
            homeVm.tabIndex.emit(0)
        }
        vm.dispatchEvent(RecommendEvent.GetLabelType)
        vm.dispatchEvent(RecommendEvent.GetBanners("app_img"))
    }

    override fun onObserverData() {

    }

    override fun onUiPause() {
        appViewPageAdapter.detach()
    }

    override fun onUiDestroy() {
        FosServiceFactory.getInstance().receiver.removePackageListener(packageListener)
    }

    /**
     * 获取栏目类别
     */
    private fun onGetLabelType(list: List<RecommendData>?) {
        // For example, the labels "游戏" and "Sports" give two pages, one titled with
        // fos_res_play_label2 and one titled "Sports" as is; a null list gives no pages.
        val pages = arrayListOf<FosPagerAdapter.Page>()
        list?.forEach {
            val labelTitle = when(it.labelTitle) {
                "装机必备" -> getString(FosR.string.fos_res_play_label1)
                "游戏" -> getString(FosR.string.fos_res_play_label2)
                "生活" -> getString(FosR.string.fos_res_play_label3)
                "工具" -> getString(FosR.string.fos_res_play_label4)
                "娱乐" -> getString(FosR.string.fos_res_play_label5)
                "购物" -> getString(FosR.string.fos_res_play_label6)
                "音乐" -> getString(FosR.string.fos_res_play_label7)
                "出行" -> getString(FosR.string.fos_res_play_label8)
                else -> it.labelTitle
            }
            pages.add(FosPagerAdapter.Page(RecommendAppFragment.newInstance(it.id), labelTitle))
        }
        // Replaces the whole page set, so repeated label states do not add duplicate tabs.
        appViewPageAdapter.refresh(pages)
    }

    private val packageListener: OnPackageReceiverListener = object : OnPackageReceiverListener {
        override fun onInstall(packageName: String?) {
            // Every registered receiver gets the package name, including a null one.
            appAdapter.packageReceiverList.onEach {
                it.onInstall(packageName)
            }
        }

        // Removals are ignored, so receivers never learn that an app was uninstalled.
        override fun onDeleteApp(packageName: String?) {}

    }
}
