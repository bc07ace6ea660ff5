/*
 * Shows a user's profile header above a tab row with three tabs: the user's own videos, their
 * browse history, and the local upload records. Tab taps and list scrolling reset or advance
 * paging state and send UserEvents to the view model. The results come back through onUiState,
 * which either replaces or appends rows in the one SpaceVideoAdapter, depending on isUpdateList.
 * Per-video popup menus send visibility, delete or collection-move events; a collection move needs
 * videoId and videoPosition stored first, because the collection picker opens only after a later
 * state arrives. Upload rows come from the local database and are refreshed by an upload listener
 * that is added in onUiReady and removed in onUiPause.
 */
package com.daltavia.metaverse.video.fragment.user

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.loadWithError
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.utils.WindBackgroundUtil
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.component.view.WelvoniaRecyclerView
import com.daltavia.metaverse.video.R
import com.daltavia.metaverse.video.activity.collection.CollectionActivity
import com.daltavia.metaverse.video.activity.media.MediaActivity
import com.daltavia.metaverse.video.activity.release.ReleaseActivity
import com.daltavia.metaverse.video.activity.release.adapter.ReleaseCollectionAdapter
import com.daltavia.metaverse.video.activity.upload.CollectionCreateActivity
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoActivityReleaseBinding
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoFragmentUserBinding
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoViewCollectionBinding
import com.daltavia.metaverse.video.fragment.space.adapter.SpaceVideoAdapter
import com.daltavia.metaverse.video.fragment.user.adapter.UploadFileAdapter
import com.daltavia.metaverse.video.fragment.user.adapter.UserLabelAdapter
import com.daltavia.metaverse.video.fragment.user.adapter.UserVideoVisibleAdapter
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.data.video.ReleaseCollectionData
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.listener.OnVodUploadListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import com.daltavia.future.resource.R as ResR

/**
 * Mutable fields below are shared between the tab handler, the scroll listener, the popup handlers
 * and onUiState, so each tab switch must put them back into a consistent set before it dispatches
 * a request.
 */
class UserFragment : FosDelegateFlowFragment<FosMetaverseVideoFragmentUserBinding, UserUiState, UserViewModel>() {

    companion object {
        private const val TAG = "UserFragment"
    }

    /**
     * Lazy because requireContext throws until the fragment is attached, so the adapter can only
     * be built on first use inside onUiCreate or onUiReady.
     */
    private val userLabelAdapter = lazy { UserLabelAdapter(requireContext()) }
    /**
     * Assigned only in onCollectionPopupWindow; collectionAdapter is attached to the list only
     * inside that popup, so its click handler can dismiss the window without touching an
     * unassigned property.
     */
    private lateinit var collectionPopupWindow: PopupWindow
    /**
     * Copied into userVideoVisibleAdapter when the visibility menu opens; when it is true that
     * menu gets a fifth entry. Both tab branches set it to false.
     */
    private var isBlockConnection: Boolean = false
    /**
     * One adapter serves both the own-videos tab and the browse-history tab, since both use
     * rvUserVideo; switching tabs replaces its rows only when the new first page is non-empty.
     */
    internal val videoAdapter = SpaceVideoAdapter()
    private val userVideoVisibleAdapter = UserVideoVisibleAdapter()
    /**
     * Captured on every item-menu tap, because the collection picker opens after a separate round
     * trip and must still know which video to move and which row to remove.
     */
    private var videoId = ""
    private var videoPosition = -1
    /**
     * True on the history tab, so the item menu offers only the delete-record entry instead of the
     * visibility menu.
     */
    private var isPopupWindowDeleteVideo = false
    /**
     * False means the next result replaces the adapter rows; true means it is appended. Only the
     * scroll listener sets it to true; tab switches and reload-after-change paths reset it.
     */
    private var isUpdateList = false
    /**
     * Passed to videoAdapter.isAudit on every list result: true for own videos, false for browse
     * history.
     */
    private var isAudit = true
    private var isUserVideo = true
    private val collectionAdapter = ReleaseCollectionAdapter()
    /**
     * Chooses which event the scroll listener sends for the next page; tab 2 has no paging branch.
     */
    private var tabPosition = 0
    /**
     * Only the own-videos tab sets this, so only that tab toggles the empty-state view and its
     * loading animation.
     */
    private var isVideoNullAnim = true
    /**
     * One-based page index, compared against the scroll position in the paging check.
     */
    private var page = 1
    private var pageSize = 10

    /**
     * Wires every listener. The scroll listener casts rvUserVideo.layoutManager when it is
     * created, so that RecyclerView must already have a LinearLayoutManager from its layout, or
     * the cast throws here.
     */
    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener { requireActivity().finish() }

        userLabelAdapter.value.itemClick = object : UserLabelAdapter.OnItemListener {
            override fun onClickItem(position: Int) {
                tabPosition = position
                when (position) {
                    // Own-videos tab: shows the video list, restores the own-video flags and
                    // requests page 1 with the same type argument 1 used by every own-video
                    // request.
                    0 -> {
                        page = 1
                        bind.rvUpload.visibility = View.GONE
                        bind.rvUserVideo.visibility = View.VISIBLE
                        isVideoNullAnim = true
                        videoAdapter.isBrowseView = false
                        isPopupWindowDeleteVideo = false
                        isBlockConnection = false
                        isAudit = true
                        isUpdateList = false
                        vm.dispatchEvent(UserEvent.GetUserVideosByType(1, 1, pageSize))
                    }
                    // History tab: hides both lists and the empty view until the result arrives;
                    // onUiState then shows rvUserVideo if the first page is non-empty.
                    1 -> {
                        page = 1
                        bind.rvUpload.visibility = View.GONE
                        bind.rvUserVideo.visibility = View.GONE
                        isVideoNullAnim = false
                        videoAdapter.isBrowseView = true
                        isPopupWindowDeleteVideo = true
                        isBlockConnection = false
                        isAudit = false
                        isUpdateList = false
                        bind.clVideoNull.visibility = View.GONE

                        vm.dispatchEvent(UserEvent.GetUserBrowseHistory(1, pageSize))
                    }
                    // Upload tab: leaves the paging flags untouched because this tab does not
                    // page; uploadList returns early when there are no rows, so rvUpload then
                    // shows whatever adapter it already had.
                    2 -> {
                        page = 1
                        bind.clVideoNull.visibility = View.GONE
                        bind.rvUpload.visibility = View.VISIBLE
                        bind.rvUserVideo.visibility = View.GONE
                        uploadList()
                    }
                }
            }
        }


        // History rows get the delete-record menu (type 1); other rows with isReport equal to 2
        // get the single-entry delete menu (type 2); all other rows get the full visibility menu.
        videoAdapter.onclick = object : SpaceVideoAdapter.OnClickSpaceItemListener {
            override fun onClickUserVisible(data: FutureVideoData, position: Int, view: View) {
                videoId = data.id
                videoPosition = position
                if (isPopupWindowDeleteVideo) {
                    getPopupWindowBrowseDelete(data, view, 1)
                } else {
                    if (data.isReport == 2) {
                        getPopupWindowBrowseDelete(data, view, 2)
                    } else {
                        getPopupWindowIsVisible(data, view)
                    }
                }
            }

            override fun onClickReport(data: FutureVideoData, position: Int) {

            }
        }

        videoAdapter.onClickCollection = object : SpaceVideoAdapter.OnClickItemCollectionListener {
            override fun onClickCollection(data: FutureVideoData, position: Int) {
                // Opens the collection screen when the video has a collection id or its type is 2;
                // the extras are keyed strings that CollectionActivity must read under the same
                // names.
                if (!data.collectionId.isNullOrEmpty() || data.type == 2) {
                    startActivity(Intent(requireContext(), CollectionActivity::class.java).apply {
                        putExtra("collectionId", data.collectionId)
                        putExtra("isAuditState", true)
                        putExtra("collectionType", 2)
                    })
                }
            }
        }


        collectionAdapter.click = object : ReleaseCollectionAdapter.OnClickItemListener {
            override fun onItemClick(data: ReleaseCollectionData, position: Int) {
                // Position 0 is treated as the create-collection entry whatever its data holds;
                // any other position moves the video stored in videoId into the tapped collection.
                when (position) {
                    0 -> {
                        startActivity(
                            Intent(
                                requireContext(),
                                CollectionCreateActivity::class.java
                            )
                        )
                    }
                    else -> {
                        // Removes the row right away, before the server answers; the
                        // GetChangeVideoCollection state then reloads page 1 and replaces the
                        // list.
                        videoAdapter.remove(videoPosition)
                        vm.dispatchEvent(
                            UserEvent.GetChangeVideoCollection(
                                videoId,
                                data.id
                            )
                        )
                    }
                }
                collectionPopupWindow.dismiss()
            }
        }

        // The button does nothing unless the user is logged in; otherwise storage permission is
        // checked before the media picker opens.
        bind.tvVideoUpload.setOnClickListener {
            if (fosUserRepository.isLogin) {
                if (fosUserRepository.isLogin) {
                    checkStorePermission()
                } else {
                    vm.dispatchEffect(MessageEffect(getString(ResR.string.fos_res_home12)))
                }
            }
        }
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        bind.rvVideoLabel.layoutManager = linearLayoutManager
        // Both adapter modes are set before the adapter is attached, so the first bind already
        // uses them.
        videoAdapter.isUpVideoType(true)
        videoAdapter.isUserVideo = isUserVideo
        bind.rvUserVideo.adapter = videoAdapter

        bind.rvUserVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            val layoutManagers =
                bind.rvUserVideo.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val findLastVisibleItemPosition =
                    layoutManagers.findLastVisibleItemPosition()
                // Requests the next page only when the last visible row ends a full page. Example
                // with pageSize 10 on page 1: last index 9 gives 10 % 10 == 0 and 10 / 10 == 1 ==
                // page, so page becomes 2 and page 2 is requested. Scrolling again near index 9 no
                // longer matches, because page is now 2. If a page returns fewer than 10 rows, for
                // example 15 in total, then 15 % 10 is not 0 and no further requests are sent.
                if ((findLastVisibleItemPosition + 1) % pageSize == 0 &&
                    (findLastVisibleItemPosition + 1) / pageSize == page
                ) {
                    isUpdateList = true
                    page += 1
                    if (page > 0) {
                        // On tab 2 no event is sent, although page has already been incremented.
                        when (tabPosition) {
                            0 -> {
                                vm.dispatchEvent(
                                    UserEvent.GetUserVideosByType(
                                        1,
                                        page,
                                        pageSize
                                    )
                                )
                            }
                            1 -> {
                                vm.dispatchEvent(
                                    UserEvent.GetUserBrowseHistory(
                                        page,
                                        pageSize
                                    )
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Registers the upload listener, then loads the header and the first own-videos page, selects
     * tab 0 and resets the flags to the own-videos state.
     */
    override fun onUiReady() {
        // Paired with removeUploadListener in onUiPause.
        FosServiceFactory.getInstance().aliOssService2.addUploadListener(uploadListener)
        vm.dispatchEvent(UserEvent.GetUserVideoInfo)
        vm.dispatchEvent(UserEvent.GetUserVideosByType(1, 1, pageSize))
        userLabelAdapter.value.positionIndexer = 0
        bind.rvVideoLabel.adapter = userLabelAdapter.value
        isPopupWindowDeleteVideo = false
        isUpdateList = false
        bind.rvUserVideo.isVisible = true
        bind.rvUpload.isVisible = false
    }


    /**
     * Opens the media picker at once when all-file access is granted; otherwise it asks for the
     * storage permissions under request code 9528, which onFosPermissionSuccess matches.
     */
    private fun checkStorePermission() {
        if (permission.checkAllFilePermission(requireContext())) {
            requireActivity().startActivity(Intent(requireContext(), MediaActivity::class.java))
        } else {
            // 如果没有权限，请求权限
            delegateRequestPermission(permission.storagePermissions.toTypedArray(), 9528)
        }
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun onObserver() {

    }

    override fun onFosPermissionSuccess(
        requestCode: Int,
        isAllGrant: Boolean,
        permissions: Map<String, Boolean>,
    ) {
        super.onFosPermissionSuccess(requestCode, isAllGrant, permissions)
        when (requestCode) {
            9528 -> {
                // Opens the picker only when every requested permission was granted; a partial
                // grant leaves the user on this screen.
                if (isAllGrant) {
                    requireActivity().startActivity(
                        Intent(
                            requireContext(),
                            MediaActivity::class.java
                        )
                    )
                }
            }

        }
    }

    override fun onUIShow() {

    }

    override fun onUIHide() {
    }

    override fun onUiPause() {
        FosServiceFactory.getInstance().aliOssService2.removeUploadListener(uploadListener)
    }

    override fun onUiDestroy() {
    }

    override fun onUiState(state: UserUiState) {
        when (state) {
            is UserUiState.GetUserVideoInfo -> {
                // Fills the profile header; the like and work counts are shown as plain numbers.
                val data = state.data
                bind.ivUserPhoto.loadWithError(
                    data.userHeadimg,
                    ResR.drawable.fos_res_video_ic_user_error,
                    66
                )
                bind.tvUserName.text = data.nickName
                bind.tvUserId.text = data.metaId
                bind.tvUserLike.text = data.likes.toString()
                bind.tvUserWorks.text = data.videoNums.toString()
            }
            is UserUiState.GetVideoByType -> {
                // Only on the own-videos tab: an empty first page swaps the list for the
                // empty-state view, and any later page shows the list again.
                if (isVideoNullAnim) {
                    if (state.list.isNullOrEmpty() && page == 1) {
                        bind.rvUserVideo.visibility = View.GONE
                        bind.clVideoNull.visibility = View.VISIBLE
                    } else if (page > 1) {
                        bind.rvUserVideo.visibility = View.VISIBLE
                        bind.clVideoNull.visibility = View.GONE
                    }
                    // Starts the loading animation only when the returned list is empty.
                    getDataNullBackground(state.list!!)
                }
                videoAdapter.isAudit(isAudit)
                // A null or empty result leaves the adapter rows as they were; a non-empty one
                // replaces them or, while paging, appends to them.
                if (!state.list.isNullOrEmpty()) {
                    if (!isUpdateList) {
                        videoAdapter.refresh(state.list)
                    } else {
                        videoAdapter.refreshAdd(state.list)
                    }
                    videoAdapter.setTabPosition(1)
                }

            }
            is UserUiState.GetUserBrowseHistory -> {
                // Only the list visibility is switched here; clVideoNull stays hidden, as the
                // history tab branch set it.
                bind.rvUserVideo.visibility =
                    if (state.list.isNullOrEmpty() && page == 1) View.GONE else View.VISIBLE
                videoAdapter.isAudit(isAudit)
                if (!state.list.isNullOrEmpty()) {
                    if (!isUpdateList) {
                        videoAdapter.refresh(state.list)
                    } else {
                        videoAdapter.refreshAdd(state.list)
                    }
                    videoAdapter.setTabPosition(1)
                }
                videoAdapter.setTabPosition(1)
            }
            is UserUiState.GetVideoPublic -> {
                FosToast.showBlack(requireContext(), state.data.message)
                page = 1
                isUpdateList = false
                vm.dispatchEvent(UserEvent.GetUserVideosByType(1, 1, pageSize))
            }
            // Nothing to draw: the row was already removed locally when the delete was sent.
            UserUiState.GetDeleteBrowseHistory -> {
            }
            UserUiState.GetDeleteVideo -> {

            }
            is UserUiState.GetUserCollectionInfo -> {
                val list = mutableListOf<String?>()
                state.list?.forEach {
                    list.add(it.title)
                }
                onCollectionPopupWindow(state.list!!)
            }
            // After a move, reloads page 1 and replaces the list, dropping any appended pages.
            UserUiState.GetChangeVideoCollection -> {
                page = 1
                isUpdateList = false
                vm.dispatchEvent(UserEvent.GetUserVideosByType(1, 1, pageSize))
            }

        }
    }

    /**
     * Uses a linear interpolator so the loading image animates at constant speed.
     */
    private fun getDataNullBackground(list: List<FutureVideoData>) {
        if (list.isEmpty()) {
            val loadAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.fos_metaverse_video_set_loading)
            loadAnimation.interpolator = LinearInterpolator()
            bind.fosMetaverseVideoIvVideoLoading.startAnimation(loadAnimation)
        }
    }

    /**
     * Single-entry menu: typeWindow 1 deletes a browse-history record, and any other value deletes
     * the video itself.
     */
    private fun getPopupWindowBrowseDelete(datas: FutureVideoData, idView: View, typeWindow: Int) {
        val inflate = LayoutInflater.from(requireContext())
            .inflate(R.layout.fos_metaverse_video_view_setting_video, null, false)
        // The menu is full width and only as tall as its entries.
        val popupWindow = PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rvVisible = inflate.findViewById<WelvoniaRecyclerView>(R.id.rv_visible)
        val linear = LinearLayoutManager(requireContext())
        linear.orientation = RecyclerView.VERTICAL
        rvVisible.layoutManager = linear
        // The menu adapter is shared with the visibility menu, so its rows and its itemClick are
        // replaced each time, and the handler captures this call's datas.
        userVideoVisibleAdapter.refresh(
            if (typeWindow == 1) {
                mutableListOf(getString(ResR.string.fos_res_video_user_delete_record))
            } else {
                mutableListOf(getString(ResR.string.fos_res_video_user9))
            }
        )
        rvVisible.adapter = userVideoVisibleAdapter
        // Focusable together with outside-touchable lets a tap outside the window dismiss it.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.showAsDropDown(idView)
        userVideoVisibleAdapter.itemClick = object : UserVideoVisibleAdapter.OnItemClickListener {
            override fun onItemListener(data: String, position: Int) {
                if (typeWindow == 1) {
                    vm.dispatchEvent(UserEvent.GetDeleteBrowseHistory(datas.id))
                } else {
                    vm.dispatchEvent(UserEvent.GetDeleteVideo(datas.id))
                }
                // Removes the row by object right after the request is sent, without waiting for
                // the server result.
                videoAdapter.remove(datas)
                popupWindow.dismiss()
            }
        }
    }

    /**
     * Visibility menu. Positions 0 and 1 send GetVideoPublic with false and true; 2 deletes the
     * video and removes its row; 3 fetches collections, which opens the picker through onUiState;
     * 4 exists only when isBlockConnection is true and takes no action.
     */
    private fun getPopupWindowIsVisible(datas: FutureVideoData, idView: View) {
        val inflate = LayoutInflater.from(requireContext())
            .inflate(R.layout.fos_metaverse_video_view_setting_video, null, false)
        val popupWindow = PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rvVisible = inflate.findViewById<WelvoniaRecyclerView>(R.id.rv_visible)
        val linear = LinearLayoutManager(requireContext())
        linear.orientation = RecyclerView.VERTICAL
        rvVisible.layoutManager = linear
        // Set on the shared adapter before its rows are replaced.
        userVideoVisibleAdapter.isBlockConnection = isBlockConnection
        userVideoVisibleAdapter.refresh(
            if (isBlockConnection) {
                mutableListOf(
                    getString(ResR.string.fos_res_video_user7),
                    getString(ResR.string.fos_res_video_user8),
                    getString(ResR.string.fos_res_video_user9),
                    getString(ResR.string.fos_res_video_user10),
                    getString(ResR.string.fos_res_video_user15),
                )
            } else {
                mutableListOf(
                    getString(ResR.string.fos_res_video_user7),
                    getString(ResR.string.fos_res_video_user8),
                    getString(ResR.string.fos_res_video_user9),
                    getString(ResR.string.fos_res_video_user10),
                )
            }

        )
        rvVisible.adapter = userVideoVisibleAdapter
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.showAsDropDown(idView)
        userVideoVisibleAdapter.itemClick = object : UserVideoVisibleAdapter.OnItemClickListener {
            override fun onItemListener(data: String, position: Int) {
                when (position) {
                    0 -> {
                        vm.dispatchEvent(UserEvent.GetVideoPublic(datas.id, false))
                    }
                    1 -> {
                        vm.dispatchEvent(UserEvent.GetVideoPublic(datas.id, true))
                    }
                    2 -> {
                        vm.dispatchEvent(UserEvent.GetDeleteVideo(datas.id))
                        videoAdapter.remove(datas)
                    }
                    3 -> {
                        vm.dispatchEvent(UserEvent.GetUserCollectionInfo)
                    }
                    4 -> {

                    }
                }
                // Every choice closes the menu, including the entry with no action.
                popupWindow.dismiss()
            }
        }
    }

    /**
     * Full-screen collection picker in a two-column grid, with a title showing the collection
     * count; tapping flDisWindow or outside the window closes it.
     */
    private fun onCollectionPopupWindow(list: List<ReleaseCollectionData>) {
        val layoutInflater = LayoutInflater.from(requireContext())
        val viewInflate = FosMetaverseVideoViewCollectionBinding.inflate(layoutInflater, null, false)
        // A new window is created on every call, which replaces the reference that the click
        // handler and the dismiss listener use.
        collectionPopupWindow = PopupWindow(
            viewInflate.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        viewInflate.flDisWindow.setOnClickListener {
            collectionPopupWindow.dismiss()
        }
        viewInflate.tvCollectionSum.text =
            getString(ResR.string.fos_res_video_collection1, list.size)
        collectionAdapter.refresh(list)
        viewInflate.rvCollection.layoutManager = GridLayoutManager(requireContext(), 2)
        viewInflate.rvCollection.adapter = collectionAdapter
        collectionPopupWindow.isFocusable = true
        collectionPopupWindow.isOutsideTouchable = true
        collectionPopupWindow.isTouchable = true
        val activityView = FosMetaverseVideoActivityReleaseBinding.inflate(layoutInflater, null, false)
        if (!collectionPopupWindow.isShowing) {
            collectionPopupWindow.showAtLocation(bind.root, Gravity.BOTTOM, 0, 0)
        }
        // Dimming the activity to 0.7 alpha and restoring 1.0 on dismiss are paired; the dismiss
        // listener is set before dimming, so every close path restores the full alpha.
        collectionPopupWindow.setOnDismissListener {
            WindBackgroundUtil.windBackgroundAlpha(1.0f, requireActivity())
        }
        WindBackgroundUtil.windBackgroundAlpha(0.7f, requireActivity())
    }

    /**
     * Resolved through Koin's fragment viewModel delegate.
     */
    override val vm: UserViewModel by viewModel()
    /**
     * Holds the local upload rows; both uploadList and the upload listener refresh it.
     */
    private val adapter = UploadFileAdapter()


    /**
     * Koin inject is lazy, so the repository is looked up on first use.
     */
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)


    /**
     * Only the data-change, failure and finish callbacks act. Each one re-reads all upload rows
     * for the current user and replaces the adapter contents, instead of patching the single row
     * it received.
     */
    private val uploadListener = object : OnVodUploadListener {
        override fun deleteDraft(data: UploadFileSchema) {

        }

        override fun publishVideoToDraft(data: UploadFileSchema) {

        }

        override fun draftToPublishVideo(data: UploadFileSchema) {

        }

        override fun onPublishVideo(data: UploadFileSchema) {

        }

        override fun onCancelVideo(data: UploadFileSchema) {
        }

        override fun onUploadDataChange(data: UploadFileSchema) {

            val userId = fosUserRepository.getCustomId()
            val data = FosDatabaseService.getInstance().uploadFile.uploadFileDao.geUploadFileAll(userId)
            adapter.refresh(data)
        }

        override fun onUploadFailure(data: UploadFileSchema) {
            val userId = fosUserRepository.getCustomId()
            val data = FosDatabaseService.getInstance().uploadFile.uploadFileDao.geUploadFileAll(userId)
            adapter.refresh(data)
        }

        override fun onUploadFinish(data: UploadFileSchema, videoId: String) {
            val userId = fosUserRepository.getCustomId()
            val data = FosDatabaseService.getInstance().uploadFile.uploadFileDao.geUploadFileAll(userId)
            adapter.refresh(data)
        }
    }

    /**
     * Reads the current user's upload rows. With no rows it returns before attaching the adapter
     * or its item listener.
     */
    private fun uploadList() {
        val userId = fosUserRepository.getCustomId()
        val data = FosDatabaseService.getInstance().uploadFile.uploadFileDao.geUploadFileAll(userId)
        if (data.isEmpty()) {
            return
        }

        adapter.refresh(data)
        bind.rvUpload.adapter = adapter

        adapter.setUploadFileListener(object : UploadFileAdapter.UploadFileListener {
            // Uses the data list read by this call, not any later list the upload listener
            // refreshed; an index outside it throws inside the try and the tap is ignored.
            override fun onItemDetailClick(position: Int) {
                try {
                    val item = data[position]
                    startActivity(
                        Intent(requireContext(), ReleaseActivity::class.java).apply {
                            putExtra("uploadFileSchema", item)
                        }
                    )
                } catch (e: Exception) {

                }
            }
        })
    }
}
