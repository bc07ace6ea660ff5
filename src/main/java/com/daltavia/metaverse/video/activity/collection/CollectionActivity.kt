/*
 * Shows the videos in one collection, loading them ten per page through the view model:
 * collectionType 1 is another user's collection and 2 is the current user's own. onUiReady reads
 * the collection id, type and audit flag from the intent and asks for page 1. onUiState then
 * replaces or appends the list depending on isUpdateList. Tapping a video opens a settings popup
 * whose choices send make-public, make-private, remove, move or delete events; "move" requests the
 * user's collections and shows them in a second popup, and the report button requests reasons and
 * shows a picker popup. The callbacks share state through videoId, videoPosition, page,
 * isUpdateList and isLoadData.
 */
package com.daltavia.metaverse.video.activity.collection

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.component.utils.WindBackgroundUtil
import com.daltavia.kit.component.base.delegate.FosDelegateFlowActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.component.view.WelvoniaRecyclerView
import com.daltavia.metaverse.video.R
import com.daltavia.metaverse.video.activity.collection.adapter.CollectionAdapter
import com.daltavia.metaverse.video.activity.release.adapter.ReleaseCollectionAdapter
import com.daltavia.metaverse.video.activity.upload.CollectionCreateActivity
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoActivityCollectionBinding
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoActivityReleaseBinding
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoViewCollectionBinding
import com.daltavia.metaverse.video.fragment.user.adapter.UserVideoVisibleAdapter
import com.daltavia.metaverse.video.view.EasyPickerView
import com.daltavia.module.api.data.video.ReleaseCollectionData
import com.daltavia.module.api.data.video.UserVideo
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.daltavia.future.resource.R as FosResR

/**
 * 合辑
 */
class CollectionActivity :
    FosDelegateFlowActivity<FosMetaverseVideoActivityCollectionBinding, CollectionUiState, CollectionViewModel>(),
    IDelegateNetworkListener,
    IDelegateNetwork by DelegateNetworkImpl() {

    /**
     * Assigned each time onCollectionPopupWindow runs; collectionAdapter's click handler dismisses
     * it, which works because collectionAdapter is only attached to a RecyclerView inside that
     * popup.
     */
    private lateinit var popupWindow: PopupWindow
    private val adapter = CollectionAdapter()
    private val userVideoAdapter = UserVideoVisibleAdapter()
    /**
     * Set when a video row or its report button is tapped, and read later by the
     * move-to-collection and report-confirm handlers.
     */
    private var videoId = ""
    /**
     * Row index of the tapped video, used by the collection picker to remove that row once a
     * target collection is chosen.
     */
    private var videoPosition = -1
    private var collectionId = ""
    /**
     * 1 selects the user's collection requests and 2 selects the current user's own; with the
     * default -1 neither branch of the when blocks sends a request.
     */
    private var collectionType = -1
    private val collectionAdapter = ReleaseCollectionAdapter()
    private var isAuditState = false
    /**
     * Becomes true when a response carries a null or empty list, so onLoad stops asking for
     * further pages.
     */
    private var isLoadData = false
    override val vm: CollectionViewModel by viewModel()
    /**
     * 1-based page number, raised by onLoad and reset to 1 after any change that reloads the list.
     */
    private var page = 1
    /**
     * False means the next list result replaces the adapter contents, and true means it is
     * appended.
     */
    private var isUpdateList = false

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // 点击按钮
        bind.viewBackBg.setOnClickListener { finish() }
        // The five labels are passed in this order because the popup's handler maps positions 0 to
        // 4 to public, private, remove, move and delete.
        adapter.click = object : CollectionAdapter.OnClickItemListener {
            override fun onItemClick(data: UserVideo, position: Int, view: View) {
                videoId = data.id
                videoPosition = position
                getPopupWindowIsVisible(
                    data, position, view,
                    mutableListOf(
                        getString(FosResR.string.fos_res_video_user7),
                        getString(FosResR.string.fos_res_video_user8),
                        getString(FosResR.string.fos_res_video_user13),
                        getString(FosResR.string.fos_res_video_user14),
                        getString(FosResR.string.fos_res_video_user9)
                    )
                )
            }

        }
        bind.rvUserCollection.adapter = adapter
        // Called by the adapter when more rows are needed. Example: page 1 returned 10 items, so
        // onLoad asks for page 2; if page 2 comes back empty, isLoadData turns true and later
        // calls return before page is incremented.
        adapter.load = object : CollectionAdapter.ILoadCallback {
            override fun onLoad() {
                // Set before the isLoadData check, so the next list result is appended even when
                // no new request is sent.
                isUpdateList = true
                if (isLoadData) return
                page++
                Log.i(TAG, "onLoad: $page")
                when (collectionType) {
                    1 -> {
                        vm.dispatchEvent(CollectionEvent.GetUserVideoByCollection(collectionId, page, 10))
                    } // 用户的
                    2 -> {
                        vm.dispatchEvent(CollectionEvent.GetMyVideosByCollectionId(collectionId, page, 10))
                    } // 我的
                }

            }

        }
        // Handles a tap in the collection picker: position 0 opens the create screen, and any
        // other position is a target collection to move the tapped video into.
        collectionAdapter.click = object : ReleaseCollectionAdapter.OnClickItemListener {
            override fun onItemClick(data: ReleaseCollectionData, position: Int) {
                if (position == 0) {
                    // 创建
                    startActivity(Intent(this@CollectionActivity, CollectionCreateActivity::class.java))
                } else {
                    // Drops the row locally at once, before the server answers.
                    adapter.remove(videoPosition)
                    // 移动
                    when (collectionType) {
                        1 -> {
                            // 用户的
                            vm.dispatchEvent(CollectionEvent.GetUserVideoByCollection(collectionId, page, 10))
                        }
                        2 -> {
                            // 我的
                            vm.dispatchEvent(CollectionEvent.GetChangeVideoCollection(videoId, data.id))
                        }
                    }
                }
                // Closes the picker after either choice.
                popupWindow.dismiss()
            }

        }
        // Stores the video id so the report picker's confirm button can send it once the reasons
        // arrive.
        adapter.reportClick = object : CollectionAdapter.OnClickItemReportListener {
            override fun onItemReportClick(data: UserVideo, position: Int, view: View) {
                videoId = data.id
                vm.dispatchEvent(CollectionEvent.GetReportReason)
            }

        }

    }

    override fun onUiReady() {
        // toString() gives a non-null String even when the extra is absent.
        collectionId = intent.getStringExtra("collectionId").toString()
        isAuditState = intent.getBooleanExtra("isAuditState", false)
        collectionType = intent.getIntExtra("collectionType", -1)
        Log.i(TAG, "onUiReady: $collectionType")
        // The first result must replace the adapter contents rather than append to them.
        isUpdateList = false
        // 获取合集信息
        when (collectionType) {
            1 -> {
                // 用户的合集
                vm.dispatchEvent(CollectionEvent.GetUserVideoByCollection(collectionId, page, 10))
            }
            2 -> {
                // 我的合集
                vm.dispatchEvent(CollectionEvent.GetMyVideosByCollectionId(collectionId, page, 10))
            }
        }
    }

    override fun onObserver() {

    }

    override fun handleBackPressed(): Boolean {
        finish()
        return true
    }

    override fun createFosNavModule(): IFosNavModule? = null

    /**
     * Reacts to each state the view model emits, updating the header, the list or opening popups.
     */
    override fun onUiState(state: CollectionUiState) {
        when (state) {
            is CollectionUiState.GetMyVideosByCollectionId -> {
                // 获取合集下视频列表
                bind.ivUserCollectionBg.load(state.data?.coverImg)
                // An empty or null page marks the end of the data for onLoad.
                isLoadData = state.list.isNullOrEmpty()
                Log.i(TAG, "onUiState: $isLoadData")
                bind.tvUpvoteNum.text = "${state.data?.likes}"
                bind.tvWorksSum.text = "${state.data?.nums}"
                bind.tvCollectionTitle.text = state.data?.title
                // isUpdateList is true only after onLoad, so scrolling appends while first loads
                // and reloads replace.
                if (!isUpdateList) {
                    state.list?.let { adapter.refresh(it) }
                } else {
                    state.list?.let { adapter.refreshAdd(it) }
                }
                // Passed on after every result, together with collectionType, so the adapter has
                // both values whenever rows are bound.
                adapter.isAuditState = isAuditState
                adapter.collectionType = collectionType
            }
            is CollectionUiState.GetDeleteVideo -> {
                // 删除视频
            }
            is CollectionUiState.GetUserCollectionInfo -> {
                // 获取用户合集
                val stringList = mutableListOf<String>()
                val titleList = state.list?.map { it.title }
                titleList?.forEach {
                    stringList.add(it)
                }
                // Opens the collection picker with the returned collections; the !! fails if the
                // state carries no list.
                onCollectionPopupWindow(state.list!!)

            }
            is CollectionUiState.GetChangeVideoCollection -> {
                // 修改合集
                page = 1
                isUpdateList = false
                vm.dispatchEvent(CollectionEvent.GetMyVideosByCollectionId(collectionId, page, 10))
            }
            is CollectionUiState.GetVideoPublic -> {
                // 修改公有化或者私有化
                FosToast.showBlack(this, state.data.message)
                // Shows the server message, then reloads from page 1 so the changed visibility
                // appears.
                page = 1
                isUpdateList = false
                vm.dispatchEvent(CollectionEvent.GetMyVideosByCollectionId(collectionId, page, 10))
            }
            is CollectionUiState.GetRemoveVideoFromCollection -> {
                // 将视频移出合集
            }
            is CollectionUiState.GetReportReason -> {
                // 举报原因
                showReportPopupWindow(state.list!!)

            }
            is CollectionUiState.GetReportVideo -> {
            }
            else -> {
            }
        }
    }

    /**
     * Inflates the settings layout, fills the shared userVideoAdapter with the labels and shows
     * the popup below the tapped view. itemClick is reassigned on every call so the handler
     * captures this call's userVideo, dataPosition and window.
     */
    private fun getPopupWindowIsVisible(
        userVideo: UserVideo,
        dataPosition: Int,
        idView: View, list: MutableList<String>
    ) {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.fos_metaverse_video_view_setting_video, null, false)
        val recyclerView: WelvoniaRecyclerView = view.findViewById(R.id.rv_visible)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        // 设置管理器
        recyclerView.layoutManager = layoutManager
        userVideoAdapter.refresh(list)
        recyclerView.adapter = userVideoAdapter
        val window = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.isTouchable = true
        window.showAsDropDown(idView)
        userVideoAdapter.itemClick = object : UserVideoVisibleAdapter.OnItemClickListener {
            override fun onItemListener(data: String, position: Int) {
                when (position) {
                    // Position 0 sends GetVideoPublic with false, and position 1 sends it with
                    // true.
                    0 -> {
                        // 公有化
                        vm.dispatchEvent(CollectionEvent.GetVideoPublic(userVideo.id, false))
                    }
                    1 -> {
                        // 私有化
                        vm.dispatchEvent(CollectionEvent.GetVideoPublic(userVideo.id, true))
                    }
                    2 -> {
                        // 将视频移出合集
                        vm.dispatchEvent(CollectionEvent.GetRemoveVideoFromCollection(userVideo.id))
                        // The row is removed at once, without waiting for the remove request to
                        // finish.
                        adapter.remove(dataPosition)
                    }
                    3 -> {
                        // 移动至合辑
                        vm.dispatchEvent(CollectionEvent.GetUserCollectionInfo)
                        // This restarts paging at page 1 and replaces the list contents.
                        page = 1
                        isUpdateList = false
                        vm.dispatchEvent(CollectionEvent.GetMyVideosByCollectionId(collectionId, page, 10))
                    }
                    4 -> {
                        // 删除视频
                        vm.dispatchEvent(CollectionEvent.GetDeleteVideo(userVideo.id))
                        // As with removal, the row is dropped before the delete request completes.
                        adapter.remove(dataPosition)
                    }
                }
                // Closes the settings popup after any choice.
                window.dismiss()
            }

        }
    }

    /**
     * Builds a full-screen popup listing the collections in a two-column grid, with a count
     * heading from list.size. Tapping flDisWindow closes it, and the window background stays
     * dimmed to 0.7 until it is dismissed.
     */
    private fun onCollectionPopupWindow(list: List<ReleaseCollectionData>) {
        val view = FosMetaverseVideoViewCollectionBinding.inflate(
            LayoutInflater.from(this), null, false
        )
        popupWindow = PopupWindow(view.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        view.flDisWindow.setOnClickListener {
            popupWindow.dismiss()
        }
        view.tvCollectionSum.text = getString(FosResR.string.fos_res_video_collection1, list.size)
        collectionAdapter.refresh(list)
        view.rvCollection.layoutManager = GridLayoutManager(this, 2)
        // 设置Adapter
        view.rvCollection.adapter = collectionAdapter
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        // Inflated only to give showAtLocation a parent view argument.
        val viewBg = FosMetaverseVideoActivityReleaseBinding.inflate(LayoutInflater.from(this), null, false)
        if (!popupWindow.isShowing) {
            popupWindow.showAtLocation(viewBg.root, Gravity.BOTTOM, 0, 0)
        }
        // Brings the window background back to full opacity whatever way the popup closes.
        popupWindow.setOnDismissListener {
            WindBackgroundUtil.windBackgroundAlpha(1f, this)
        }
        WindBackgroundUtil.windBackgroundAlpha(0.7f, this)
    }

    /**
     * When the network state reports no network, hands control to the shared network-error screen.
     */
    override fun onNetworkChange(networkType: NetworkState) {
        if (!networkType.hasNetwork()) {
            FosServiceFactory.getInstance().futureService.intentNetworkError(this)
        }
    }

    /**
     * Shows the report reasons in an EasyPickerView inside a full-screen popup, with the
     * background dimmed while it is open. Cancel and the outer area just close it, while confirm
     * sends the report first.
     */
    private fun showReportPopupWindow(list: List<String>) {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.fos_metaverse_video_view_report_reason, null, false)
        val easyPickerView = view.findViewById<EasyPickerView>(R.id.easy_popup_window_report)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        easyPickerView.setDataList(list)
        val viewRoot = LayoutInflater.from(this).inflate(R.layout.fos_metaverse_video_fragment_space, null)
        val popup = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val flDisWindow = view.findViewById<FrameLayout>(R.id.fl_popup_dismiss)
        flDisWindow.setOnClickListener { popup.dismiss() }
        tvCancel.setOnClickListener { popup.dismiss() }
        tvConfirm.setOnClickListener {
            // Sends the stored videoId with the reason at the picker's current index, so the index
            // must be within the list passed in.
            vm.dispatchEvent(CollectionEvent.GetReportVideo(videoId, list[easyPickerView.getCurIndex()]))
            popup.dismiss()
        }
        popup.isFocusable = true
        popup.isOutsideTouchable = true
        popup.isTouchable = true
        popup.showAtLocation(viewRoot, Gravity.BOTTOM, 0, 0)
        popup.setOnDismissListener {
            WindBackgroundUtil.windBackgroundAlpha(1f, this)
        }
        WindBackgroundUtil.windBackgroundAlpha(0.7f, this)
    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun showLoading(effect: LoadingEffect) {

    }

    override fun showMessage(effect: MessageEffect) {

    }

    override fun showToast(effect: ToastEffect) {

    }

    companion object {
        /**
         * Tag for the Log.i calls that trace page numbers and collection types.
         */
        private const val TAG = "CollectionActivity"
    }
}
