/*
 * A fragment bound to the shield-video layout that obtains a UserVideoViewModel. Every lifecycle,
 * state and effect override has an empty body, so it adds no behavior of its own on top of
 * FosFragment.
 */
package com.daltavia.future.me.fragment.me.video

import android.os.Bundle
import com.daltavia.component.FosFragment
import com.daltavia.future.me.databinding.FosFutureFragmentShieldVideoBinding
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.service.constants.VideoType
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OtherShieldVideoFragment : FosFragment<FosFutureFragmentShieldVideoBinding, UserVideoState, UserVideoViewModel>() {
    /**
     * Synchronized lazy, so the view model is resolved only on first access to vm, under a lock.
     */
    override val vm by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<UserVideoViewModel>()
    }

    override fun onObserverData() {
    }

    override fun onUiState(state: UserVideoState) {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiCreate() {
    }

    override fun onUiReady() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    companion object {
        private const val TAG = "OtherShieldVideoFragment"

        fun newInstance(type: VideoType): OtherShieldVideoFragment {
            return OtherShieldVideoFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
}
