/*
 * Pages DetialData records from the me API into a Flow for the UI, ten per page, starting at page
 * 1. Each load asks getMyCrosserInfos for one page. Inside the callApi block it copies the items,
 * stores the reported total in totalCount and posts crosser_amount to crosserAmount. The next key
 * comes from comparing the items covered so far with totalCount, so the end of paging depends on
 * the total that this block wrote.
 */
package com.daltavia.future.me.fragment.coin

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.daltavia.component.FosViewModel
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.data.me.DetialData
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent

class MeCoinViewModel : FosViewModel<CoinEvent, CoinUiState>() {

    val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    var totalCount = 0
    /**
     * Holds crosser_amount from the most recently loaded page. It is set with postValue, so it can
     * be updated from the loading coroutine.
     */
    var crosserAmount: MutableLiveData<String?> = MutableLiveData()

    // 每次获取的数据数量

    val pageSize = 10

    // 在ViewModel中创建PagingData的Flow
    val pagingDataFlow: Flow<PagingData<DetialData>> = Pager(
        PagingConfig(pageSize)
    ) {
        MyPagingSource()
    }.flow

    inner class MyPagingSource : PagingSource<Int, DetialData>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DetialData> {
            // A null key means the first load, so page numbers start at 1.
            val position = params.key ?: 1

            val detials = mutableListOf<DetialData>()

            apiService.meApi.getMyCrosserInfos(position, pageSize).callApi {
                val results = it.body.data?.detialData
                detials.addAll(results!!)

                totalCount = it.body.total // 更新总条目数

                crosserAmount.postValue(it.body.data?.crosser_amount)
            }
            // Page 3 with pageSize 10 covers 30 items. If totalCount is 35, then 30 < 35 and page
            // 4 follows; if totalCount is 30, paging ends here.
            val hasNextPage : Boolean = (position * pageSize) < totalCount

            return LoadResult.Page(
                data = detials, // 返回构造成功的列表
                prevKey = if (position > 1) position - 1 else null,
                nextKey = if (hasNextPage) position + 1 else null
            )
        }

        /**
         * Returning null makes a refresh start again from page 1, not from near the last visible
         * item.
         */
        override fun getRefreshKey(state: PagingState<Int, DetialData>): Int? {
            return null
        }
    }


    override suspend fun onHandleEvent(event: CoinEvent) {

    }

    companion object {
        private const val TAG = "MeCoinViewModel"
    }
}
