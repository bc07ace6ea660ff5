/*
 * Lists the device's local videos and lets the user send a chosen one to the U3D XR service. When
 * the UI is ready, media is refreshed and queried on the IO dispatcher, then loaded into the
 * adapter on the main thread, and an empty-state view is toggled. Tapping an item while the
 * service is ready opens a LocalVideoPop. Picking an option builds a FutureSendUnityData from the
 * tapped holder and passes it to enterFosXR. The popup lives in one field so at most one is open;
 * the field is cleared on dismiss and on pause.
 */
package com.daltavia.future.home.fragment.local

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.daltavia.component.delegate.bottom_navigation.DelegateBottomNavFragment
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavFragment
import com.daltavia.component.pop.LocalVideoPop
import com.daltavia.future.home.databinding.FosFutureFragmentLocalVideoBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.io.FosFileHelper
import com.daltavia.module.api.data.video.LocalVideoTypeData
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.future.FutureSendUnityData
import com.daltavia.service.data.future.LocaleVideoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalVideoFragment :
    FosDelegateFragment<FosFutureFragmentLocalVideoBinding>(),
    IDelegateBottomNavFragment by DelegateBottomNavFragment() {

    companion object {
        private const val TAG = "LocalVideoFragment"
    }

    var localVideoPop: LocalVideoPop? = null

    val adapter = LocalVideoAdapter()

    override fun onDelegate(savedInstanceState: Bundle?) {
        // The delegate's bottom navigation is shown, with isWhite set, and is bound to this
        // fragment's lifecycle.
        delegateInitBottomNavFragment(
            this,
            isShow = true,
            isWhite = true,
            delegateLifecycle = this
        )
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.rv.adapter = adapter
        adapter.itemClickListener = setItemClickListener@{ holder ->
            //点击事件
            if (holder !is LocalVideoAdapter.LocalVideoHolder) return@setItemClickListener
            // Taps are ignored while a popup is open. The field is reset by the popup's dismiss
            // listener and by onUiPause.
            if (localVideoPop != null) return@setItemClickListener
            val u3DService = FosServiceFactory.instance.getU3dXRService()
            // When the service is not ready, only a toast appears and no popup opens.
            if (!u3DService.isFosXRReady()) {
                FosToast.showBlue(R.string.fos_future_res_u3d_1)
                return@setItemClickListener
            }
            localVideoPop = LocalVideoPop().apply {
                listener = object : LocalVideoPop.OnLocalPopListener {
                    override fun select(data: LocalVideoTypeData) {
                        // The position and path are read when an option is picked, not at the tap,
                        // so they follow whatever the holder is bound to at that moment.
                        val index = holder.holderPosition
                        val sendData = FutureSendUnityData(
                            80,
                            LocaleVideoData(
                                locationVideoPath = holder.data.path,
                                type = data.actionValue
                            ),
                            index,
                            ""
                        )
                        u3DService.enterFosXR(sendData)
                    }
                }
                // Clearing the field here lets the next tap open a new popup.
                dismissListener = {
                    localVideoPop = null
                }
            }
            // Shown centred over the activity's decor view with a zero offset.
            localVideoPop?.show(
                requireActivity(),
                FosPopWindow.ShowConfig(
                    requireActivity().window.decorView,
                    Point(0, 0),
                    Gravity.CENTER
                )
            )
        }
    }

    override fun onUiReady() {
        syncLocalFile()
    }

    override fun onObserver() {

    }

    override fun onUIShow() {

    }

    override fun onUIHide() {

    }

    override fun onUiPause() {
        // The field is nulled here as well, so the next tap does not depend on the dismiss
        // listener having run.
        localVideoPop?.dismiss()
        localVideoPop = null
    }

    override fun onUiDestroy() {

    }

    /**
     * Launched in lifecycleScope, so the work is cancelled along with the fragment's lifecycle.
     */
    private fun syncLocalFile() = lifecycleScope.launch(Dispatchers.IO) {
        // requireContext throws if the fragment is no longer attached when the coroutine starts.
        // The application context is what is carried into the IO calls.
        val appContext = requireContext().applicationContext
        FosFileHelper.refreshAllMedia(appContext)
        val localList = FosFileHelper.getLoadMedia(appContext)
        // Adapter and view updates switch back to the main thread.
        withContext(Dispatchers.Main) {
            adapter.refresh(localList)
            // Driven by the adapter's list after refresh: an empty scan shows the empty view, and
            // any item hides it.
            bind.emptyVideoView.rvEmptyNoData.visibility = if (adapter.list.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
