/*
 * Shows recommended apps for the id passed in the fragment's arguments, and opens the details
 * screen when an app is tapped. newInstance stores the id under "appId", onUiCreate reads it, and
 * onUiReady sends it as GetAppList. When the list state arrives, the fragment fills the adapter
 * and then asks for the editions of every listed package. A package listener is added to the
 * shared receiver in onUiCreate and removed in onUiDestroy, so these two calls must stay paired or
 * the receiver keeps holding this fragment's listener.
 */
package com.daltavia.future.play.fragment.app

import android.os.Bundle
import android.view.View
import com.daltavia.component.FosFragment
import com.daltavia.future.play.activity.details.DetailsActivity
import com.daltavia.future.play.databinding.FosFuturePlayFragmentRecommendAppBinding
import com.daltavia.future.play.fragment.recommend.adapter.AppAdapter
import com.daltavia.kit.component.receiver.app.OnPackageReceiverListener
import com.daltavia.module.api.body.play.GetEditionBody
import com.daltavia.module.api.data.play.RecommendAppData
import com.daltavia.module.apkcore.data.DownloadData
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecommendAppFragment : FosFragment<FosFuturePlayFragmentRecommendAppBinding, RecommendAppUiState, RecommendAppViewModel>() {
    companion object {
        private const val TAG = "RecommendAppFragment"

        /**
         * The key "appId" must match the one read in onUiCreate; if the argument is missing, the
         * id falls back to an empty string.
         */
        fun newInstance(apkId: String): RecommendAppFragment {
            val fragment = RecommendAppFragment()
            val bundle = Bundle()
            bundle.putString("appId", apkId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val vm: RecommendAppViewModel by viewModel()

    /**
     * Stays empty until onUiCreate reads the arguments; an empty id is still sent in GetAppList.
     */
    private var appId: String = ""
    private val appAdapter = AppAdapter()

    // Forwards install events to the adapter's per-item listeners.
    private val packageListener =
        object : OnPackageReceiverListener {
            // Each install notice is passed to every listener held in the adapter's
            // packageReceiverList.
            override fun onInstall(packageName: String?) {
                appAdapter.packageReceiverList.forEach {
                    it.onInstall(packageName)
                }
            }

            override fun onDeleteApp(packageName: String?) {
            }
        }

    override fun onUiCreate() {
        arguments?.let {
            appId = it.getString("appId", "")
        }

        FosServiceFactory.getInstance().receiver.addPackageListener(packageListener)

        appAdapter.listener = object : AppAdapter.OnAppClickListener {
                override fun onAppClick(data: RecommendAppData) {
                    DetailsActivity.start(
                        requireActivity(),
                        data.appPackage,
                    )
                }

                override fun onAppDownAppIncr(data: DownloadData) {
                    // Reports the download using the package name from DownloadData as the event's
                    // appId.
                    vm.dispatchEvent(RecommendAppEvent.GetDownAppIncr(data.packageName))
                }
            }
        bind.rvApp.adapter = appAdapter
    }

    override fun onObserverData() {
    }

    override fun onUiReady() {
        vm.dispatchEvent(RecommendAppEvent.GetAppList(appId))
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
        FosServiceFactory.getInstance().receiver.removePackageListener(packageListener)
    }

    override fun onUiState(state: RecommendAppUiState) {
        when (state) {
            is RecommendAppUiState.GetAppList -> {
                val apkPackList = mutableListOf<GetEditionBody>()
                val list = state.mutableList
                // A null or empty list hides the RecyclerView and sends no edition request.
                if (!list.isNullOrEmpty()) {
                    bind.rvApp.visibility = View.VISIBLE
                    appAdapter.refresh(list)
                    // Builds one GetEditionBody per app from its package and edition code, so
                    // three apps yield a three-item request.
                    list.forEach {
                        apkPackList.add(
                            GetEditionBody(
                                it.appPackage,
                                it.editionCode,
                            ),
                        )
                    }
                    vm.dispatchEvent(RecommendAppEvent.GetEdition(apkPackList))
                } else {
                    bind.rvApp.visibility = View.GONE
                }
            }

            is RecommendAppUiState.GetEdition -> {
            }

            else -> {}
        }
    }
}
