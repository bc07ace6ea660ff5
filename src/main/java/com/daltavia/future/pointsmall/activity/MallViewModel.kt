/*
 * Mall view model whose event handler does nothing. Screens share state through three LiveData
 * holders for the page, the badge count and the search text, and each holder starts with no value.
 */
package com.daltavia.future.pointsmall.activity

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.future.pointsmall.constants.MallPage

class MallViewModel : FosViewModel<MallEvent, MallUiState>() {

    val page : MutableLiveData<MallPage> = MutableLiveData<MallPage>()
    val badgeCount : MutableLiveData<Int> = MutableLiveData<Int>()
    val searchText : MutableLiveData<String> = MutableLiveData<String>()

    override suspend fun onHandleEvent(event: MallEvent) {
    }

    companion object {
        private const val TAG = "MallViewModel"
    }
}
