/*
 * Shows a paged list of videos of one VideoType in a RecyclerView through MeVideoAdapter, with the
 * type read from the fragment arguments. onUiCreate decodes the type and stores it on the view
 * model and the adapter, or leaves the screen if the type is invalid. It also wires up load-more,
 * item clicks and the shared take-another-shot listener. Pages from the view model's video source
 * come back through onObserver into the adapter. onUiReady starts the first load for logged-in
 * users, and onUiDestroy clears the other-user repository.
 */
package com.daltavia.future.me.fragment.me.video

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.repository.future.video.OtherVideoRepository
import com.daltavia.future.me.databinding.FosFutureFragmentMeVideoBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.network.extends_.observerEvent
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.data.video.UploadVideoData
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.AccountLogin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent

class MyWorksVideoFragment : FosDelegateFlowFragment<FosFutureFragmentMeVideoBinding, UserVideoState, UserVideoViewModel>() {
    /**
     * Synchronized lazy, so the view model is fetched once, on first access, under a lock.
     */
    override val vm by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<UserVideoViewModel>()
    }

    /**
     * Belongs to the fragment instance rather than the view, so it is rebound to each new
     * RecyclerView and keeps its list while the fragment lives.
     */
    private val adapter = MeVideoAdapter()

    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    private val otherVideoRepository: OtherVideoRepository by KoinJavaComponent.inject(OtherVideoRepository::class.java)

    override fun onObserver() {
        vm.getVideoSource().observerEvent(this) {
            // A page with hasLoadMore adds its loadMoreList through refreshOrLoadMore; any other
            // page replaces the adapter contents with the full list.
            if (it.hasLoadMore) {
                adapter.refreshOrLoadMore(it.loadMoreList)
            } else {
                adapter.refresh(it.list)
            }
        }
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        val type = try {
            // Reverses newInstance's ordinal encoding; a missing argument gives -1, and
            // values()[-1] throws, so the catch turns it into null.
            VideoType.values()[arguments?.getInt(KEY_TYPE, -1) ?: -1]
        } catch (e: Throwable) {
            null
        }
        if(type == null){
            // Leaves before the adapter is bound or any listener is set.
            findNavController().popBackStack()
            return
        }
        vm.videoType = type

        // init
        adapter.type = type
        bind.rv.adapter = adapter
        // Asks for a following page only while the fragment is visible and the list holds at least
        // one FutureVideoData, so a list with only upload items never pages.
        adapter.loadMoreListener = {
            if (isVisible) {
                // must has real item in adapter ...
                if (adapter.list.any { item -> item is FutureVideoData }) {
                    vm.dispatchEvent(UserVideoEvent.GetVideoList(false))
                }
            }
        }

        // 列表点击事件回调
        adapter.itemClickListener = itemClickListener@{
            if (it is MeVideoAdapter.Holder) {
                val data = it.data
                if (data is UploadVideoData) {
                    // 上传，去待发布页面
                    if (!data.uploadFileSchema.isStartUploader){
                        FosServiceFactory.instance.videoService.intentReleasectivity(requireContext(), data.uploadFileSchema)
                    }
                    return@itemClickListener
                }
                // 真实视频
                val uploadCount = adapter.list.count { item -> item is UploadVideoData }
                val fosFutureHomeService = FosServiceFactory.instance.fosFutureHomeService
                when(vm.videoType){
                    VideoType.COLLECT,
                    VideoType.LIKE,
                    VideoType.HISTORY,
                    VideoType.PRIVATE -> fosFutureHomeService.intentVideoActivity(requireContext(), vm.videoType, it.holderPosition)
                    VideoType.OTHER_USER -> {
                        fosFutureHomeService.intentVideoActivity(requireContext(), vm.videoType, it.holderPosition)
                    }
                    VideoType.USER -> fosFutureHomeService.intentVideoActivity(requireContext(), vm.videoType, it.holderPosition - uploadCount)
                    else -> {}
                }
            }
        }
        // 再拍one shot
        MeVideoAdapter.takeAnotherShot = object : MeVideoAdapter.ITakeAnotherShotClickListener {
            // This listener is stored on MeVideoAdapter itself, not on this adapter, so the last
            // fragment to run onUiCreate owns it. Logged-in users go to media capture, others to
            // login with the VIDEO request.
            override fun takeAnotherShotListener() {
                val accountService = FosServiceFactory.instance.accountService
                if (fosUserRepository.isLogin()) {
                    FosServiceFactory.instance.videoService.intentMediaActivity(requireContext())
                } else {
                    accountService.intentLoginWithResult(requireContext(), AccountLogin.VIDEO)
                }
            }
        }
    }

    override fun onUiReady() {
        // Logged-out users get no load from this screen.
        if (!fosUserRepository.isLogin()) {
            return
        }
        // Adapter is empty while the source still holds data: clear the source and reload
            try {
                // Covers an adapter that starts empty while the view model still holds items, for
                // example after the view is recreated: the source is cleared and the first page is
                // requested again. If the source has no value, the !! throws and the empty catch
                // lets the check below handle it.
                if(adapter.list.isEmpty() && vm.getVideoSource().value?.getData()?.list?.size!! > 0){
                    vm.getVideoSource().value?.getData()?.list?.clear()
                    vm.dispatchEvent(UserVideoEvent.GetVideoList(true))
                }
            } catch (e: Exception) {

            }
        if (vm.getVideoSource().value?.getData()?.list.isNullOrEmpty()) {
            vm.dispatchEvent(UserVideoEvent.GetVideoList(true))
        }
    }

    override fun onUiDestroy() {
        // Only the other-user type clears the shared repository.
        if(vm.videoType == VideoType.OTHER_USER){
            otherVideoRepository.clear()
        }
    }

    override fun onUIShow() {
    }

    override fun onUIHide() {
    }

    override fun onUiPause() {
    }

    override fun onUiState(state: UserVideoState) {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    companion object {
        private const val KEY_TYPE = "shortVideoType"

        private const val TAG = "MyWorksVideoFragment"

        /**
         * Stores the type's ordinal under KEY_TYPE for onUiCreate to decode.
         */
        fun newInstance(type: VideoType): MyWorksVideoFragment {
            return MyWorksVideoFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type.ordinal)
                }
            }
        }
    }
}
