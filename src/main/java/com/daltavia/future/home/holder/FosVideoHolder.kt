/*
 * Binds one short-video item in a paged list: it renders the author, counters and, for user or
 * private feeds, the public/private status and view count, and wires the control and short views
 * to like, collect, follow, comment, share and publish actions that run as launched repository
 * calls. Playback goes through the shared ShortVideoPlayerRepository, and onCreate installs this
 * holder's playerOperator into it. onShortPageSelect plays or pauses depending on whether the page
 * is on top and its selected position is this holder's. onShortMediaCreateToPrepare prepares by
 * vodId, fetching an HLS url when none is stored, or else by a direct url. isPrepare and
 * currentTarget remember the prepared vodId so a repeat call only resumes, and onShortMediaRelease
 * clears isPrepare.
 */
package com.daltavia.future.home.holder

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.media3.ui.PlayerView
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.repository.future.fans.FansRepository
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.repository.future.video.FosVideoRepository
import com.daltavia.future.home.databinding.FosFutureFragmentShortVideoItem2Binding
import com.daltavia.future.home.fragment.shortvideo.IFosShortMedia
import com.daltavia.future.home.fragment.shortvideo.ShortVideoAdapter2
import com.daltavia.future.home.repository.ShortVideoPlayerRepository
import com.daltavia.future.home.view.ShortVideoControlView
import com.daltavia.future.home.view.ShortVideoView
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.network.ApiEmptyResponse
import com.daltavia.kit.network.ApiErrorResponse
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.result.video.SingleVideoDataResult
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.last
import org.koin.java.KoinJavaComponent

class FosVideoHolder(val bind: FosFutureFragmentShortVideoItem2Binding) :
    FosHolder(bind), ShortVideoView.OnShortVideoListener, IFosShortMedia {

    /**
     * Supplied by the list owner so the holder can ask about page visibility, login, glass display
     * and feed type without holding a page reference.
     */
    interface FosVideoHolderExtends {
        /**
         * 当前holder所属页面的状态信息
         * first：true=当前holder所属页面未最上层页面（可以播放
         * first：false=当前holder所属页面处于堆栈底层（暂停播放
         *
         * second:当前holder所在路由列表的哪个位置（下标
         */
        val pageState: Pair<Boolean, Int>?

        /**
         * 登陆接口
         *
         * @return 是否已经登陆了
         */
        val isLogin: Boolean

        /**
         * FOS眼镜页面状态
         *
         * @return 是否展示FOS眼镜
         */
        val glassState: Boolean

        val videoType: VideoType
    }

    /**
     * 当前的视频holder信息
     */
    lateinit var holderExtends: FosVideoHolderExtends

    /**
     * Called from onShortPageSelect when the shared player has no underlying player yet, handing
     * this holder back so the owner can set up its media.
     */
    lateinit var addFosMedia: (FosVideoHolder) -> Unit

    private val shortVideoPlayerRepository: ShortVideoPlayerRepository by KoinJavaComponent.inject<ShortVideoPlayerRepository>(
        ShortVideoPlayerRepository::class.java
    )
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject<FosUserRepository>(
        FosUserRepository::class.java
    )
    private val fosVideoRepository: FosVideoRepository by KoinJavaComponent.inject<FosVideoRepository>(
        FosVideoRepository::class.java
    )
    /**
     * Read once at construction, so fosVideoRepository is resolved as soon as the holder is
     * created rather than on first use.
     */
    private val userVideoRepository = fosVideoRepository.userVideoRepository
    private val fansRepository: FansRepository by KoinJavaComponent.inject<FansRepository>(
        FansRepository::class.java
    )

    /**
     * vodId last handed to the player; together with isPrepare it lets prepareVideoId skip
     * re-preparing the same video.
     */
    private var currentTarget = ""

    @Volatile
    var isPrepare = false
    var isFirstCreate = true

    private var getVodUrlJob: Job? = null
    /**
     * Keeps checkVideoInfo from starting a second request while one is running; it is reset on
     * both error and completion.
     */
    private var isCheckInfo = false

    // 读取holder绑定的视频数据，未绑定时抛出异常
    val data: FutureVideoData by object : Lazy<FutureVideoData> {
        override val value: FutureVideoData
            get() = runCatching {
                if (_data == null) Any() as FutureVideoData else _data as FutureVideoData
            }.getOrNull()!!

        override fun isInitialized(): Boolean = _data != null
    }

    lateinit var listener: ShortVideoAdapter2.OnShortVideoListener

    /**
     * The shared player repository reads this holder's container, data, controller and page state
     * through this object once onCreate installs it.
     */
    private val playerOperator = object : ShortVideoPlayerRepository.PlayerOperator {
        override val playView: PlayerView get() {
            TODO("Not yet implemented")
        }

        override val playViewContent: FrameLayout get() {
            return bind.videoFrameContent
        }

        // runCatching turns the exception from an unbound data into null for the repository.
        override val videoData: FutureVideoData? get() {
            return runCatching { data }.getOrNull()
        }

        override val mediaControllerView: ShortVideoControlView? get() {
            return runCatching { bind.shortControllerView }.getOrNull()
        }

        // Only the switch to playing matters; at that point the repository's current PlayerView is
        // handed to createWindowSurface.
        override fun onMediaPlayStateChange(isPlaying: Boolean) {
            if (isPlaying.not()) return

            shortVideoPlayerRepository.exoModel?.getPlayerView()?.let {
                shortVideoPlayerRepository.createWindowSurface(it)
            }
        }

        override val holderPosition: Int get() {
            return this@FosVideoHolder.holderPosition
        }

        override fun isLogin(): Boolean? {
            return this@FosVideoHolder.holderExtends.isLogin
        }

        override fun isHolderCanPlay(): Boolean? {
            val pageState =
                this@FosVideoHolder.holderExtends.pageState ?: (false to -1)

            // A missing pageState counts as (false, -1), so playback is refused. Example:
            // pageState (true, 3) with holderPosition 3 gives true, while (true, 2) gives false.
            return pageState.first && pageState.second == this@FosVideoHolder.holderPosition
        }

        override fun getVideoType(): VideoType {
            return this@FosVideoHolder.holderExtends.videoType
        }
    }

    override fun onCreate() {
        // Installed before the controller and view listeners, so the player repository talks to
        // the holder that was created most recently.
        shortVideoPlayerRepository.operator = playerOperator
        // The lambda runs onBrowserVideo, which records a browse only for logged-in users.
        bind.shortControllerView.initVideoType(holderExtends.videoType) {
            onBrowserVideo()
        }
        bind.shortControllerView.listener = object: ShortVideoControlView.OnShortVideoControllerListener{
            override fun onDoubleClickLike() {
                // A double-click only ever likes: it does nothing when the video is already liked
                // or a like request is still in flight, tracked by isCallLikeApi, which onLike
                // sets and its callbacks clear.
                if (data.isLike) {
                    return
                }

                if (bind.shortControllerView.isCallLikeApi) {
                    return
                }
                onLike()
            }

            override fun onControllerViewShowMore(isShowMore: Boolean) {
                // The short view is hidden while the controller shows its expanded content and
                // restored when it collapses.
                bind.shortView.visibility = if(isShowMore) View.GONE else View.VISIBLE
            }

            override fun initBehaviorStatus(behaviorDismiss: (result: Boolean) -> Unit) {
                listener.initBehaviorStatus{
                    behaviorDismiss(it)
                }
            }

            override fun browserVideo() {
            }
        }
        bind.shortView.listener = this

        // Tapping the status toggles public/private; onVideoStateChange ignores taps from anyone
        // but the owner.
        bind.tvStatus.setOnClickListener {
            onVideoStateChange()
        }
    }

    override fun onRenderHolder() {
        val videoType = holderExtends.videoType
        // isSelf tells renderUI whether the viewer owns the video, and glass state is rendered
        // separately from holderExtends.
        bind.shortView.renderUI(data, fosUserRepository.isSelf(data.userId), videoType)
        bind.shortView.renderGlass(holderExtends.glassState)

        // Only USER and PRIVATE feeds show the personal group with status and view count; for
        // example numViews 12 becomes "12" followed by the view suffix. Visibility is written only
        // when it differs from the current value.
        when (videoType) {
            VideoType.USER, VideoType.PRIVATE -> {
                if (bind.groupSpaceFeaturePersonal.visibility != View.VISIBLE) {
                    bind.groupSpaceFeaturePersonal.visibility = View.VISIBLE
                }

                if (data.isPublic) {
                    bind.tvStatus.text = getString(R.string.fos_res_video_release5)
                } else {
                    bind.tvStatus.text = getString(R.string.fos_res_video_user7)
                }
                bind.tvNum.text = "${data.numViews}" + getString(R.string.fos_res_view)
            }
            else -> {
                if (bind.groupSpaceFeaturePersonal.visibility == View.VISIBLE) {
                    bind.groupSpaceFeaturePersonal.visibility = View.GONE
                }
            }
        }
    }

    override fun onShortMediaCreateToPrepare() {
        runCatching {
            // The controller pulls the player through this getter each time, so it follows
            // whatever player the repository holds; onShortMediaRelease sets it back to null.
            bind.shortControllerView.getExoPlayer = setGetExoPlayer@{
                return@setGetExoPlayer shortVideoPlayerRepository.exoModel?.getPlayer()
            }
        }

        // A vodId takes priority: when prepareVideoId accepts it, playback is requested and
        // started. Only without a vodId does the direct videoUrl get prepared, and an empty url
        // just logs.
        if (prepareVideoId(data.vodId)) {
            shortVideoPlayerRepository.exoModel?.setPlayWhenReady(true)
            shortVideoPlayerRepository.exoModel?.play()
            return
        }

        data.videoUrl?.takeIf { it.isNotEmpty() }?.let {
            isPrepare = true
            shortVideoPlayerRepository.prepare(it, null)
        } ?: Log.e(TAG, "onShortMediaCreateToPrepare: 无播放地址")
    }

    override fun onShortMediaRelease() {
        runCatching {
            bind.shortControllerView.getExoPlayer = null
        }

        // The player is released before isPrepare is cleared, so the next prepare of the same
        // vodId starts over instead of only resuming.
        shortVideoPlayerRepository.releasePlayer()
        isPrepare = false
    }

    override fun onShortPageSelect(position: Int) {
        // Pauses when the page is not on top or another position was selected; for example
        // position 5 selected while this holder is at 4 pauses. Otherwise it refreshes info once,
        // then resumes an existing player or asks the owner to create media.
        val canPlay = holderExtends.pageState?.first == true
        if (canPlay.not() || position != holderPosition) {
            shortVideoPlayerRepository.exoModel?.pause()
            return
        }

        checkVideoInfo()

        shortVideoPlayerRepository.exoModel?.takeIf { it.hasPlayer() }?.play() ?: addFosMedia(this)
    }

    override fun onGlassConnectState(isConnect: Boolean) {
        runCatching {
            bind.shortView.renderGlass(isConnect)

            if (isConnect) {
                // Child 0 of the controller view is used as the surface only if it is a
                // PlayerView; runCatching swallows failures such as a missing child.
                val view = bind.shortControllerView[0]
                if (view is PlayerView) {
                    shortVideoPlayerRepository.createWindowSurface(view)
                }
            }
        }
    }

    override fun onLike() {
        Log.d(TAG, "onLike=================0000")
        // isLogin may open the login screen and isVideoApprove may toast; either failure stops the
        // like. isCallLikeApi stays true until the effect or success callback runs.
        if (isLogin().not()) return

        if (isVideoApprove().not()) return

        bind.shortControllerView.isCallLikeApi = true
        launch {
            userVideoRepository.likeVideo(data, dispatchEffect = {
                if (it is MessageEffect) {
                    FosToast.showBlue(it.getString())
                }
                bind.shortControllerView.isCallLikeApi = false
            }, success = {
                bind.shortView.renderLike(it.isLike, it.likes)
                bind.shortControllerView.isCallLikeApi = false
            })
        }
    }

    override fun onCollect() {
        Log.d(TAG, "onCollect=================0000")
        if (isLogin().not()) return

        if (isVideoApprove().not()) return

        launch {
            userVideoRepository.collectVideo(data, dispatchEffect = {
                if (it is MessageEffect) {
                    FosToast.showBlue(it.getString())
                }
            }, success = {
                bind.shortView.renderCollect(it.isCollect, it.collectCount)
            })
        }
    }

    override fun onShowCommentPop() {
        Log.d(TAG, "onShowCommentPop=================0000")
        if (isVideoApprove().not()) return

        // After the popup reports a new comment, the count is raised locally and the whole item is
        // re-rendered.
        listener.onShowCommentPop(data) {
            data.commentsCount += 1
            onRenderHolder()
        }
    }

    override fun onShowSharePop() {
        Log.d(TAG, "onShowSharePop=================0000")
        listener.onVideoShare(data)
    }

    override fun onProfileClick() {
        Log.d(TAG, "onProfileClick=================0000")
        if (isLogin().not()) return

        // Viewers go to the other-user profile page, owners to their own info page.
        if (fosUserRepository.isSelf(data.userId).not()) {
            FosServiceFactory.instance.personalService.intentOtherInfo(requireActivity(), data.userId)
        } else {
            FosServiceFactory.instance.personalService.intentUserInfo(requireActivity(), data.userId)
        }
    }

    override fun addAttention() {
        Log.d(TAG, "addAttention=================0000")
        if (isLogin().not()) return

        // Following yourself is ignored; on success the local isAttention flag is updated so later
        // renders match the server.
        if (fosUserRepository.isSelf(data.userId)) return

        launch {
            fansRepository.followUser(data.userId, FansType.FOLLOW, {
                data.isAttention = true
                bind.shortView.renderAttention()
            }, {
                if (it is MessageEffect) {
                    FosToast.showBlue(it.getString())
                }
            })
        }
    }

    override fun cancelAttention() {
        if (isLogin().not()) return

        if (fosUserRepository.isSelf(data.userId)) return

        launch {
            fansRepository.cancelFollowUser(data.userId, {
                data.isAttention = false
                bind.shortView.renderCancelAttention()
            }, {
                if (it is MessageEffect) {
                    FosToast.showBlue(it.getString())
                }
            })
        }
    }

    override fun onDisplayGlass() {
        // Builds the payload for the XR service from the bound video, its feed type and this
        // holder's position.
        val sendData = data.convertFutureSendUnityData(
            holderExtends.videoType,
            holderPosition,
            String()
        )

        FosServiceFactory.instance.u3dXRService.enterFosXR(sendData)
    }

    override fun onVideoStateChange() {
        // Only the owner, whose customId equals the video's userId, can toggle; on success the
        // status text is re-rendered from data.isPublic.
        if (fosUserRepository.customId != data.userId) return

        launch {
            userVideoRepository.publicVideo(data, {
                if (it is MessageEffect) {
                    FosToast.showBlue(it.getString())
                }
            }, {
                if (data.isPublic) {
                    bind.tvStatus.text = getString(R.string.fos_res_video_release5)
                } else {
                    bind.tvStatus.text = getString(R.string.fos_res_video_user7)
                }
            })
        }
    }

    override fun onVideoTitleExpandPop(listener: ShortVideoView.OnShortVideoListener) {
        this.listener.onVideoTitleExpandPop(data, listener)
    }

    private fun onBrowserVideo() {
        if (fosUserRepository.isLogin.not()) return
        launch { userVideoRepository.browserVideo(data) }
    }

    /**
     * When not logged in, it starts the login screen for a result with request code 9999 and
     * returns false so the caller stops.
     */
    private fun isLogin(): Boolean {
        if (holderExtends.isLogin) return true

        FosServiceFactory.instance.accountService
            .intentLoginForResult(
                requireActivity(),
                9999
            )

        return false
    }

    /**
     * Any status other than 0 or 2, including unknown values, passes; 0 and 2 show their toast and
     * return false.
     */
    private fun isVideoApprove(): Boolean {
        // 0=审核中；1=审核通过；2=审核不通过；
        when (data.approveStatus) {
            0 -> FosToast.showBlue(com.daltavia.future.resource.R.string.fos_res_auditing)
            2 -> FosToast.showBlue(com.daltavia.future.resource.R.string.fos_res_auditing_no_pass)
            else -> return true
        }
        return false
    }

    private fun checkVideoInfo() {
        if (isCheckInfo) return
        isCheckInfo = true

        // On a successful body with data, bindValue replaces the bound video at this position and
        // the item is re-rendered; a failed body or null data keeps the old video.
        launch {
            userVideoRepository.getVideoInfoById(data.id, object :
                OnRepositoryApiListener<SingleVideoDataResult> {
                override suspend fun onLoading(isLoading: Boolean) {}

                override suspend fun onApiCallError(message: Int) {
                    isCheckInfo = false
                }

                override suspend fun onCompletion(response: ApiSuccessResponse<SingleVideoDataResult>) {
                    isCheckInfo = false
                    if (response.body.isSuccess.not()) return
                    val resultData = response.body.data ?: return

                    bindValue(holderPosition, resultData)
                    onRenderHolder()
                }
            })
        }
    }

    private fun prepareVideoId(vodId: String?): Boolean {
        // Returns false only for a null or empty vodId. The same vodId already prepared returns
        // true with no work. Otherwise the target is recorded before any url is known, so a repeat
        // call during the fetch does not start another.
        if (vodId.isNullOrEmpty()) return false

        if (vodId == currentTarget && isPrepare) {
            return true
        }

        isPrepare = true
        currentTarget = vodId

        val videoUrl = data.videoUrl
        if (videoUrl.isNullOrEmpty()) {
            // With no stored url, the fetched url is saved into data and rebound with setData
            // before the player is prepared; an empty result only logs.
            fetchHlsUrl(vodId) {
                if (it.isNullOrEmpty()) {
                    Log.e(TAG, "prepareVideoId: vod = $vodId play url is empty")
                    return@fetchHlsUrl
                }
                data.videoUrl = it
                setData(holderPosition, data, false)
                shortVideoPlayerRepository.prepare(it, vodId)
            }
        } else shortVideoPlayerRepository.prepare(videoUrl, vodId)

        return true
    }

    private fun fetchHlsUrl(vodId: String, callback: (String?) -> Unit) {
        // Any earlier fetch job is cancelled before a new one starts, and the callback runs on the
        // main dispatcher.
        runCatching { getVodUrlJob?.cancel() }
        getVodUrlJob = launch(Dispatchers.Main) {
            val url = withContext(Dispatchers.IO) {
                // Waits for the flow's last emission and maps empty and error responses to null.
                return@withContext fosVideoRepository.getVodPlayUrl(vodId, "m3u8").last().let {
                    when (it) {
                        is ApiEmptyResponse -> {
                            Log.i(TAG, "onUiCreate: play url is empty")
                            null
                        }
                        is ApiSuccessResponse -> {
                            // Takes the first non-empty url, then replaces it with the first later
                            // entry whose definition equals AUTO, ignoring case. Example: [HD, SD,
                            // auto] gives auto's url, while [HD, SD] gives HD's. A missing list
                            // yields "", which prepareVideoId treats as empty.
                            var playUrl = ""
                            it.body.data?.playInfoList?.let { playInfoList ->
                                for (item in playInfoList) {
                                    if (playUrl.isEmpty()) {
                                        playUrl = item.playURL
                                    } else if (item.definition.equals("AUTO", true)) {
                                        playUrl = item.playURL
                                        break
                                    }
                                }
                            }
                            playUrl
                        }
                        is ApiErrorResponse -> {
                            Log.e(TAG, "onUiCreate: ", it.throwable)
                            null
                        }
                        else -> null
                    }
                }
            }
            callback(url)
        }
    }

    companion object {
        private const val TAG = "FosVideoHolder"
    }
}
