/*
 * Holds page state for a video page and asks the fans repository, resolved through Koin, for the
 * FansType.FOLLOW list, then reads the result back.
 */
package com.daltavia.future.home.fragment.media_page.page

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.daltavia.component.repository.future.fans.FansRepository
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.data.video.GetFansListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class VideoPageViewModel : ViewModel() {
    /**
     * Resolved lazily from Koin on first access, not when the ViewModel is constructed.
     */
    private val fansRepository: FansRepository by KoinJavaComponent.inject(FansRepository::class.java)
    var position = -1
    /**
     * Reading it before a caller assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var glassState: LiveData<Boolean>

    companion object {
        private const val TAG = "VideoPageVideoModel"
    }

    // 获取关注的博主
    fun fetchFollow() {
        MainScope().launch(Dispatchers.Main) {
            fansRepository.fetchFansList(
                type = FansType.FOLLOW,
                dispatchEffect = {},
            )
            // Reads followList's current value once the call above returns; a null value or null
            // data gives an empty list.
            val followList: MutableList<GetFansListData> =
                fansRepository.followList.value
                    ?.data
                    ?.toMutableList() ?: arrayListOf()
        }
    }
}
