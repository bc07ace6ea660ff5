/*
 * Shows a vertically paged feed of short videos for one VideoType, chosen by the navigation
 * argument's ordinal. The view model's video source LiveData feeds a MediaPagerAdapter: the source
 * is either appended to, fully refreshed or skipped, depending on updateTime and the hasLoadMore
 * flag. A ViewPager2 page callback records the settled page in vm.currentPlayPage and asks the
 * view model for more data near the end of the list. Login results, network changes and the pop-up
 * menu all report back as MediaPageEvents. The UI states sent back open the login screen, toggle
 * the login and empty views, or confirm a delete or share. onDelegate must run before the view
 * callbacks, because it creates pageAdapter, which onUiCreate attaches.
 */
package com.daltavia.future.home.fragment.media_page

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.daltavia.component.delegate.bottom_navigation.DelegateBottomNavFragment
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavFragment
import com.daltavia.component.delegate.comment_sheet.IDelegateCommentSheet
import com.daltavia.component.launcher.LoginLauncher
import com.daltavia.component.repository.future.PresentationRepository
import com.daltavia.future.home.R
import com.daltavia.future.home.activity.VideoPlayActivity
import com.daltavia.future.home.databinding.FosFutureFragmentMediaPageBinding
import com.daltavia.future.home.delegate.adapter.IDelegatePageAdapter
import com.daltavia.future.home.delegate.adapter.IDelegatePageListener
import com.daltavia.future.home.delegate.pop.DelegateMediaPagePopImpl
import com.daltavia.future.home.delegate.pop.IDelegateMediaPagePop
import com.daltavia.future.home.delegate.pop.IDelegateMediaPagePopListener
import com.daltavia.future.home.fragment.share.FutureShareFragmentArgs
import com.daltavia.future.home.view.CommentSheet
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.delegate.network.DelegateNetworkClientImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkClient
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.data.video.GetFansListData
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FosVideoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Network callbacks, the bottom-nav behaviour and the media pop-up menu come from delegate
 * implementations; each is wired to this fragment in onDelegate.
 */
class MediaPageFragment : FosDelegateFlowFragment<FosFutureFragmentMediaPageBinding, MediaPageState, MediaPageViewModel>()
    , IDelegateNetworkClient by DelegateNetworkClientImpl(), IDelegateNetworkListener
    , IDelegateBottomNavFragment by DelegateBottomNavFragment()
    , IDelegateMediaPagePop by DelegateMediaPagePopImpl() {
    // Created in onDelegate; reading it earlier, such as through getDelegatePage, throws because
    // the property is lateinit.
    private lateinit var pageAdapter: MediaPagerAdapter

    override fun onUIHide() {
    }

    override fun onUIShow() {
    }

    override val vm: MediaPageViewModel by viewModel()

    // type holds a VideoType ordinal and position the page to open, as written by buildArg.
    private val arg : MediaPageFragmentArgs by navArgs()

    private val loginLauncher = LoginLauncher()

    // Network wiring only happens when the host activity implements IDelegateNetwork; otherwise it
    // is logged and onNetworkChange is not connected.
    override fun onDelegate(savedInstanceState: Bundle?) {
        when(val activity = activity){
            is IDelegateNetwork -> {
                delegateInitNetworkClient(activity,this,this)
            }
            else -> {
                Log.e(TAG, "onDelegate: activity is not impl IDelegateNetwork.")
            }
        }

        loginLauncher.init(this, this)
        loginLauncher.setListener(object : LoginLauncher.OnLoginResultListener {
            override fun onLoginResult(isLogin: Boolean, requestCode: Int) {
                // A successful login re-runs the data source check so the feed can load content
                // that needs a login.
                if (isLogin)
                    vm.dispatchEvent(MediaPageEvent.CheckDataSource)
            }
        })

        vm.currentPlayPage = arg.position
        // Indexing values() with the stored ordinal throws if the argument is outside the enum
        // range.
        val videoType = VideoType.values()[arg.type]
        vm.videoType.value = Event(videoType)
        vm.bindFragmentPage(videoType, object : PresentationRepository.PresentationFragmentOperator {
            override fun isPageShow(): Boolean {
                // Elvis binds tighter than the comparison, so this reads as (size ?: 0) > 0; a
                // null source or a null list counts as empty.
                var isShowPreview = vm.getVideoSource(videoType).value?.getData()?.list?.size ?: 0 > 0
                // The preview is only allowed while the fragment is visible and resumed, and
                // FOLLOW additionally requires a login checked without opening the login screen.
                if (isReadyPlay()) {
                    if (videoType == VideoType.FOLLOW) {
                        if (vm.isLogin(false))
                            isShowPreview = isShowPreview
                        else
                            isShowPreview = false
                    }
                } else {
                    isShowPreview = false
                }

                return isShowPreview
            }

        })
        delegateInitMediaPagePop(requireActivity() as AppCompatActivity, videoType, this)
        setMediaPopListener(object : IDelegateMediaPagePopListener {
            override fun onDeleteVideo(data: FutureVideoData) {
                vm.dispatchEvent(MediaPageEvent.DeleteVideo(data))
            }

            override fun onShare(data: FutureVideoData, shareData: GetFansListData) {
                // Both ids must be non-empty before a share is dispatched; otherwise a data-error
                // toast is shown instead.
                if (data.id.isNotEmpty() && shareData.id.isNotEmpty())
                    vm.dispatchEvent(MediaPageEvent.ShareVideo(data.id, shareData.id))
                else
                    FosToast.showBlue(getString(com.daltavia.future.resource.R.string.fos_res_data_error))
            }

            override fun onMoreCLick(data: FutureVideoData) {
                //分享详情页
                findNavController().navigate(R.id.futureShareFragment, FutureShareFragmentArgs(data.id).toBundle())
            }

            override fun onMoreFriendClick(data: FutureVideoData) {
                findNavController().navigate(R.id.futureShareFragment, FutureShareFragmentArgs(data.id).toBundle())
            }

        })
        pageAdapter = MediaPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        pageAdapter.delegateInitPage(object : IDelegatePageListener{
            override val videoType: VideoType
                get() = vm.videoType.value?.getData() ?: VideoType.NONE

            // A page may start playing only when the fragment is ready and the page is the one
            // stored in currentPlayPage.
            override fun isPageReady(position: Int): Boolean {
                return isReadyPlay() && vm.currentPlayPage == position
            }

            override fun showCommentSheet(
                data: FutureVideoData,
                commentSuccess: (Boolean) -> Unit
            ) {
                // isLogin(true) may open the login screen; the sheet is only shown when the host
                // activity supplies a CommentSheet instance.
                if(!vm.isLogin(true))
                    return
                if(activity !is IDelegateCommentSheet<*>)
                    return

                val activity = activity as IDelegateCommentSheet<*>
                val commentSheet = activity.getCommentSheet()
                if(commentSheet !is CommentSheet)
                    return

                commentSheet.show(requireActivity(), data, vm.getFansList().toMutableList(),commentSuccess)
            }

            override fun onPageScroll(isUpPage: Boolean) {
                // Moves one page up or down with animation; runCatching absorbs failures such as
                // the binding no longer being available.
                runCatching {
                    val currentItem = bind.vpShort.currentItem
                    if (isUpPage)
                        bind.vpShort.setCurrentItem(currentItem - 1, true)
                    else
                        bind.vpShort.setCurrentItem(currentItem + 1, true)
                }
            }

            override fun isLogin(isIntent2Login: Boolean): Boolean {
                return vm.isLogin(isIntent2Login)
            }

            override fun onPageNextVideo() {
                scrollViewPagerDown()
            }

        },this, this)
        // Registers the adapter as a state listener, so it gets the fragment's UI state changes.
        addStateListener(pageAdapter)
        delegateInitBottomNavFragment(this, true,false, this)

    }

    override fun onObserver() {
        if (activity is IDelegateCommentSheet<*>) {
            (activity as IDelegateCommentSheet<*>).getCommentSheet().isShow.observe(this){
                bind.vpShort.isUserInputEnabled = !it
            }
        }

        vm.getVideoSource(VideoType.values()[arg.type])
            .observe(this){
                val videoData = it?.getData()
                if(videoData != null){
                    // An empty list shows the category empty view at once, then re-evaluates after
                    // 800 ms; the no-data view only stays visible for a logged-in FOLLOW feed
                    // whose adapter is still empty.
                    if(videoData.list.isEmpty()){
                        //需要刷新列表（延迟显示空视图）
                        bind.emptyView.rvEmptyNoData.postDelayed({
                            runCatching {
                                bind.emptyView.rvEmptyNoData.visibility =
                                    if (vm.isLogin() && VideoType.FOLLOW == VideoType.values()[arg.type]) {
                                        // 关注登录才显示
                                        if (pageAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                                    } else {
                                        View.GONE
                                    }
                            }
                        }, 800)
                        showEmptyView()
                        //空数据
                    }else{
                        // An emission whose updateTime matches the adapter's last applied one is
                        // ignored.
                        if(pageAdapter.updateTime == videoData.updateTime){
                            Log.e(TAG, "onObserver: same update time.")
                            return@observe
                        }
                        if(pageAdapter.list.isNotEmpty()){
                            // The same videos with no pending load more means there is nothing
                            // new to apply.
                            if(pageAdapter.list.size == videoData.list.size 
                                && pageAdapter.list == videoData.list.filterIsInstance<FutureVideoData>()
                                && !videoData.hasLoadMore)
                                return@observe
                        }
                        
                        // Appending only happens when the adapter already has items; the flag and
                        // loadMoreList are cleared on the shared data object so a later emission
                        // does not append the same items again.
                        if(pageAdapter.list.isNotEmpty()
                           && videoData.hasLoadMore){
                            pageAdapter.loadMoreVideoData(videoData.loadMoreList.filterIsInstance<FutureVideoData>().toMutableList(), videoData.updateTime)
                            //重置数据
                            videoData.hasLoadMore = false
                            videoData.loadMoreList.clear()
                        }else{
                            val list = videoData.list.filterIsInstance<FutureVideoData>().toMutableList()
                            // Inside VideoPlayActivity an empty filtered list closes the activity
                            // rather than showing an empty pager.
                            if(requireActivity() is VideoPlayActivity && list.isEmpty()){
                                requireActivity().finish()
                                return@observe
                            }
                            // The page callback is removed during the swap so page selections
                            // caused by replacing the data neither trigger load-more nor overwrite
                            // currentPlayPage.
                            bind.vpShort.unregisterOnPageChangeCallback(pageChangeListener)
                            pageAdapter.refreshVideoData(list,videoData.updateTime)
                            bind.vpShort.registerOnPageChangeCallback(pageChangeListener)
                            bind.groupLogin.visibility = View.GONE
                            bind.emptyView.rvEmptyNoData.visibility = if(pageAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                }else{
                    Log.e(TAG, "onObserver: type = ${VideoType.values()[arg.type]} video data is null.")
                }
            }
    }

    override fun onUiState(state: MediaPageState) {
        // IntentLogin opens the login screen, ShowViewInfo sets both info views, DeleteSuccess
        // runs deleteVideo, and ShareSuccess shows a toast.
        when (state) {
            MediaPageState.IntentLogin -> {
                loginLauncher.launcher()
            }
            is MediaPageState.ShowViewInfo -> {
                showInfoView(state.isShowLoginView, state.isShowEmptyDataView)
            }
            MediaPageState.DeleteSuccess -> {
                deleteVideo()
            }
            MediaPageState.ShareSuccess -> {
                FosToast.showBlue(getString(com.daltavia.future.resource.R.string.fos_res_video_10))
            }
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.btnNotLogin.setOnClickListener {
            vm.isLogin(true)
        }

        // Keeps one page prepared on each side of the current one.
        bind.vpShort.offscreenPageLimit = 1
        bind.vpShort.adapter = pageAdapter

        // The data source check is dispatched only after the adapter is attached, so results have
        // a pager to go into.
        vm.dispatchEvent(MediaPageEvent.CheckDataSource)

        showEmptyView()
    }

    override fun onUiReady() {
        vm.fetchFans(FansType.ALL)
        // isLogin(false) checks the state without opening the login screen.
        pageAdapter.isLogin = vm.isLogin(false)
        val videoType = vm.videoType.value?.getData() ?: return
        // A logged-out FOLLOW feed shows the login group, hides the no-data view and empties the
        // adapter with updateTime 0, then stops.
        if(!vm.isLogin(false)){
            if(videoType == VideoType.FOLLOW){
                bind.groupLogin.visibility = View.VISIBLE
                bind.emptyView.rvEmptyNoData.visibility = View.GONE
                pageAdapter.refreshVideoData(mutableListOf(),0)
                return
            }
        }
        // When the other user is flagged as blocked, their videos are passed to the repository's
        // blockVideo for this feed type; only otherwise is the saved page restored.
        if(FosServiceFactory.instance.getFosFutureHomeService().getOtherIsBlock()){
            vm.fosVideoRepository.blockVideo(FosServiceFactory.instance.getFosFutureHomeService().getOtherUserId(),VideoType.values()[arg.type])
        }else{
            // After 200 ms, and only if still visible, jumps without animation to currentPlayPage
            // when the pager is on another page.
            bind.vpShort.postDelayed({
                runCatching {
                    if (isVisible && bind.vpShort.currentItem != vm.currentPlayPage){
                        bind.vpShort.setCurrentItem(vm.currentPlayPage,false)
                    }
                }
            },200)
        }
    }

    override fun onUiPause() {
        // Clears isLoading on the current source's data and dismisses the presentation while
        // paused.
        vm.videoType.value?.getData()?.let {
            vm.getVideoSource(it).value?.getData()?.apply {
                isLoading = false
            }
        }
        vm.dismissPresentation()
    }

    override fun onUiDestroy() {
        // Detaching the adapter is wrapped in runCatching; the page callback is then removed.
        runCatching {
            bind.vpShort.adapter = null
        }
        bind.vpShort.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onNetworkChange(networkType: NetworkState) {
        //是否需要获取数据源
        var isUnNullOrFollow: Boolean =
            !networkType.hasNetwork() or !isVisible or
                    !vm.getVideoSource(VideoType.values()[arg.type]).value?.getData()?.list.isNullOrEmpty() or
                    !vm.isLogin(false)

        // Only a FOLLOW feed is skipped when offline, hidden, already filled or logged out; every
        // other feed refetches on each network change.
        if (isUnNullOrFollow && vm.videoType.value?.getData() == VideoType.FOLLOW)
            return

        vm.dispatchEvent(MediaPageEvent.FetchSource(true))
    }

    private fun showInfoView(isLoginViewShow: Boolean, isEmptyDataShow: Boolean) {
        bind.groupLogin.visibility = if (isLoginViewShow) View.VISIBLE else View.GONE
        bind.emptyView.rvEmptyNoData.visibility = if (isEmptyDataShow) View.VISIBLE else View.GONE
    }

    /**
     * 模拟删除
     */
    private fun deleteVideo() {
        FosToast.showBlue(getString(com.daltavia.future.resource.R.string.fos_res_delete_video_success))
        // With one item or none left in the adapter, the hosting activity is closed.
        if (pageAdapter.itemCount <= 1) {
            requireActivity().finish()
        }
    }

    private fun scrollViewPagerDown() {
        runCatching {
            // Does nothing on the last page; for example, with 5 items and currentItem 4, 4 >= 4
            // returns.
            if (bind.vpShort == null || bind.vpShort.adapter == null || bind.vpShort.currentItem >= bind.vpShort.adapter!!.itemCount - 1) return
            // Waits 150 ms off the main thread, then advances one page with animation on the main
            // thread.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(150)
                withContext(Dispatchers.Main) {
                    bind.vpShort.setCurrentItem(bind.vpShort.currentItem + 1, true)
                }
            }
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // The load-more check runs on every selection, before the scroll state is considered.
            checkLoadMore(position)

            // currentPlayPage is only updated when the last reported scroll state was SETTLING.
            if(!isStopScroll) return
            vm.currentPlayPage = position
        }


        private var triggerTime = 0L

        private fun checkLoadMore(position: Int){
            // Returns if fewer than DELAY_LOAD_MORE milliseconds have passed since triggerTime.
            if(System.currentTimeMillis() - triggerTime < DELAY_LOAD_MORE)
                return
            if(!isFragmentAttached()) {
                Log.e(TAG, "onUiCreate: fragment no attached")
                return
            }
            // A SINGLE feed never loads more.
            if(vm.videoType.value?.getData() == VideoType.SINGLE) {
                Log.e(TAG, "onUiCreate: type is single")
                return
            }
            // Load-more starts in the last COUNT_LOAD_MORE pages; with 10 items, positions 0 to 6
            // return here and positions 7 to 9 continue.
            if (pageAdapter.list.size - COUNT_LOAD_MORE > position)
                return
            vm.videoType.value?.getData()?.let {
                //log in and follow
                if (!vm.isLogin(false) && it == VideoType.FOLLOW)
                    return@let

                // FetchSource(false) is used here, while onNetworkChange sends FetchSource(true).
                vm.dispatchEvent(MediaPageEvent.FetchSource(false))
            }
        }

        private var isStopScroll = false

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Set on every scroll state change, so it is true only while the pager is settling.
            isStopScroll = state == ViewPager2.SCROLL_STATE_SETTLING
        }

    }

    companion object{
        private const val TAG = "MediaPageFragment"

        /**
         * Number of trailing pages that trigger a load-more request.
         */
        private const val COUNT_LOAD_MORE = 3
        private const val DELAY_LOAD_MORE = 2500L

        /**
         * position defaults to -1.
         */
        fun newInstance(type: VideoType,position: Int = -1): MediaPageFragment {
            return MediaPageFragment().apply {
                arguments = buildArg(type,position)
            }
        }
        fun buildArg(type: VideoType,position: Int) : Bundle{
            // The type travels as its ordinal and is turned back into a VideoType by indexing
            // values().
            return MediaPageFragmentArgs(type.ordinal,position).toBundle()
        }
    }

    private fun isReadyPlay() = isVisible && isResumed

    // Gives callers the adapter as IDelegatePageAdapter.
    fun getDelegatePage(): IDelegatePageAdapter {
        return pageAdapter
    }

    private fun showEmptyView() {
        // Only these four category feeds show the no-data view here; for other types the call
        // leaves visibility unchanged.
        if (VideoType.FOOD == VideoType.values()[arg.type]
            || VideoType.FITNESS == VideoType.values()[arg.type]
            || VideoType.CHINESE_MOXIBUSTION == VideoType.values()[arg.type]
            || VideoType.STUDY == VideoType.values()[arg.type]
        ) {
            bind.emptyView.rvEmptyNoData.visibility = View.VISIBLE
        }
    }

}
