/*
 * Shows one video page inside a pager and drives its player, controls and overlay. onDelegate sets
 * the page position from the arguments or the saved state and wires the page, player and
 * presentation delegates. onUiCreate then picks a player type from the video URL, binds the
 * controls and starts preparing playback: a vodId with no direct URL fetches an HLS address first,
 * and otherwise the URL is prepared directly. onUiReady and onUIShow refresh the follow status and
 * the overlay, onUiPause detaches the controller listener, and onUiDestroy clears isPrepare so the
 * next create prepares again.
 */
package com.daltavia.future.home.fragment.media_page.page

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import com.daltavia.component.delegate.comment_sheet.IDelegateCommentSheet
import com.daltavia.component.repository.future.fans.FansRepository
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.repository.future.video.FosVideoRepository
import com.daltavia.component.repository.future.video.UserVideoRepository
import com.daltavia.future.home.databinding.FosFuturePageVideoBinding
import com.daltavia.future.home.delegate.adapter.IDelegatePageAdapter
import com.daltavia.future.home.delegate.page.DelegateVideoPageImpl
import com.daltavia.future.home.delegate.page.IDelegateVideoPage
import com.daltavia.future.home.delegate.player.DelegateExoPlayer2Impl
import com.daltavia.future.home.delegate.player.IDelegateExoPlayer
import com.daltavia.future.home.delegate.player.IDelegateExoPlayerListener
import com.daltavia.future.home.exo.ExoType
import com.daltavia.future.home.fragment.media_page.MediaPageFragment
import com.daltavia.future.home.view.ShortVideoControlView
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.kit.component.delegate.presentation.DelegatePresentationClientImpl
import com.daltavia.kit.component.delegate.presentation.IDelegatePresentation
import com.daltavia.kit.component.delegate.presentation.IDelegatePresentationClient
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.network.ApiEmptyResponse
import com.daltavia.kit.network.ApiErrorResponse
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.constants.VideoType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject

class VideoPageFragment: FosDelegateFragment<FosFuturePageVideoBinding>(),
    IDelegateVideoPage by DelegateVideoPageImpl(),
    IDelegateExoPlayer by DelegateExoPlayer2Impl(),
    IDelegatePresentationClient by DelegatePresentationClientImpl(){

    companion object{
        private const val TAG = "VideoPageFragment"

        /**
         * Only the position goes into the arguments Bundle, so it survives recreation; the adapter
         * is kept in a field and is not part of the saved arguments.
         */
        fun newInstance(
            position: Int, delegatePage: IDelegatePageAdapter
        ): VideoPageFragment{
            return VideoPageFragment().also{
                it.arguments = Bundle().apply{
                    putInt("position", position)
                }
                it._delegatePage = delegatePage
            }
        }
    }
    private var _delegatePage: IDelegatePageAdapter? = null


    /**
     * Holds the latest play-URL request, so fetchHlsUrl can cancel it before starting a new one
     * and only the newest result reaches its callback.
     */
    private var getVodUrlJob: Job? = null
    private val vm by viewModel<VideoPageViewModel>()
    internal val fosUserRepository by inject<FosUserRepository>(FosUserRepository::class.java)
    private val fosVideoRepository by inject<FosVideoRepository>(FosVideoRepository::class.java)
    internal val fansRepository by inject<FansRepository>(FansRepository::class.java)

    /**
     * Read when the fragment is constructed, so this also resolves fosVideoRepository from Koin at
     * that point.
     */
    internal val userVideoRepository: UserVideoRepository = fosVideoRepository.userVideoRepository

    /**
     * prepareVideoId compares against this together with isPrepare to skip preparing the same
     * vodId a second time.
     */
    private var currentTarget: String = ""

    override fun onDelegate(savedInstanceState: Bundle?) {
        // On a fresh start the position comes from newInstance's arguments, or -1 if there are
        // none; after recreation it comes from the key that onSaveInstanceState writes.
        if (savedInstanceState == null){
            vm.position = arguments?.getInt("position")?: -1
        }else{
            vm.position = savedInstanceState.getInt("position")
        }

        // The page delegate is set up only when the parent is a MediaPageFragment; under any other
        // parent this step is skipped.
        if (parentFragment is MediaPageFragment){
            delegateInitVideoPage(vm.position, (parentFragment as MediaPageFragment).getDelegatePage(), this)
        }

        delegateInitExoPlayer(this@VideoPageFragment, object : IDelegateExoPlayerListener {
            override val playView: PlayerView get() = {
                bind.playView
            }()

            override val playViewContent: FrameLayout get() {
                throw RuntimeException("DelegateExoPlayer2Impl 才使用")
            }

            // Reading data or the binding may throw before the page is ready, so these getters
            // return null instead of passing the error to the player delegate.
            override val videoData: FutureVideoData? get() {
                return try {
                    data
                }catch (e: Throwable){
                    null
                }
            }

            override val mediaControllerView: ShortVideoControlView? get() {
                return try {
                    bind.shortControllerView
                }catch (e: Throwable){
                    null
                }
            }

            override val holderPosition: Int get() = position

            override fun playNextVideo() {
                delegatePage.playNextVideo()
            }

            override fun isHolderCanPlay(): Boolean {
                return delegatePage.isPageReady(position)
            }

            override fun isLogin(): Boolean {
                return delegatePage.isLogin
            }

            override fun getVideoType(): VideoType {
                return delegatePage.videoType
            }

            // Only a switch to playing acts here: it builds the window surface from the current
            // player's view, and a pause returns at once.
            override fun onMediaPlayStateChange(isPlaying: Boolean) {
                if (!isPlaying){
                    return
                }
                delegateGetPlayer()?.getPlayerView()?.let { delegateCreateWindowSurface(it) }
            }
        }).let {
            // The presentation client is set up only when the host activity implements
            // IDelegatePresentation; otherwise it logs and skips that setup.
            activity.run {
                if (!(this is IDelegatePresentation)){
                    Log.e(TAG, "onDelegate: attached activity is not IDelegatePresentation.")
                    return@let
                }
                delegateInitPresentationClient(this, this@VideoPageFragment)
            }
        }
    }

    override fun onObserver() {
        // The overlay changes only while the fragment is visible and the state is non-null;
        // renderGlass gets true when displayList has at least one entry.
        getPresentationState().observe(this){
            if (!isVisible){
                return@observe
            }
            it ?: return@observe
            bind.shortView.renderGlass(it.displayList.isNotEmpty())
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // If the page data can't be read yet, UI setup stops here and no player is created.
        val item = try {
            data
        }catch (e: Throwable){
            null
        }?: return
        delegateSetPageViewGenericMotionListener(bind.root)

        // A URL containing ".mp4" gets an ExoType.URL player; a null URL or any other format, such
        // as an m3u8 stream, gets ExoType.H264.
        if (item.videoUrl?.contains(".mp4") == true){

            delegateCreatePlayer(requireContext(), bind.playView, ExoType.URL)

        }else{

            delegateCreatePlayer(requireContext(), bind.playView, ExoType.H264)

        }

        bind.shortView.listener = shortViewListener

        bind.tvStatus.setOnClickListener {
            shortViewListener.onVideoStateChange()
        }
        //播放的主要控制器
        bind.shortControllerView.getExoPlayer = setGetExoPlayer@{
            try {
                delegateGetPlayer()?.getPlayer()
            }catch (e: Throwable){
                null
            }
        }
        // Owner views (USER and PRIVATE) show the personal group with the publish state and view
        // count, and every other type hides that group.
        when (delegatePage.videoType){
            VideoType.USER, VideoType.PRIVATE -> {
                if (bind.groupSpaceFeaturePersonal.visibility != View.VISIBLE) {
                    bind.groupSpaceFeaturePersonal.visibility = View.VISIBLE
                }
                //获取自己视频的状态
                bind.tvStatus.text =
                    if (item.isPublic) getString(R.string.fos_res_video_release5)
                    else getString(R.string.fos_res_video_user7)

                //播放次数。。。
                bind.tvNum.text =
                    "${item.numViews}${getString(R.string.fos_res_view)}"
            }
            else ->{
                if (bind.groupSpaceFeaturePersonal.visibility == View.VISIBLE) {
                    bind.groupSpaceFeaturePersonal.visibility = View.GONE
                }
            }
        }

        // prepareVideoId returns false only when vodId is null or empty; in that case the direct
        // videoUrl is prepared with a null id, or an error is logged when there is no URL either.
        if (!prepareVideoId(item.vodId)){
            if (!item.videoUrl.isNullOrEmpty() ){
                isPrepare = true
                delegateExoPrepare(
                    item.videoUrl!!,
                    null
                )
            }else{
                Log.e(TAG, "onShortMediaCreateToPrepare: 无播放地址")
            }
        }
    }

    private val shortViewListener = VideoPageShortViewListener(this)


    /**
     * The saved position is copied from the arguments, not from vm.position.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        arguments?.let {
            outState.putInt("position", it.getInt("position"))
        }
    }


    private val shortVideoControlViewListener = object : ShortVideoControlView.OnShortVideoControllerListener{
        override fun onControllerViewShowMore(isShowMore: Boolean) {
            bind.shortView.visibility = if (isShowMore) View.GONE else View.VISIBLE
        }

        // Both the page's delegateLogin(false) check and the repository login must pass before
        // browserVideoTask runs on the IO dispatcher.
        override fun browserVideo() {
            if (delegatePage.delegateLogin(false) == false) return
            if (!fosUserRepository.isLogin()){
                return
            }
            lifecycleScope.launch(Dispatchers.IO) {
                browserVideoTask(this@VideoPageFragment)
            }
        }

        /**
         * 双击收藏事件
         */
        override fun onDoubleClickLike() {
            //请勿重复收藏
            if(data.isLike) return
            //正在请求处理中 不请求服务
            if(bind.shortControllerView.isCallLikeApi)  return
            // Reached only when the video is not liked yet and no like request is already running.
            shortViewListener.onLike()
        }

        // Reads isShow from the host's comment sheet (false if it is not a Boolean); when the
        // sheet is showing it is dismissed, and the callback gets true.
        override fun initBehaviorStatus(behaviorDismiss: (Boolean) -> Unit) {
            if (activity !is IDelegateCommentSheet<*>){
                return
            }
            val dismiss = (activity as IDelegateCommentSheet<*>).getCommentSheet().isShow.value as? Boolean ?: false
            if (dismiss) (activity as IDelegateCommentSheet<*>).getCommentSheet().dismiss()
            behaviorDismiss(dismiss)
        }
    }

    override fun onUiReady() {
        attentionStatus()
        bind.shortView.renderUI(data, fosUserRepository.isSelf(data.userId), delegatePage.videoType)
        // The listener is attached here and removed in onUiPause, so controller events reach this
        // fragment only between ready and pause.
        bind.shortControllerView.listener = this@VideoPageFragment.shortVideoControlViewListener
    }

    override fun onUiPause() {
        bind.shortControllerView.listener = null
        //暂停的时候销毁声音窗口。
        bind.shortView.release()
    }

    override fun onUiDestroy() {
        bind.shortView.listener = null

        try {
            bind.shortControllerView.getExoPlayer = null
        }catch (e: Throwable){
        }

        //丢失播放器所有权。
        isPrepare = false
    }

    /**
     * Returns true when a prepare started or is already under way for this vodId. Without a direct
     * URL the player is prepared later, after fetchHlsUrl calls PrepareVideoIdCallback on the main
     * thread.
     */
    private fun prepareVideoId(vodId: String?): Boolean {
        if (vodId.isNullOrEmpty()){
            return false
        }
        if (vodId == currentTarget && isPrepare){
            return true
        }
        // isPrepare is set before the fetch starts, so a second call with the same target during
        // the request returns early.
        isPrepare = true
        if (data.videoUrl.isNullOrEmpty()){
            fetchHlsUrl(vodId, PrepareVideoIdCallback(vodId, this))
        }else{
            delegateExoPrepare(
                data.videoUrl!!,
                vodId
            )
        }
        return true
    }

    private fun fetchHlsUrl(vodId: String, callback: (String?) -> Unit){
        try {
            getVodUrlJob?.cancel()
        }catch (e: Throwable){
        }
        // The request runs on IO and takes the last value the flow emits; error and empty
        // responses both give null to the callback.
        getVodUrlJob = lifecycleScope.launch(Dispatchers.IO) {
            val playUrl = when (val response = fosVideoRepository.getVodPlayUrl(vodId,"m3u8").last()) {
                is ApiErrorResponse -> {
                    Log.e(TAG, "onUiCreate: ", response.throwable)
                    null
                }
                is ApiEmptyResponse -> {
                    Log.i(TAG, "onUiCreate: play url is empty")
                    null
                }
                is ApiSuccessResponse -> {
                    var vodPlayURL: String? = ""
                    // Take the first address, but prefer the "AUTO" definition when present
                    response.body.data?.playInfoList?.let { infoList ->
                        for (info in infoList) {
                            if (vodPlayURL.isNullOrEmpty()) {
                                vodPlayURL = info.playURL
                            } else if (info.definition.equals("AUTO", true)) {
                                vodPlayURL = info.playURL
                                break
                            }
                        }
                    }
                    vodPlayURL
                }
            }
            // The callback always runs on the main thread, whichever response came back.
            withContext(Dispatchers.Main){
                callback(playUrl)
            }
        }
    }

    override fun onUIShow() {
        attentionStatus()
        bind.shortView.renderUI(data, fosUserRepository.isSelf(data.userId), delegatePage.videoType)
    }
    override fun onUIHide() {
    }


    /**
     * 判断视频是否审核通过
     * @return true  审核通过 false 审核中或审核未通过
     */
    fun isVideoApprove(): Boolean {
        // Status 0 shows the auditing toast and 2 shows the not-passed toast, and both return
        // false; any other value, such as 1, counts as approved.
        when (data.approveStatus) {
            0 -> {
                FosToast.showBlue(R.string.fos_res_auditing)
                return false
            }
            2 -> {
                FosToast.showBlue(R.string.fos_res_auditing_no_pass)
                return false
            }
            else -> {
                //审批通过
                return true
            }
        }
    }

    /**
     * These three helpers log only when the page's videoType equals the given type, so they trace
     * a single page kind.
     */
    private fun logTypeI(function: String, message: String, type: VideoType){
        if (delegatePage.videoType != type){
            return
        }
        Log.i(TAG, "$function: $message")
    }

    private fun logTypeD(function: String, message: String, type: VideoType){
        if (delegatePage.videoType != type){
            return
        }
        Log.d(TAG, "$function: $message")
    }

    private fun logTypeE(function: String, message: String, type: VideoType, e: Throwable? = null){
        if (delegatePage.videoType != type){
            return
        }
        Log.e(TAG, "$function: $message", e)
    }

    /**
     * 条件关注状态
     */
     fun attentionStatus() {
        // fetchFollow is started first, but the checks below read whatever followList already
        // holds. An empty list clears isAttention, and a null list leaves it unchanged.
        vm.fetchFollow()
        if (fansRepository.followList.value?.getData()?.size == 0) {
            //没有关注任何人
            data.isAttention = false
            return
        }
        fansRepository.followList.value?.getData()
            ?.let { followList ->
                var attention = false
                // The video counts as followed when any entry's id equals data.userId; for
                // example, with followed ids [7, 12] and userId 12, isAttention becomes true.
                followList.forEach {
                    if (data.userId == it.id) {
                        attention = true
                    }
                }
                //刷新视频列表视频的关注状态
                data.isAttention = attention
            }
    }
}
