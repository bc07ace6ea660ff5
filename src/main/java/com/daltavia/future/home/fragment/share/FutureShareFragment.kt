/*
 * Lets the user pick a friend to share a video with. When the UI is ready it asks the view model
 * for the friends list, and each list the view model publishes fills the adapter. Typing in the
 * search box filters a fresh copy of that list on a background coroutine and hands the result back
 * on the main thread. Tapping a row sends a share request for the video id from the navigation
 * arguments and the friend's id. A ShareSuccess state shows a toast and closes the host activity.
 */
package com.daltavia.future.home.fragment.share

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.daltavia.future.home.databinding.FosFutureFragmentShareBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.network.extends_.observerEvent
import com.daltavia.module.api.constants.FansType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class FutureShareFragment :
    FosDelegateFlowFragment<FosFutureFragmentShareBinding, ShareState, ShareVideoModel>() {
    /**
     * The video id may be null; the click handler checks it before any share request is sent.
     */
    private val arg by navArgs<FutureShareFragmentArgs>()
    override val vm by viewModel<ShareVideoModel>()
    var page = 1
    val adapter = HomeShareAdapter()
    /**
     * Holds the running search so that each new keystroke can cancel the previous keyword's
     * filtering.
     */
    private var filterJob: Job? = null
    companion object {
        private const val TAG = "FutureShareFragment"
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onObserver() {
        // The list from the GetFans request arrives here and is passed to adapter.refresh.
        vm.friendList.observerEvent(this) {
            adapter.refresh(it)
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener { requireActivity().finish() }
        adapter.itemClickListener = setItemClickListener@{
            // Only HomeShareHolder rows carry friend data, so clicks on any other holder are
            // ignored.
            if (it !is HomeShareAdapter.HomeShareHolder) return@setItemClickListener

            // A null or empty video id, or an empty friend id, shows a data-error toast instead of
            // sending a share request.
            if (arg.id.isNullOrEmpty() || it.data.id.isEmpty()) {
                FosToast.showBlue(getString(R.string.fos_res_data_error))
                return@setItemClickListener
            }

            // The check above ensures arg.id is non-null at this point.
            vm.dispatchEvent(ShareEvent.ShareVideo(arg.id!!, it.data.id))
        }
        bind.rv.adapter = adapter

        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                filterJob?.cancel()
                // Filtering runs off the main thread; typing "a" and then "al" cancels the "a" job
                // before launching the "al" one.
                filterJob = lifecycleScope.launch(Dispatchers.IO) {
                    // Filtering uses copyFriendList() as the full list, so earlier results are never
                    // narrowed further and clearing the box restores every friend.
                    val filtered = vm.copyFriendList()
                        .let { list ->
                            val keyword = s.toString().trim()
                            // A whitespace-only keyword such as "  " trims to empty and shows
                            // every friend. Otherwise nicknames are matched case-insensitively, so
                            // "al" matches "Alice", and friends with a null nickname are dropped.
                            if (keyword.isEmpty()) list
                            else list.filter { it.nickname?.contains(keyword, true) == true }
                        }
                    // The adapter is only updated on the main thread.
                    withContext(Dispatchers.Main) { adapter.refresh(filtered.toMutableList()) }
                }
            }
        })
    }

    override fun onUiReady() {
        // Requests only the FRIENDS type of fans; the reply comes back through friendList.
        vm.dispatchEvent(ShareEvent.GetFans(FansType.FRIENDS))
    }

    override fun onUIShow() {
    }

    override fun onUIHide() {
    }

    override fun onUiDestroy() {
    }

    override fun onUiPause() {
    }

    override fun onUiState(state: ShareState) {
        // Only a successful share is handled; every other state is ignored.
        when (state) {
            is ShareState.ShareSuccess -> shareVideo()
            else -> {}
        }
    }

    private fun shareVideo() {
        FosToast.showBlue(getString(R.string.fos_res_video_10))
        // Closes the whole host activity, not just this fragment.
        requireActivity().finish()
    }
}
