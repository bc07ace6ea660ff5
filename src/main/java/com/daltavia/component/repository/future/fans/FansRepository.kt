/*
 * Keeps four cached user lists (follow, fans, friends and all) in LiveData and refreshes them from
 * the server at most once per minute per list unless forced. It also wraps the follow, unfollow,
 * video share, report-reason and video report calls. Every call goes through callApi with a
 * listener that turns transport errors, loading changes and server failures into UiEffects passed
 * to the caller's dispatchEffect lambda. The per-list timestamps are state shared by
 * fetchFansList, followUser and clear: zeroing one makes the next unforced fetch of that list hit
 * the network. cancelFollowUser instead edits the cached lists in place, and other results reach
 * callers through success callbacks.
 */
package com.daltavia.component.repository.future.fans

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.daltavia.component.constants.future.AddFollowType
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.extends_.callApi
import com.daltavia.component.repository.FosRepository
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.notifyEventObserver
import com.daltavia.kit.network.result.FosBooleanResult
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.data.me.AddUserFollowBody
import com.daltavia.module.api.data.video.GetFansListData
import com.daltavia.module.api.result.video.FansListResult
import com.daltavia.module.api.result.video.ReportVideoReasonListResult
import org.koin.java.KoinJavaComponent.inject

class FansRepository : FosRepository() {
    companion object {
        private const val TAG = "FansRepository"

        //获取列表的间隔，防止短时间多次调用
        private const val FETCH_TIME = 60 * 1000
    }

    /**
     * Both dependencies are resolved lazily through Koin the first time they are read, not when
     * the repository is built.
     */
    private val apiService: ApiService by inject(ApiService::class.java)
    private val fosUserRepository: FosUserRepository by inject(FosUserRepository::class.java)

    /**
     * Epoch milliseconds of the last network fetch started for each list; 0 means never fetched or
     * invalidated, so any current time is past the 60,000 ms window.
     */
    private var fetchAllTime: Long = 0L
    private var fetchFollowTime: Long = 0L
    private var fetchFansTime: Long = 0L
    private var fetchFriendTime: Long = 0L

    /**
     * Each list is wrapped in an Event and replaced wholesale on refresh; a still-fresh fetch
     * re-posts the existing value through notifyEventObserver instead of calling the server.
     */
    val followList = MutableLiveData<Event<MutableList<GetFansListData>>>()
    val fansList = MutableLiveData<Event<MutableList<GetFansListData>>>()
    val friendList =  MutableLiveData<Event<MutableList<GetFansListData>>>()
    val allFans = MutableLiveData<Event<MutableList<GetFansListData>>>()

    /**
     * Uses LiveData.setValue, so it must run on the main thread; after it, every list is empty and
     * the next fetch of any type goes to the network.
     */
    fun clear(){
        followList.value = Event(mutableListOf())
        fetchFollowTime = 0L

        fansList.value = Event(mutableListOf())
        fetchFansTime = 0L

        friendList.value = Event(mutableListOf())
        fetchFriendTime = 0L

        allFans.value = Event(mutableListOf())
        fetchAllTime = 0L
    }

    /**
     * Returns silently with no effect dispatched when the user is not logged in, so observers keep
     * whatever they last received.
     */
    suspend fun fetchFansList(
        type: FansType, dispatchEffect: (effect: UiEffect) -> Unit,isForce:Boolean = false
    ) {
        //判断是否要获取列表，如果有缓存好的数据，就不去更新
        if (!fosUserRepository.isLogin()) {
            return
        }

        // Worked case: fetchFollowTime 1,000,000 and now 1,030,000 gives 30,000 < 60,000, so the
        // cached list is re-posted and no call is made; at 1,070,000 the gap is 70,000, so the
        // timestamp becomes 1,070,000 before the call starts and a failed call still blocks an
        // unforced retry for a minute.
        if(!isForce){
            val lastFetch:Long = System.currentTimeMillis()

            when(type){
                FansType.FOLLOW -> {
                    if(lastFetch - fetchFollowTime < FETCH_TIME){
                        followList.notifyEventObserver()
                        return
                    }else{
                        fetchFollowTime = lastFetch
                    }
                }
                FansType.FANS -> {
                    if(lastFetch - fetchFansTime < FETCH_TIME){
                        fansList.notifyEventObserver()
                        return
                    }else{
                        fetchFansTime = lastFetch
                    }
                }
                FansType.FRIENDS -> {
                    if(lastFetch - fetchFriendTime < FETCH_TIME){
                        friendList.notifyEventObserver()
                        return
                    }else{
                        fetchFriendTime = lastFetch
                    }

                }
                // Unlike the other branches, ALL re-posts its cached value on both paths, so
                // observers get the old list first and the fresh one when the call completes.
                FansType.ALL -> {
                    if(lastFetch - fetchAllTime < FETCH_TIME){
                        allFans.notifyEventObserver()
                        return
                    }else{
                        allFans.notifyEventObserver()
                        fetchAllTime = lastFetch
                    }
                }
            }
        }

        // A forced fetch skips the block above and leaves the timestamp unchanged, so it does not
        // restart the one-minute window.
        callApi(
            apiService.appApi.getUserFans(type.type),
            object : OnRepositoryApiListener<FansListResult> {
                // The error arrives as a string resource id and is shown as a toast.
                override suspend fun onApiCallError(message: Int) {
                    dispatchEffect(
                        ToastEffect(
                            messageRes = message
                        )
                    )
                }

                override suspend fun onLoading(isLoading: Boolean) {
                    dispatchEffect(LoadingEffect(isLoading = isLoading))
                }

                override suspend fun onCompletion(response: ApiSuccessResponse<FansListResult>) {
                    // On a server-reported failure the cached list and its timestamp are left as
                    // they were.
                    if (!response.body.isSuccess) {
                        dispatchEffect(
                            MessageEffect(
                                message = response.body.message
                            )
                        )
                    } else {
                        // A null data field becomes an empty list, so a successful reply always
                        // replaces the cache, possibly with nothing.
                        val value = response.body.data?.toMutableList() ?: mutableListOf()

                        when(type){
                            FansType.FOLLOW -> followList.value = Event(value)
                            FansType.FANS -> fansList.value = Event(value)
                            FansType.FRIENDS -> friendList.value = Event(value)
                            FansType.ALL -> allFans.value = Event(value)
                        }

                    }
                }
            })
    }

    /**
     * Sends the shared follow endpoint with the FOLLOW state; the type argument only decides
     * whether the caches are invalidated afterwards.
     */
    suspend fun followUser(userId:String,type:FansType,success: (response: ApiSuccessResponse<FosBooleanResult>) -> Unit,dispatchEffect: (effect: UiEffect) -> Unit){
        val body = AddUserFollowBody(
            targetUsersId = userId,
            state = AddFollowType.FOLLOW.value

        )
        callApi(
            apiService.meApi.addUserFollow(body),
            object : OnRepositoryApiListener<FosBooleanResult> {
                override suspend fun onApiCallError(message: Int) {
                    dispatchEffect(
                        ToastEffect(
                            messageRes = message
                        )
                    )
                }

                override suspend fun onLoading(isLoading: Boolean) {
                    dispatchEffect(LoadingEffect(isLoading = isLoading))
                }

                override suspend fun onCompletion(response: ApiSuccessResponse<FosBooleanResult>) {
                    // A server-side failure is shown as a toast carrying the server's message
                    // text, and no cache is touched.
                    if (!response.body.isSuccess) {
                        dispatchEffect(
                            ToastEffect(
                                message = response.body.message
                            )
                        )
                    } else {
                        success(response)


                        // Runs after success has been called; when type is ALL the timestamps stay
                        // as they are, so cached lists are served until their minute expires.
                        if(type == FansType.ALL){
                            return
                        }

                        //关注成功或取消关注后变更列表

                        fetchFansTime = 0L
                        fetchFollowTime = 0L
                        fetchFriendTime = 0L
                    }
                }
            })
    }

    /**
     * Uses the same endpoint as followUser with the CANCEL state, but updates the caches by
     * removing the user rather than by resetting timestamps.
     */
    suspend fun cancelFollowUser(userId:String,success: (response: ApiSuccessResponse<FosBooleanResult>) -> Unit,dispatchEffect: (effect: UiEffect) -> Unit){

        val body = AddUserFollowBody(
            targetUsersId = userId,
            state = AddFollowType.CANCEL.value

        )
        callApi(
            apiService.meApi.addUserFollow(body),
            object : OnRepositoryApiListener<FosBooleanResult> {
                override suspend fun onApiCallError(message: Int) {
                    dispatchEffect(
                        ToastEffect(
                            messageRes = message
                        )
                    )
                }

                override suspend fun onLoading(isLoading: Boolean) {
                    dispatchEffect(LoadingEffect(isLoading = isLoading))
                }

                override suspend fun onCompletion(response: ApiSuccessResponse<FosBooleanResult>) {
                    if (!response.body.isSuccess) {
                        dispatchEffect(
                            ToastEffect(
                                message = response.body.message
                            )
                        )
                    } else {
                        success(response)

                        // Removes the first entry whose id matches the target from the list object
                        // held inside the current Event, then re-sets the value with a new Event
                        // around that same list only if something was removed; e.g. ids [a, b, c]
                        // with target b leaves [a, c] and notifies observers, while target z
                        // changes nothing and notifies no one.
                        val operationFans :(MutableLiveData<Event<MutableList<GetFansListData>>>) -> Unit = {
                            var isChange = false
                            it.value?.data?.let { d ->
                                for (i in 0 until d.size) {
                                    if(d[i].id == body.targetUsersId){
                                        // The break is required: the loop range was fixed at the
                                        // original size, so continuing after a removal would shift
                                        // the elements and could read past the end.
                                        d.removeAt(i)
                                        isChange = true
                                        break
                                    }
                                }

                                if(isChange){
                                    it.value = Event(d)
                                }

                            }
                        }

                        //取消关注成功后，从各个列表中删除该值
                        operationFans(followList)
                        // allFans is not edited here and keeps the unfollowed user until its next
                        // refresh.
                        operationFans(fansList)
                        operationFans(friendList)

                    }
                }
            })
    }

    /**
     * Returns a new list holding the same element objects, so adding or removing items does not
     * alter friendList's cached list; empty when nothing has been loaded.
     */
    fun copyFriend() : MutableList<GetFansListData>{
        return (friendList.value?.data?:mutableListOf()).toMutableList()
    }

    /**
     * onSuccess takes no response; a server failure is shown as a message effect instead of a
     * toast.
     */
    suspend fun shareVideo(videoId:String,userId:String,dispatchEffect: (effect: UiEffect) -> Unit,onSuccess:()->Unit){
        callApi(
            apiService.appApi.shareVideo(videoId,userId),
            object : OnRepositoryApiListener<FosNullResult> {
                override suspend fun onApiCallError(message: Int) {
                    dispatchEffect(
                        ToastEffect(
                            messageRes = message
                        )
                    )
                }

                override suspend fun onLoading(isLoading: Boolean) {
                    dispatchEffect(LoadingEffect(isLoading = isLoading))
                }

                override suspend fun onCompletion(response: ApiSuccessResponse<FosNullResult>) {
                    if (response.body.isSuccess) {
                        onSuccess()
                    }else{
                        dispatchEffect(
                            MessageEffect(
                                message = response.body.message
                            )
                        )
                    }
                }
            })
    }
    /**
     * Unlike the fan and follow calls, a transport error here is shown as a MessageEffect built
     * from the resource id rather than as a toast.
     */
    suspend fun getReportVideoList(success: (response: ApiSuccessResponse<ReportVideoReasonListResult>) -> Unit,dispatchEffect: (effect: UiEffect) -> Unit){
        callApi(
            apiService.appApi.getReportReasons(),
            object : OnRepositoryApiListener<ReportVideoReasonListResult> {
                override suspend fun onApiCallError(message: Int) {
                    dispatchEffect(
                        MessageEffect(messageRes = message)
                    )
                }

                override suspend fun onLoading(isLoading: Boolean) {
                    dispatchEffect(LoadingEffect(isLoading = isLoading))
                }

                override suspend fun onCompletion(response: ApiSuccessResponse<ReportVideoReasonListResult>) {
                    // Only a successful body reaches the success callback; the reason list is not
                    // cached, so every call hits the server.
                    if (response.body.isSuccess) {
                        success(response)
                    } else {
                        dispatchEffect(
                            MessageEffect(
                                message = response.body.message
                            )
                        )
                    }
                }
            })
    }


    /**
     * All image URLs travel as the single img_urls string, which is passed to the API unchanged.
     */
    suspend fun reportVideo(
        id:String,
        reason:String,
        img_urls:String,
        success: (response: ApiSuccessResponse<FosNullResult>) -> Unit,dispatchEffect: (effect: UiEffect) -> Unit){
        callApi(
            apiService.appApi.reportVideo(id,reason,img_urls),
            object : OnRepositoryApiListener<FosNullResult> {
                override suspend fun onApiCallError(message: Int) {
                    dispatchEffect(
                        MessageEffect(messageRes = message)
                    )
                }

                override suspend fun onLoading(isLoading: Boolean) {
                    Log.d(TAG,"deleteVideo onLoading isLoading:${isLoading}")
                    dispatchEffect(LoadingEffect(isLoading = isLoading))
                }

                override suspend fun onCompletion(response: ApiSuccessResponse<FosNullResult>) {
                    // The caller learns of success only through the callback; a failure is shown
                    // as a message effect with the server's text.
                    if (response.body.isSuccess) {
                        success(response)
                    } else {
                        dispatchEffect(
                            MessageEffect(
                                message = response.body.message
                            )
                        )
                    }
                }
            })
    }
}
