/*
 * Live-setting page that reports itself to the media view model as the LIVE_SETTING page once its
 * UI is ready; its other lifecycle hooks do nothing.
 */
package com.daltavia.metaverse.video.fragment.media.live

import android.os.Bundle
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.metaverse.video.activity.media.MediaViewModel
import com.daltavia.metaverse.video.constants.MediaPage
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoFragmentMediaLiveSettingBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MediaLiveSettingFragment : FosDelegateFragment<FosMetaverseVideoFragmentMediaLiveSettingBinding>() {
    companion object {
        private const val TAG = "MediaLiveSettingFragment"
    }

    /**
     * Koin's sharedViewModel scopes the model to the host activity, so the page set here lands on
     * the instance other fragments of that activity share.
     */
    private val vm: MediaViewModel by sharedViewModel()

    override fun onDelegate(savedInstanceState: Bundle?) = Unit

    override fun onObserver() {}

    override fun onUiCreate(savedInstanceState: Bundle?) {}

    override fun onUiReady() {
        vm.renderPage(MediaPage.LIVE_SETTING)
    }

    override fun onUiPause() {}

    override fun onUiDestroy() {}

    override fun onUIHide() {}

    override fun onUIShow() {}
}
