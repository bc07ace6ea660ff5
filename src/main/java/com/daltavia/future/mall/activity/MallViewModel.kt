/*
 * Holds the mall screen's shared state as LiveData: the current tab, the badge count and search
 * text. MallActivity reads and writes these fields directly, and the event handler is empty.
 */
package com.daltavia.future.mall.activity

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.future.mall.constants.MallPage

class MallViewModel : FosViewModel<MallEvent, MallUiState>() {
    val page = MutableLiveData<MallPage>()
    val badgeCount = MutableLiveData<Int>()
    val searchText = MutableLiveData<String>()


    override suspend fun onHandleEvent(event: MallEvent) {

    }

    companion object {
        private const val TAG = "MallViewModel"
    }
}
