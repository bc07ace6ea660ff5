/*
 * Search screen that loads trending searches when it opens, saves typed queries in a local
 * search-history table, and asks the view model for full results when the search button is tapped.
 * Clicks and input become SearchEvent dispatches to the view model. Its SearchUiState replies come
 * back through onUiState, which sorts the trending items and fills the adapters. Tapping a history
 * or trending item only fills the query box, so the search button must still be tapped to run it.
 * Clearing history goes through a confirmation dialog that deletes each stored record.
 */
package com.daltavia.future.play.activity.search

import android.util.Log
import android.view.Gravity
import android.view.View
import com.daltavia.component.FosActivity
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.play.schema.SearchRecordSchema
import com.daltavia.future.play.activity.details.DetailsActivity
import com.daltavia.future.play.adapter.HistoryRecordAdapter
import com.daltavia.future.play.adapter.TrendingSearchAdapter
import com.daltavia.future.play.databinding.FosFuturePlayActivitySearchBinding
import com.daltavia.future.play.view.FlexboxLayoutManagerCustom
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.module.api.data.play.SearchListData
import com.daltavia.module.api.data.play.TrendingSearchData
import com.daltavia.module.apkcore.data.DownloadData
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchActivity : FosActivity<FosFuturePlayActivitySearchBinding, SearchUiState, SearchViewModel>() {

    companion object {
        private const val TAG = "SearchActivity"
    }

    override val vm: SearchViewModel by viewModel()

    private val trendingSearchAdapter = TrendingSearchAdapter()
    private val historyRecordAdapter = HistoryRecordAdapter()

    private val searchAllAdapter = SearchAllAdapter()

    override fun onUiCreate() {
        bind.ivBack.setOnClickListener { finish() }
        // Trending items are requested once at creation, and the reply arrives in onUiState as
        // GetEyeHotSearchList.
        vm.dispatchEvent(SearchEvent.GetEyeHotSearchList)
        bind.tvSearch.setOnClickListener {
            // The record section is hidden as soon as any search runs, and no code on this screen
            // shows it again.
            bind.clRecord.visibility = View.GONE
            val searchMsg = bind.etSearchMsg.text.toString()
            val schema = SearchRecordSchema(null, searchMsg)
            if (searchMsg.isNotEmpty()) {
                // The duplicate check reads the whole history and compares exact strings, so the
                // same words with different case or spacing are stored as a new record.
                val names =
                    FosDatabaseService.getInstance().play.searchRecordDao.getAllRecordSchema().map { it.searchMsg }
                // Only store searches that are not yet in the history
                if (!names.contains(searchMsg)) {
                    FosDatabaseService.getInstance().play.searchRecordDao.insert(schema)
                }
            }
            // The search is dispatched even for an empty query, so an empty string can reach the
            // view model.
            vm.dispatchEvent(SearchEvent.GetSearchAll(searchMsg))
        }

        bind.ivRecordDelete.setOnClickListener {
            FosDialog.Builder(this)
                .setBackGroudColor(FosDialog.Color.BLACK)
                .setMessage(R.string.fos_res_clear)
                .setGravity(Gravity.CENTER)
                .setNegativeButton(R.string.fos_res_cancel, object : IDialog.OnClickListener {
                    override fun onClick(dialog: IDialog) {
                        dialog.dismissDialog()
                    }
                })
                .setPositiveButton(R.string.fos_res_sure, object : IDialog.OnClickListener {
                    override fun onClick(dialog: IDialog) {
                        // Records are deleted one by one, each rebuilt from its stored id and
                        // text.
                        FosDatabaseService.getInstance().play.searchRecordDao.getAllRecordSchema().forEach {
                            FosDatabaseService.getInstance().play.searchRecordDao.delete(
                                SearchRecordSchema(it.id, it.searchMsg)
                            )
                        }
                        // The list is hidden rather than refreshed, and its adapter keeps the old
                        // items.
                        bind.rvHistoryRecord.visibility = View.GONE
                    }
                })
                .show()
        }

        bind.rvTrendingSearch.apply {
            layoutManager = FlexboxLayoutManagerCustom(this@SearchActivity, 2)
            adapter = trendingSearchAdapter
        }

        bind.rvHistoryRecord.apply {
            layoutManager = FlexboxLayoutManagerCustom(this@SearchActivity, 2)
            adapter = historyRecordAdapter
            val list =
                FosDatabaseService.getInstance().play.searchRecordDao.getAllRecordSchema()
            // History is read only here, so queries saved during this visit appear only after the
            // screen is created again.
            historyRecordAdapter.refresh(list)
        }

        bind.rvSearchAll.apply {
            adapter = searchAllAdapter
        }

        searchAllAdapter.listener = object : SearchAllAdapter.OnAppClickListener {
            override fun onAppClick(data: SearchListData) {
                DetailsActivity.start(this@SearchActivity, data.appPackage)
            }

            override fun onAppDownAppIncr(data: DownloadData) {
                // Only the package name of the download is passed on to the view model.
                vm.dispatchEvent(SearchEvent.GetDownAppIncr(data.packageName))
            }

        }

        historyRecordAdapter.click = object : HistoryRecordAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: String) {
                // Only the query text is filled in, and no search runs until the search button is
                // tapped.
                bind.etSearchMsg.setText(data)
            }
        }

        trendingSearchAdapter.click = object : TrendingSearchAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: TrendingSearchData) {
                bind.etSearchMsg.setText(data.hotSearchTitle)
            }

        }
    }


    override fun onUiReady() {
    }

    override fun handleBackPressed() {
        finish()
    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Only a lost connection is acted on, and regaining the network does nothing here.
        if (networkType.hasNetwork()) {
            return
        }
        FosServiceFactory.getInstance().futureService.intentNetworkError(this)
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun onObserverData() {
    }

    override fun onUiState(state: SearchUiState) {
        when (state) {
            is SearchUiState.GetEyeHotSearchList -> {
                // A null or empty list leaves the earlier hint and trending items in place.
                if (!state.list.isNullOrEmpty()) {
                    // Ascending by sort value
                    (state.list as MutableList<TrendingSearchData>).sortWith { o1, o2 ->
                        val diff = o2.sort!! - o1.sort!!
                        if (diff > 0) -1 else if (diff < 0) 1 else 0
                    }
                    // After sorting, the hint shows the title with the smallest sort value.
                    bind.etSearchMsg.hint = state.list[0].hotSearchTitle
                    state.list.forEach {
                        Log.i(TAG, "onUiState: " + it.sort)
                    }
                    trendingSearchAdapter.refresh(state.list)
                }
            }
            is SearchUiState.GetSearchAll -> {
                // A null list throws here, and an empty one hides the results view.
                bind.rvSearchAll.visibility = if (state.list!!.size > 0) View.VISIBLE else View.GONE
                searchAllAdapter.refresh(state.list)
            }

        }
    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun showLoading(effect: LoadingEffect) {

    }

    override fun showMessage(effect: MessageEffect) {

    }

    override fun showToast(effect: ToastEffect) {

    }
}
