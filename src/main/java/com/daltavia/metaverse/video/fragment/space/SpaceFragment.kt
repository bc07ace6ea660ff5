/*
 * Shows a three-tab paged video list, loads further pages when the adapter asks for them, and lets
 * the user report a video through a picker popup. Tab selection, the adapter's load callback and
 * onUiReady all send events with a page number to the view model. Results come back through
 * onUiState, where isUpdateList decides whether the adapter's list is replaced or extended.
 * Reporting takes two round trips: tapping report stores videoId and asks for reasons, the reasons
 * open the popup, and confirming sends videoId with the chosen reason.
 */
package com.daltavia.metaverse.video.fragment.space

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.daltavia.component.utils.WindBackgroundUtil
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.metaverse.video.activity.collection.CollectionActivity
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoFragmentSpaceBinding
import com.daltavia.metaverse.video.fragment.space.adapter.SpaceVideoAdapter
import com.daltavia.metaverse.video.view.EasyPickerView
import com.daltavia.module.api.data.video.FutureVideoData
import com.google.android.material.tabs.TabLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 描述: 间
 */
class SpaceFragment : FosDelegateFlowFragment<FosMetaverseVideoFragmentSpaceBinding, SpaceUiState, SpaceViewModel>() {
    /**
     * When false, the next GetVideoByType state replaces the adapter list; when true, it is
     * appended. Only the load callback sets it true, and a tab change or onUiReady resets it.
     */
    private var isUpdateList = false
    private var tabPosition = 0
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The position is stored before dispatching so later load-more requests target the
            // same tab, and the adapter learns the tab before the new data arrives.
            tabPosition = tab?.position!!
            videoAdapter.setTabPosition(tabPosition)
            // Each branch restarts at page 1 in replace mode with a page size of 10. Tab 0 asks
            // for recommendations, and tabs 1 and 2 ask for the video type equal to their index;
            // any other position does nothing.
            when (tab.position) {
                0 -> {
                    page = 1
                    isUpdateList = false
                    vm.dispatchEvent(SpaceEvent.GetRecommendVideos(page = 1, pageSize = 10))
                }
                1 -> {
                    page = 1
                    isUpdateList = false
                    vm.dispatchEvent(SpaceEvent.GetVideoByType(1, 1, 10))
                }
                2 -> {
                    page = 1
                    isUpdateList = false
                    vm.dispatchEvent(SpaceEvent.GetVideoByType(2, 1, 10))
                }
                else -> {}
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }
    /**
     * The page last requested: 1 after a tab change, and one higher after each load-more request.
     */
    private var page: Int = 1
    private val videoAdapter = SpaceVideoAdapter()
    /**
     * Id of the video whose report button was tapped last; it is read on confirm, so it must be
     * set before the reasons popup appears.
     */
    private var videoId = ""

    override val vm: SpaceViewModel by viewModel()

    override fun onDelegate(savedInstanceState: Bundle?) = Unit

    /**
     * 初始化操作
     */
    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        videoAdapter.onclick = object : SpaceVideoAdapter.OnClickSpaceItemListener {
            override fun onClickReport(data: FutureVideoData, position: Int) {
                videoId = data.id
                vm.dispatchEvent(SpaceEvent.GetReportReason)
            }

            override fun onClickUserVisible(data: FutureVideoData, position: Int, view: View) {

            }
        }
        videoAdapter.onClickCollection = object : SpaceVideoAdapter.OnClickItemCollectionListener {
            override fun onClickCollection(data: FutureVideoData, position: Int) {
                // The collection screen opens only for a type-2 video with a non-empty
                // collectionId, passing collectionType 1; other taps are ignored.
                if (!data.collectionId.isNullOrEmpty() && data.type == 2) {
                    val intent = Intent(requireContext(), CollectionActivity::class.java)
                    intent.putExtra("collectionId", data.collectionId)
                    intent.putExtra("collectionType", 1)
                    startActivity(intent)
                }
            }
        }
        bind.tabLabel.addTab(bind.tabLabel.newTab().setText(getString(com.daltavia.future.resource.R.string.fos_res_video_space1)))
        bind.tabLabel.addTab(bind.tabLabel.newTab().setText(getString(com.daltavia.future.resource.R.string.fos_res_video_space2)))
        bind.tabLabel.addTab(bind.tabLabel.newTab().setText(getString(com.daltavia.future.resource.R.string.fos_res_video_space3)))
        bind.tabLabel.scrollBarSize = 5
        // Removing before adding keeps the listener from being registered twice if onUiCreate runs
        // again on the same tab layout.
        bind.tabLabel.removeOnTabSelectedListener(tabListener)
        bind.tabLabel.addOnTabSelectedListener(tabListener)
        // Starts the adapter on tab 0, matching the recommended list that onUiReady loads.
        videoAdapter.setTabPosition(0)
        videoAdapter.load = object : SpaceVideoAdapter.ILoadCallback {
            override fun onLoad() {
                // Example: on tab 1 after the first page, page becomes 2, GetVideoByType(1, 2, 10)
                // is sent, and the result is appended because this flag is now true.
                isUpdateList = true
                ++page
                if (page > 0) {
                    when (tabPosition) {
                        0 -> {
                            vm.dispatchEvent(SpaceEvent.GetRecommendVideos(page, 10))
                        }

                        1 -> {
                            vm.dispatchEvent(SpaceEvent.GetVideoByType(1, page, 10))
                        }

                        2 -> {
                            vm.dispatchEvent(SpaceEvent.GetVideoByType(2, page, 10))
                        }

                        else -> {}
                    }
                }
            }
        }

        bind.rvTypeLabel.adapter = videoAdapter
    }

    /**
     * UI 数据操作
     */
    override fun onUiReady() {
        // Tab 0 is normally already selected from being added first, so select() reaches the empty
        // onTabReselected; this dispatch is what loads the first recommended page.
        isUpdateList = false
        vm.dispatchEvent(SpaceEvent.GetRecommendVideos(1, 10))
        bind.tabLabel.getTabAt(0)?.select()
    }

    /**
     * UI 状态变化变更
     */
    override fun onUiState(state: SpaceUiState) {
        // Recommended and per-type results both arrive as GetVideoByType, so one branch serves all
        // three tabs; GetReportVideo causes no UI change.
        when (state) {
            is SpaceUiState.GetVideoByType -> {
                if (!isUpdateList) {
                    videoAdapter.refresh(state.list)
                } else {
                    videoAdapter.refreshAdd(state.list)
                }
            }
            is SpaceUiState.GetReportReason -> {
                showReportPopupWindow(state.list)
            }
            is SpaceUiState.GetReportVideo -> {

            }
        }
    }

    /**
     * 弹出举报选择
     * @param list 数据
     */
    private fun showReportPopupWindow(list: List<String>?) {
        // With no reasons there is nothing to pick, so no popup is shown.
        if (list.isNullOrEmpty()) {
            return
        }
        val mPopupView = LayoutInflater.from(requireContext())
            .inflate(com.daltavia.metaverse.video.R.layout.fos_metaverse_video_view_report_reason, null)
        val mPicker =
            mPopupView.findViewById<EasyPickerView>(com.daltavia.metaverse.video.R.id.easy_popup_window_report)
        val tvCancel = mPopupView.findViewById<TextView>(com.daltavia.metaverse.video.R.id.tv_cancel)
        val tvConfirm = mPopupView.findViewById<TextView>(com.daltavia.metaverse.video.R.id.tv_confirm)
        mPicker.dataList = list
        val rootView = bind.root

        // The popup fills the window, and the fl_popup_dismiss area closes it on tap.
        val mPopWindow = PopupWindow(mPopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

        //dismiss
        mPopupView.findViewById<FrameLayout>(com.daltavia.metaverse.video.R.id.fl_popup_dismiss)
            .setOnClickListener {
                mPopWindow.dismiss()
            }

        //tvCancel
        tvCancel.setOnClickListener { mPopWindow.dismiss() }

        //tvConfirm
        tvConfirm.setOnClickListener {
            // Sends the stored videoId with the entry at the picker's current index in the same
            // list the picker was given.
            vm.dispatchEvent(SpaceEvent.GetReportVideo(videoId, list[mPicker.curIndex]))
            mPopWindow.dismiss()
        }

        //获取焦点
        mPopWindow.isFocusable = true
        //设置允许在外点击消失
        mPopWindow.isOutsideTouchable = true
        // 设置此参数获得焦点，否则无法点击 , 点击外部消失
        mPopWindow.isTouchable = true

        //显示PopupWindow
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)

        // 消失时恢复背景透明度，显示时背景变暗
        mPopWindow.setOnDismissListener { WindBackgroundUtil.windBackgroundAlpha(1F, requireActivity()) }
        // Dims the window to 0.7 after showing; the dismiss listener restores 1 however the popup
        // closes: cancel, confirm, the dismiss area or an outside touch.
        WindBackgroundUtil.windBackgroundAlpha(0.7F, requireActivity())
    }

    override fun onObserver() {
    }

    override fun onUIShow() = Unit
    override fun onUIHide() = Unit
    override fun onUiPause() = Unit
    override fun onUiDestroy() = Unit

    companion object {
        private const val TAG = "SpaceFragment"
    }
}
