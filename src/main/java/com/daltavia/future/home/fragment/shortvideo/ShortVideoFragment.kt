/*
 * Shows a vertically paged feed of short videos for the first VideoType entry, using a ViewPager2
 * backed by ShortVideoAdapter2 and driven by the view model's video source LiveData. onUiCreate
 * wires the adapter callbacks and the load-more hook, then calls checkFetchSource to request the
 * first page. onObserver diffs each new source value against the adapter and either ignores it,
 * appends it or replaces the list. Login, network recovery and glass (external display) connection
 * feed back into fetching and holder state. onUiReady and onUiPause pair the presentation listener
 * and playback; onUiDestroy releases the adapter.
 */
package com.daltavia.future.home.fragment.shortvideo

import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.daltavia.component.delegate.comment_sheet.IDelegateCommentSheet
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.component.launcher.LoginLauncher
import com.daltavia.component.repository.future.PresentationRepository
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.repository.future.video.FosVideoRepository
import com.daltavia.future.home.activity.VideoPlayActivity
import com.daltavia.future.home.databinding.FosFutureFragmentShortVideoBinding
import com.daltavia.future.home.fragment.report.ReportActivity
import com.daltavia.future.home.fragment.share.FutureShareFragmentArgs
import com.daltavia.future.home.fragment.share.ShareActivity
import com.daltavia.future.home.holder.FosVideoHolder
import com.daltavia.future.home.pop.DownloadPop
import com.daltavia.future.home.pop.SharePop
import com.daltavia.future.home.pop.ShortTitlePop
import com.daltavia.future.home.view.CommentSheet
import com.daltavia.future.home.view.ShortVideoView
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.DelegateNetworkClientImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkClient
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.module.presentation.OnFosPresentationListener
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.data.video.GetFansListData
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import com.daltavia.future.home.R as FutureNavigationResR
import com.daltavia.future.resource.R as FutureResR

@Deprecated("使用 MediaPageFragment")
class ShortVideoFragment :
    FosDelegateFlowFragment<FosFutureFragmentShortVideoBinding, ShortVideoState, ShortVideoViewModel>(),
    IDelegateNetworkClient by DelegateNetworkClientImpl(),
    IDelegateNetworkListener {

    companion object {
        private const val TAG = "ShortVideoFragment"
    }

    /**
     * Kept so onUiPause and onUiDestroy can dismiss the title pop shown by showTitleExpandPop;
     * null until that method first runs.
     */
    private var titlePop: ShortTitlePop? = null
    override val vm: ShortVideoViewModel by viewModel()
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    private val fosVideoRepository: FosVideoRepository by KoinJavaComponent.inject(FosVideoRepository::class.java)
    /**
     * Initialised in onDelegate; a successful login result re-runs checkFetchSource.
     */
    private val loginLauncher = LoginLauncher()

    private val shortVideoAdapter2 = ShortVideoAdapter2()

    /**
     * Reports a page selection only while the pager is settling after a scroll, updating both
     * vm.currentPlayPage and the adapter's current page.
     */
    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        private var isStopScroll: Boolean = false
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // isStopScroll is true only in SCROLL_STATE_SETTLING, so a selection that never passes
            // through settling is ignored here; onUiReady calls setCurrentPage itself after its
            // own jump.
            if (!isStopScroll) return
            Log.d(TAG, "onPageSelected: position = $position")
            vm.currentPlayPage = position
            shortVideoAdapter2.setCurrentPage(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            isStopScroll = state == ViewPager2.SCROLL_STATE_SETTLING
        }
    }

    /**
     * Mirrors external display connection into vm.isConnectGlass, which onObserver pushes to the
     * holders: any display listed counts as connected, an add sets true and a remove sets false.
     */
    private val displayListener = object : OnFosPresentationListener {
        override fun onDisplayChange(displayId: Int) {
            super.onDisplayChange(displayId)
        }

        override fun onDisplayStatus(displays: MutableList<Display>) {
            vm.isConnectGlass.value = displays.isNotEmpty()
        }

        override fun onDisplayAdd(displayId: Int) {
            super.onDisplayAdd(displayId)
            vm.isConnectGlass.value = true
        }

        override fun onDisplayRemove(displayId: Int) {
            super.onDisplayRemove(displayId)
            vm.isConnectGlass.value = false
        }

    }

    override fun onDelegate(savedInstanceState: Bundle?) {
        // The network delegate is wired only when the host activity implements IDelegateNetwork;
        // otherwise onNetworkChange is never driven through it.
        if (activity is IDelegateNetwork) {
            delegateInitNetworkClient(activity as IDelegateNetwork, this, this)
        }
        loginLauncher.init(this, this)
        loginLauncher.setListener(object : LoginLauncher.OnLoginResultListener {
            override fun onLoginResult(loginResult: Boolean, requestCode: Int) {
                if (loginResult) {
                    checkFetchSource()
                }
            }
        })
    }

    override fun onHandleEffect(effect: UiEffect) {
        // A VideoFailureEffect shows a black centred dialog whose confirm button finishes the host
        // activity; any other effect is only logged.
        if (effect is VideoFailureEffect) {
            FosDialog.Builder(requireActivity() as AppCompatActivity)
                .setBackGroudColor(FosDialog.Color.BLACK)
                .setMessage(effect.getString())
                .setGravity(Gravity.CENTER)
                .setPositiveButton(getString(FutureResR.string.fos_res_sure), object : IDialog.OnClickListener {
                    override fun onClick(dialog: IDialog) {
                        requireActivity().finish()
                    }

                }).show()
        } else {
            Log.e(TAG, "onHandleEffect: 尚未处里 effect = $effect")
        }
    }

    override fun onObserver() {
        // While the activity's comment sheet is showing, swiping between videos is disabled, and
        // it is re-enabled when the sheet hides.
        if (activity is IDelegateCommentSheet<*>) {
            (activity as IDelegateCommentSheet<*>).getCommentSheet().isShow.observe(this) {
                bind.vpShort.isUserInputEnabled = !it
            }
        }
        vm.isConnectGlass.observe(this) {
            shortVideoAdapter2.refreshHolderGlassState(it ?: false)
        }
        // Decides how a new source value reaches the adapter. The checks run in order: same
        // updateTime is ignored; equal size with no more data is ignored; a non-empty adapter with
        // hasLoadMore appends; everything else replaces the list. For example, 10 shown and 10
        // received without more data is ignored, while 10 shown and 20 received with hasLoadMore
        // appends.
        vm.getVideoSource(VideoType.values()[0]).observe(this) {
            it?.data?.let { videoData ->
                if (shortVideoAdapter2.updateTime == videoData.updateTime) {
                    //当前数据未改变
                    return@observe
                }
                if (shortVideoAdapter2.list.size == videoData.list.size && !videoData.hasLoadMore) {
                    //数据长度一致且没有更多数据，不刷新
                    return@observe
                }
                if (shortVideoAdapter2.list.isNotEmpty() && videoData.hasLoadMore) {
                    //同一数据，加载更多
                    shortVideoAdapter2.loadMoreVideoData(videoData)
                    return@observe
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    // The page callback is detached while the list is replaced, so selections
                    // fired by the data swap don't overwrite vm.currentPlayPage.
                    bind.vpShort.unregisterOnPageChangeCallback(pageChangeListener)
                    shortVideoAdapter2.refreshVideoData(videoData)
                    bind.vpShort.registerOnPageChangeCallback(pageChangeListener)
                    // Inside VideoPlayActivity an empty result closes the screen instead of
                    // showing the empty view.
                    if (requireActivity() is VideoPlayActivity && shortVideoAdapter2.list.isEmpty()) {
                        requireActivity().finish()
                        return@launch
                    }
                    bind.groupLogin.visibility = View.GONE
                    bind.emptyView.rvEmptyNoData.visibility = if (shortVideoAdapter2.list.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onUiState(uiState: ShortVideoState) {
        when (uiState) {
            ShortVideoState.DeleteSuccess -> {
                deleteVideo()
            }

            ShortVideoState.ShareSuccess -> {
                FosToast.showBlue(getString(FutureResR.string.fos_res_video_10))
            }

            else -> {}
        }
    }

    /**
     * Each UI creation starts playback position tracking from the first page.
     */
    override fun onUiCreate(savedInstanceState: Bundle?) {
        vm.currentPlayPage = 0
        bind.btnNotLogin.setOnClickListener {
            isLogin(intent2Login = true)
        }
        shortVideoAdapter2.listener = object : ShortVideoAdapter2.OnShortVideoListener {
            override fun onShowCommentPop(
                data: FutureVideoData,
                commentSuccess: ((Boolean) -> Unit)
            ) {
                // Commenting and sharing both require login; when logged out, isLogin(true) starts
                // the login flow and the action is dropped.
                if (!isLogin(intent2Login = true)) return
                showCommentSheet(data, commentSuccess)
            }

            override fun onVideoShare(data: FutureVideoData) {
                if (!isLogin(intent2Login = true)) return
                showSharePop(data)
            }

            // Dismisses the activity's comment sheet if it is open and tells the caller whether it
            // was open.
            override fun initBehaviorStatus(behaviorDismiss: (Boolean) -> Unit) {
                if (activity !is IDelegateCommentSheet<*>) return
                val isShow: Boolean = (activity as IDelegateCommentSheet<*>).getCommentSheet().isShow.value ?: false
                if (isShow) {
                    (activity as IDelegateCommentSheet<*>).getCommentSheet().dismiss()
                }
                behaviorDismiss(isShow)
            }

            override fun onVideoTitleExpandPop(
                data: FutureVideoData,
                shortVideoListener: ShortVideoView.OnShortVideoListener
            ) {
                showTitleExpandPop(data, shortVideoListener)
            }
        }
        shortVideoAdapter2.holderExtends = object : FosVideoHolder.FosVideoHolderExtends {
            override val videoType: VideoType get() {
                return vm.videoType.value?.getData() ?: VideoType.NONE
            }

            override val glassState: Boolean get() {
                return vm.isConnectGlass.value ?: false
            }

            override val pageState: Pair<Boolean, Int>? get() =
                runCatching {
                    isReadyPlay() to bind.vpShort.currentItem
                }.getOrNull()

            override val isLogin: Boolean get() {
                return this@ShortVideoFragment.isLogin(intent2Login = false)
            }
        }
        // Load-more is skipped when the fragment is detached or the type is SINGLE. Otherwise it
        // fetches with isFirst = false.
        shortVideoAdapter2.loadMoreListener = setLoadMoreListener@{
            if (!isFragmentAttached()) {
                Log.e(TAG, "onUiCreate: fragment no attached")
                return@setLoadMoreListener
            }
            val videoType = vm.videoType.value?.getData()
            if (videoType == VideoType.SINGLE) {
                Log.e(TAG, "onUiCreate: type is single")
                return@setLoadMoreListener
            }
            vm.fetchVideo(isFirst = false)
        }
        // The type is stored before the adapter is attached and before checkFetchSource, which
        // returns early when vm.videoType has no data.
        val videoType = VideoType.values()[0]
        vm.videoType.value = Event<VideoType>(videoType)
        bind.vpShort.adapter = shortVideoAdapter2
        vm.bindFragmentPage(videoType, object : PresentationRepository.PresentationFragmentOperator {
            // The page counts as shown only when it is visible, resumed and has at least one
            // video; FOLLOW also needs a logged-in user. For example, a resumed FOLLOW page with 5
            // videos but no login returns false.
            override fun isPageShow(): Boolean {
                val data = vm.getVideoSource(videoType).value
                val sourceValid: Boolean = (data?.data?.list?.size ?: 0) > 0
                when (videoType) {
                    VideoType.FOLLOW -> {
                        val isLogin = isLogin(intent2Login = false)
                        if (isReadyPlay() && isLogin && sourceValid) return true
                    }

                    else -> {
                        if (isReadyPlay() && sourceValid) return true
                    }
                }
                return false
            }
        })
        checkFetchSource()
    }

    override fun onUiReady() {
        // Registered here and removed in onUiPause, so glass state is only tracked while the UI is
        // active.
        FosServiceFactory.getInstance().receiver.addPresentationListener(displayListener)
        val isLogin = isLogin(intent2Login = false)
        if (isLogin) {
            vm.fetchFans(FansType.ALL)
        }
        val currentVideoType = vm.videoType.value?.getData() ?: return
        // A logged-out FOLLOW feed shows the login prompt and skips the page restore below.
        if (!isLogin && currentVideoType == VideoType.FOLLOW) {
            bind.groupLogin.visibility = View.VISIBLE
            bind.emptyView.rvEmptyNoData.visibility = View.GONE
            return
        }
        //other user
        if (FosServiceFactory.getInstance().fosFutureHomeService.getOtherIsBlock()) {
            fosVideoRepository.blockVideo(FosServiceFactory.getInstance().fosFutureHomeService.getOtherUserId(), VideoType.values()[0])
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // After a 200 ms wait the pager is moved back to vm.currentPlayPage without animation
            // if needed, then after another 100 ms the adapter is told to play the current page;
            // nothing happens if the fragment is no longer visible.
            delay(200L)
            val isNeedToScroll = bind.vpShort.currentItem != vm.currentPlayPage
            Log.i(TAG, "onUiReady: postDelayed isVisible = $isVisible isNeedToScroll = $isNeedToScroll")
            if (!isVisible) {
                return@launch
            }
            if (isNeedToScroll) {
                withContext(Dispatchers.Main) {
                    // Pager and adapter calls are wrapped so an exception at this point is
                    // swallowed instead of crashing the delayed task.
                    runCatching {
                        bind.vpShort.setCurrentItem(vm.currentPlayPage, false)
                    }
                }
                delay(100L)
            }

            withContext(Dispatchers.Main) {
                runCatching {
                    shortVideoAdapter2.setCurrentPage(bind.vpShort.currentItem, true)
                }
            }
        }
    }

    override fun onUIHide() {

    }

    override fun onUIShow() {

    }

    override fun onUiPause() {
        // Clears the current source's isLoading flag, then stops presentation listening, pauses
        // every holder and dismisses the presentation and the title pop.
        val currentVideoType = vm.videoType.value?.getData()
        if (currentVideoType != null) {
            val sourceEvent = vm.getVideoSource(currentVideoType).value
            sourceEvent?.data?.isLoading = false
        }
        FosServiceFactory.getInstance().receiver.removePresentationListener(displayListener)
        shortVideoAdapter2.pauseAll()
        vm.dismissPresentation()
        titlePop?.dismiss()
    }

    override fun onUiDestroy() {
        // Detaches the page callback before the adapter is released and cleared; an exception from
        // release is swallowed so clear still runs.
        bind.vpShort.unregisterOnPageChangeCallback(pageChangeListener)
        runCatching {
            shortVideoAdapter2.release()
        }
        shortVideoAdapter2.clear()
        titlePop?.dismiss()
        titlePop = null
    }

    /**
     * Ready to play means both visible and resumed; used by isPageShow and the holders' pageState.
     */
    private fun isReadyPlay(): Boolean {
        return isVisible && isResumed
    }

    // <editor-fold defaultstate="collapsed" desc="数据逻辑相关">
    /**
     * 检查加载数据
     */
    private fun checkFetchSource() {
        // Does nothing until vm.videoType holds a type; it is also re-run after a successful
        // login.
        val currentVideoType = vm.videoType.value?.getData() ?: return
        val isLogin = isLogin(intent2Login = false)
        //重置数据请求状态
        vm.getVideoSource(currentVideoType).value?.data?.isLoading = false
        // Logged-out FOLLOW shows the login group and hides the empty view instead of fetching.
        if (!isLogin && currentVideoType == VideoType.FOLLOW) {
            bind.groupLogin.visibility = View.VISIBLE
            bind.emptyView.rvEmptyNoData.visibility = View.GONE
            return
        }
        bind.groupLogin.visibility = View.GONE
        when (currentVideoType) {
            // Secondary list types are never fetched from here.
            VideoType.USER,
            VideoType.PRIVATE,
            VideoType.COLLECT,
            VideoType.LIKE,
            VideoType.HISTORY,
            VideoType.SEARCH,
            VideoType.OTHER_USER,
                -> {
                Log.i(TAG, "checkFetchSource: type = $currentVideoType 二级画面数据不进行查找")
            }

            VideoType.SINGLE -> {
                // SINGLE fetches when it has no data, or when its first item is a FutureVideoData
                // whose id differs from VideoType.SINGLE.apiParam; a first item of another type
                // triggers nothing.
                val videoDataSource = vm.getVideoSource(VideoType.SINGLE).value?.data?.list
                if (videoDataSource.isNullOrEmpty()) {//无数据加载
                    vm.fetchVideo(isFirst = true)
                    Log.i(TAG, "checkFetchSource: type = $currentVideoType 无数据资料进行查找")
                } else {//是否和跳转的数据一致
                    val firstVideo = videoDataSource[0]
                    if (firstVideo is FutureVideoData) {
                        if (firstVideo.id != VideoType.SINGLE.apiParam) {
                            vm.fetchVideo(isFirst = true)
                        } else {
                            Log.i(TAG, "checkFetchSource: type = $currentVideoType 同一数据不重新查找")
                        }
                    }
                }
            }

            // Feed types always request their first page.
            VideoType.FOLLOW,
            VideoType.SHORT,
            VideoType.FOOD,
            VideoType.CHINESE_MOXIBUSTION,
            VideoType.FITNESS,
            VideoType.STUDY,
            VideoType.THREE_D,
                -> {
                vm.fetchVideo(isFirst = true)
            }

            else -> {
                Log.i(TAG, "checkFetchSource: type = $currentVideoType 尚无匹配类型")
            }
        }
    }

    private fun deleteVideo() {
        FosToast.showBlue(getString(FutureResR.string.fos_res_delete_video_success))
        // After the success toast, the host activity is closed when the adapter holds at most one
        // video.
        if (shortVideoAdapter2.list.isEmpty() || shortVideoAdapter2.list.size == 1) {
            requireActivity().finish()
        }
    }
    // </editor-fold>

    /**
     * 登录检查
     * 可选登录
     */
    private fun isLogin(intent2Login: Boolean): Boolean {
        val isLogin = fosUserRepository.isLogin
        if (isLogin) {
            return true
        }
        if (intent2Login) {
            loginLauncher.launcher()
        }
        return false
    }

    /**
     * 展示评论相关
     */
    private fun showCommentSheet(data: FutureVideoData, commentSuccess: ((isCommentSuccess: Boolean) -> Unit)) {
        // Shown only when the activity supplies a CommentSheet instance; the fans list is passed
        // as a mutable list built from vm.getFansList().
        if (activity is IDelegateCommentSheet<*>) {
            val commentSheet: CommentSheet = (activity as IDelegateCommentSheet<*>).getCommentSheet() as? CommentSheet ?: return
            commentSheet.show(requireActivity(), data, vm.getFansList().toMutableList(), commentSuccess)
        }
    }

    /**
     * 展示分享相关
     *
     * @param data 数据
     */
    private fun showSharePop(data: FutureVideoData) {
        // Anchored to the bottom of the decor view with no offset; delete goes through the view
        // model, whose DeleteSuccess state then runs deleteVideo.
        val decorView: View = requireActivity().window.decorView
        val offset = Point(0, 0)
        val showConfig = FosPopWindow.ShowConfig(decorView, offset, Gravity.BOTTOM)
        val currentType = vm.videoType.value?.getData()
        val sharePop = SharePop(currentType, data, object : SharePop.OnSharePopListener {
            override fun onShare(data: FutureVideoData) {
                ShareActivity.start(requireContext(), data.id)
            }

            override fun onDownload(data: FutureVideoData) {
                showDownloadPop(data)
            }

            override fun onDelete(data: FutureVideoData) {
                vm.dispatchEvent(ShortVideoEvent.DeleteVideo(data))
            }

            override fun onReport(data: FutureVideoData) {
                ReportActivity.start(requireContext(), data.id)
            }
        })
        sharePop.show(requireActivity(), showConfig)
    }

    /**
     * 展示下载相关
     */
    private fun showDownloadPop(data: FutureVideoData) {
        val decorView: View = requireActivity().window.decorView
        val offset = Point(0, 0)
        val showConfig = FosPopWindow.ShowConfig(decorView, offset, Gravity.BOTTOM)
        val downloadPop = DownloadPop(data, object : DownloadPop.OnDownloadPopListener {
            override fun onShare(data: FutureVideoData, shareData: GetFansListData) {
                // Sharing to a fan is dispatched only when both the video id and the fan id are
                // non-empty; otherwise a data error toast is shown.
                if (data.id.isNotEmpty() && shareData.id.isNotEmpty()) {
                    vm.dispatchEvent(ShortVideoEvent.ShareVideo(data.id, shareData.id))
                } else {
                    FosToast.showBlue(getString(FutureResR.string.fos_res_data_error))
                }
            }

            // Both "more" actions navigate to the share fragment with the video id.
            override fun onMoreCLick(data: FutureVideoData) {
                val nav = FutureNavigationResR.id.futureShareFragment
                val bundle = FutureShareFragmentArgs(data.id).toBundle()
                findNavController().navigate(nav, bundle)
            }

            override fun onMoreFriendClick(data: FutureVideoData) {
                val nav = FutureNavigationResR.id.futureShareFragment
                val bundle = FutureShareFragmentArgs(data.id).toBundle()
                findNavController().navigate(nav, bundle)
            }

        })
        downloadPop.show(requireActivity(), showConfig)
    }

    override fun onNetworkChange(networkType: NetworkState) {
        // When the network returns, the first page is requested again only if the current list is
        // null or empty.
        if (!networkType.hasNetwork()) return
        val videoSource = vm.getVideoSource(VideoType.values()[0]).value
        if (videoSource?.data?.list.isNullOrEmpty()) {
            vm.fetchVideo(isFirst = true)
        }
    }

    private fun showTitleExpandPop(
        data: FutureVideoData,
        shortVideoListener: ShortVideoView.OnShortVideoListener
    ) {
        val activity = requireActivity()
        val decorView: View = activity.window.decorView
        val offset = Point(0, 0)
        val showConfig = FosPopWindow.ShowConfig(decorView, offset, Gravity.BOTTOM)
        // The title pop forwards follow and unfollow to the video view's listener.
        titlePop = ShortTitlePop(data, object : ShortTitlePop.OnTitlePopListener {
            override fun onAddFollow() {
                shortVideoListener.addAttention()
            }

            override fun onCancelFollow() {
                shortVideoListener.cancelAttention()
            }

        })
        titlePop!!.show(activity, showConfig)
    }

}
