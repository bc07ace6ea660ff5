/*
 * Shows the report reasons in a recycler view, lets the user pick one, and submits a report for
 * the id passed in through navigation args. onUiCreate wires the adapter, the row click, the back
 * and finish buttons, and then asks the view model for the reason list. onUiState appends the
 * loaded reasons to the shared list, or closes the activity once the report succeeds. The list and
 * reasonText are shared between the click handler, the state handler and the submit button.
 */
package com.daltavia.future.home.fragment.report

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.daltavia.future.home.databinding.FosFutureFragmentReportBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.module.api.data.video.ReportVideoData
import org.koin.androidx.viewmodel.ext.android.viewModel

class FutureReportFragment :
    FosDelegateFlowFragment<FosFutureFragmentReportBinding, ReportState, ReportViewModel>() {

    private val reportVideoAdapter: ReportVideoAdapter = ReportVideoAdapter()
    private val list: MutableList<ReportVideoData> = mutableListOf()
    private val arg: FutureReportFragmentArgs by navArgs()
    /**
     * Holds the reason of the last tapped row and is sent with the report; it stays empty until a
     * row is tapped.
     */
    private var reasonText: String = ""

    override fun onObserver() {
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override val vm: ReportViewModel by viewModel()

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.rv.adapter = reportVideoAdapter
        reportVideoAdapter.refresh(list)
        reportVideoAdapter.reportVideoClick = setReportVideoClick@{ _, pos ->
            list[pos].status = true
            // Leaves only the tapped row selected: tapping pos 2 of four rows gives false, false,
            // true, false.
            var index = 0
            list.forEach {
                if (pos == index) {
                    list[pos].status = true
                } else {
                    list[index].status = false
                }
                index++
            }
            reasonText = list[pos].reason
            reportVideoAdapter.refresh(list)
        }
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        bind.tvFinish.setOnClickListener {
            // arg.id must be non-null here, because the !! throws otherwise.
            vm.dispatchEvent(ReportEvent.ReportVideo(arg.id!!, reasonText, ""))
        }
        vm.dispatchEvent(ReportEvent.GetReportVideoList)
    }

    override fun onUiState(state: ReportState) {
        if (state is ReportState.GetReportVideoListUiState) {
            // The recycler is made visible only when the result carries data, but the adapter is
            // refreshed either way.
            state.data.data?.let {
                list.addAll(it)
                bind.rv.visibility = View.VISIBLE
            }
            reportVideoAdapter.refresh(list)
        } else if (state is ReportState.ReportVideoUiState) {
            requireActivity().finish()
        }
    }

    override fun onUiReady() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun onUIShow() {
    }

    override fun onUIHide() {
    }


    companion object {
        private const val TAG = "FutureReportFragment"
    }
}
