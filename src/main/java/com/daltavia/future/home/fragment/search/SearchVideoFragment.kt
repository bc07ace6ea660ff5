/*
 * Runs the video search screen, with a query box, a search history list and a results list.
 * Clicks, the keyboard search action and history taps all go through searchVideo, which sends a
 * SearchEvent to SearchViewModel. Results come back through observers on the view model, which
 * fill the two adapters. History is requested once in onUiCreate. onUiDestroy resets the search
 * result value in the shared FutureVideoRepository.
 */
package com.daltavia.future.home.fragment.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.daltavia.component.delegate.bottom_navigation.DelegateBottomNavFragment
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavFragment
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.component.repository.future.video.FutureVideoRepository
import com.daltavia.future.home.databinding.FosFutureFramgetVideoSearchBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.observerEvent
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FosVideoData
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject

class SearchVideoFragment :
    FosDelegateFlowFragment<FosFutureFramgetVideoSearchBinding, SearchState, SearchViewModel>(),
    IDelegateBottomNavFragment {

    companion object {
        private const val TAG = "RecommendVideoFragment"
    }

    /**
     * delegateInitBottomNavFragment hands its work to this object, so the interface is carried out
     * here and not in this class.
     */
    private val bottomNavDelegate = DelegateBottomNavFragment()

    override val vm: SearchViewModel by viewModel()

    private val searchHistoryAdapter = SearchHistoryVideoAdapter()

    private val searchVideoAdapter = SearchAllVideoAdapter()

    /**
     * Taken from Koin and used only in onUiDestroy, to reset search data held outside this
     * fragment.
     */
    private val videoRepository: FutureVideoRepository by inject(FutureVideoRepository::class.java)

    override fun onDelegate(savedInstanceState: Bundle?) {
        delegateInitBottomNavFragment(
            this,
            isShow = false,
            isWhite = true,
            this
        )
    }

    override fun onObserver() {
        // When hasLoadMore is set, only loadMoreList goes to refreshOrLoadMore. Otherwise the
        // adapter is replaced with the full list.
        vm.searchVideo.observerEvent(this) {
            if (it.hasLoadMore) {
                searchVideoAdapter.refreshOrLoadMore(it.loadMoreList)
            } else {
                searchVideoAdapter.refresh(it.list)
            }
        }
        vm.searchHistoryList.observe(this) {
            // A null or empty history hides both the header and the delete icon. The adapter still
            // gets that same value.
            val isShow = !it.isNullOrEmpty()
            bind.tvSearchHistory.visibility = if (isShow) View.VISIBLE else View.GONE
            bind.ivRecordDelete.visibility = if (isShow) View.VISIBLE else View.GONE
            searchHistoryAdapter.refresh(it)
        }
        vm.searchEmptyResult.observe(this) {
            // The == true check lets only a true payload that has not yet been handled clear the
            // results and show the toast. A null from an event already handled, or a false, does
            // nothing.
            if (it.dataIfNotHandled == true) {
                searchVideoAdapter.refresh(arrayListOf<Any>())
                FosToast.showBlue(getString(R.string.fos_res_mall_no_data_3))
            }
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // This runs on every UI creation. The history arrives later through the searchHistoryList
        // observer.
        vm.dispatchEvent(SearchEvent.FetchSearchHistory)
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // 点击清除搜索纪录
        bind.ivRecordDelete.setOnClickListener {
            clearSearchHistory()
        }
        // 清除搜索内容
        bind.ivClearInput.setOnClickListener {
            // Clearing the text runs afterTextChanged, which hides the clear icon and clRecord.
            bind.etSearch.setText("")
        }
        // 搜索内容
        bind.ivSearch.setOnClickListener {
            searchVideo()
        }
        bind.tvSearch.setOnClickListener {
            searchVideo()
        }
        // 搜索输入监听
        bind.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchVideo()
            }
            // Returns true for every action id, not only IME_ACTION_SEARCH, so the editor treats
            // each action as handled.
            true
        }
        // 搜索全部视频
        searchVideoAdapter.loadMoreListener = setLoadMoreListener@{
            // The next page comes back through the searchVideo observer's hasLoadMore branch.
            vm.dispatchEvent(SearchEvent.LoadMoreVideoSearch)
        }
        searchVideoAdapter.itemClickListener = setItemClickListener@{
            val service = FosServiceFactory.getInstance().fosFutureHomeService
            // Only VideoType.SEARCH and the tapped position are passed on, not the video data.
            service.intentVideoActivity(requireContext(), VideoType.SEARCH, it.holderPosition)
        }
        bind.rvSearchAll.adapter = searchVideoAdapter
        // 点击搜索纪录
        searchHistoryAdapter.itemClickListener = setItemClickListener@{
            // A tap on any holder that is not a history holder is ignored.
            val holder = it as? SearchHistoryVideoAdapter.SearchHistoryVideoHolder ?: return@setItemClickListener
            bind.clRecord.visibility = View.GONE
            // Setting the text runs afterTextChanged. For a message that is not blank, this sets
            // clRecord back to VISIBLE after the line above hid it.
            bind.etSearch.setText(holder.data.searchMsg)
            searchVideo()
        }
        bind.rvHistoryRecord.adapter = searchHistoryAdapter
        // 监听输入框
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val inputString = s.toString()
                val isShow = inputString.isNotBlank()
                // Keeps the cursor at the end after every change. For example, after a
                // five-character history query is set, the cursor sits at 5.
                bind.etSearch.setSelection(inputString.length)
                bind.ivClearInput.visibility = if (isShow) View.VISIBLE else View.GONE
                // A query of only spaces counts as blank, so it hides both the clear icon and
                // clRecord.
                bind.clRecord.visibility = if (isShow) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onUIShow() {
    }

    override fun onUIHide() {}

    override fun onUiReady() {}

    override fun onUiPause() {}

    override fun onUiDestroy() {
        // Stores an Event holding an empty FosVideoData, so later readers of this repository value
        // do not get this screen's last results.
        videoRepository.searchVideo.value = Event(FosVideoData())
    }

    override fun onUiState(state: SearchState) {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    private fun searchVideo() {
        // Sends the raw text, blank or not. Any checking is left to the view model.
        KeyboardHelper.hideKeyboard(requireActivity())
        vm.dispatchEvent(SearchEvent.SearchVideo(bind.etSearch.text.toString()))
    }

    private fun clearSearchHistory() {
        // The context must be an AppCompatActivity, or this cast throws.
        val activity = requireContext() as AppCompatActivity
        FosDialog.Builder(activity).setBackGroudColor(FosDialog.Color.BLACK)
            .setMessage(R.string.fos_res_clear).setGravity(Gravity.CENTER)
            .setNegativeButton(R.string.fos_res_cancel, object : IDialog.OnClickListener {
                override fun onClick(dialog: IDialog) = dialog.dismissDialog()
            }).setPositiveButton(R.string.fos_res_sure, object : IDialog.OnClickListener {
                // Unlike the cancel button, this listener does not call dismissDialog itself.
                override fun onClick(dialog: IDialog) { vm.dispatchEvent(SearchEvent.DeleteSearchHistory) }
            }).show()
    }

    override fun delegateInitBottomNavFragment(
        fragment: Fragment,
        isShow: Boolean,
        isWhite: Boolean,
        delegateLifecycle: IDelegateLifecycle
    ) {
        this.bottomNavDelegate.delegateInitBottomNavFragment(fragment, isShow, isWhite, delegateLifecycle)
    }
}
