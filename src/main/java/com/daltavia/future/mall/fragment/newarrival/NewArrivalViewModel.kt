/*
 * Turns new-arrival screen events into repository calls and publishes what comes back.
 * onHandleEvent picks one repository request for each event type. The callback passed to callApi
 * either dispatches the matching NewArrvialState with the response body or dispatches a
 * MessageEffect carrying the body's message. The repository also holds the search keyword that
 * setSearchData writes, so this view model and anything reading searchContext share that value.
 */
package com.daltavia.future.mall.fragment.newarrival

import android.util.Log

import com.daltavia.component.FosViewModel
import com.daltavia.future.mall.repository.NewArrivalRepository
import com.daltavia.kit.component.base.flow.MessageEffect

import org.koin.java.KoinJavaComponent

class NewArrivalViewModel :
    FosViewModel<NewArrvialEvent, NewArrvialState>() {
    companion object {
        private const val TAG = "NewArrivalViewModel"
    }

    /**
     * Koin resolves this lazily on first access, so the first handled event or setSearchData call
     * triggers the lookup.
     */
    val repository by KoinJavaComponent.inject<NewArrivalRepository>(NewArrivalRepository::class.java)
    override suspend fun onHandleEvent(event: NewArrvialEvent) {
        when (event) {

            is NewArrvialEvent.CallCommodityDayClassList -> {
                repository.getCommodityDayClassList().callApi({
                    Log.e(TAG, "CallCommodityClassList")
                    if (it.body.isSuccess) {
                        dispatchState(NewArrvialState.CommodityDayClassListApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

            is NewArrvialEvent.CallCommodityDayClassByIdList -> {
                repository.getCommodityDayByIdClassList(event.fid).callApi({
                    Log.e(TAG, "CallCommodityClassList")
                    if (it.body.isSuccess) {
                        dispatchState(NewArrvialState.CommodityDayClassByIdListApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

            is NewArrvialEvent.CallsetAddShopCart -> {
                repository.setAddShopCart(event.addShopCarBody).callApi({
                    // The cart calls judge success by code 200, while the class-list calls use the
                    // isSuccess flag. Any other code, such as 500, ends in a message effect
                    // instead of a state.
                    if (it.body.code == 200) {
                        dispatchState(NewArrvialState.SetAddShopCartApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

            is NewArrvialEvent.CallGetCarCount -> {
                repository.getShopCartCount().callApi({
                    if (it.body.code == 200) {
                        dispatchState(NewArrvialState.GetCarCountApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                })
            }

        }
    }

    fun setSearchData(keyword: String) {
        repository.searchContext.value = keyword
    }
}
