/*
 * Loads the fans list for the logged-in user and publishes it through a LiveData, allowing one
 * request per three minutes unless forced. Requests run in a private IO scope that is reused while
 * it is active. clear cancels that scope, resets the timestamp and publishes an empty list, so the
 * next fetch runs at once.
 */
package com.daltavia.component.repository.future.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.daltavia.component.extends_.callApi
import com.daltavia.component.repository.FosRepository
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.data.video.GetFansListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * 视频评论区仓库
 * 管理粉丝列表数据
 */
class FutureCommentRepository : FosRepository() {

    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    @Volatile
    private var fetchFansTime = 0L

    private var scope: CoroutineScope? = null

    internal val fansList = MutableLiveData<List<GetFansListData>>()

    /**
     * Returns a new list copy, or an empty list when nothing has loaded, so callers can change it
     * without touching the LiveData value.
     */
    fun copyFans(): List<GetFansListData> {
        return fansList.value?.toMutableList() ?: mutableListOf()
    }

    fun fetchFansList(type: FansType, isForce: Boolean = false) {
        if (!fosUserRepository.isLogin()) return
        val curTime = System.currentTimeMillis()
        val deltaTime = curTime - fetchFansTime
        // For example, if the last fetch was at 0 ms, a non-forced call at 60000 ms gives 60000 <
        // 180000 and returns.
        if (!isForce && deltaTime < DELAY_FANS_REFRESH) {
            return
        }
        // The timestamp is set before the request finishes, so a failed request still blocks
        // non-forced retries for the full interval.
        fetchFansTime = curTime
        resetScope()
        scope?.launch(Dispatchers.IO) {
            callApi(api = apiService.appApi.getUserFans(type.type), block = {
                if (it.body.isSuccess) {
                    fansList.value = it.body.data ?: arrayListOf()
                } else {
                    Log.e(TAG, "fetchFansList: ${it.body.message}")
                }
            }, error = {
                Log.e(TAG, "fetchFansList: 发生异常")
            })
        }
    }

    fun clear() {
        scope?.cancel()
        scope = null
        fetchFansTime = 0
        fansList.value = arrayListOf()
    }

    private fun resetScope() {
        // An active scope is reused, so a new one is created only after clear or cancellation.
        if (scope?.isActive == true) return
        scope = CoroutineScope(Dispatchers.IO + Job())
    }

    companion object {
        private const val TAG = "CommentRepository"
        private const val DELAY_FANS_REFRESH = 3 * 60 * 1000L
    }

}
