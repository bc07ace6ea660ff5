/*
 * Turns classify-screen events into repository requests and reports each outcome as a new UI state
 * or as a one-off message. onHandleEvent matches the event, calls the matching ClassifyRepository
 * method and hands callApi a callback. Inside that callback the response body is tested; on
 * success it is wrapped in the ClassifyUiState subtype for that request and passed to
 * dispatchState. Otherwise its message goes out through dispatchEffect as a MessageEffect. Several
 * events share a request or a result state, so the state type does not always tell which event
 * produced it.
 */
package com.daltavia.future.pointsmall.fragment.classify

import com.daltavia.component.FosViewModel
import com.daltavia.future.pointsmall.repository.ClassifyRepository
import com.daltavia.kit.component.base.flow.MessageEffect

class ClassifyViewModel(
    private val repository: ClassifyRepository,
) : FosViewModel<ClassifyEvent, ClassifyUiState>() {

    /**
     * Starts at 0, and onHandleEvent never reads or changes it; only the code that holds this view
     * model sets and reads it.
     */
    var currentPosition: Int = 0

    override suspend fun onHandleEvent(event: ClassifyEvent) {
        when (event) {
            is ClassifyEvent.CallCommodityClassList ->
                repository.getCommodityClassList().callApi { response ->
                    val model = response.body
                    // Class-list results are judged by isSuccess, while most other branches
                    // compare code with 200.
                    if (model.isSuccess) {
                        dispatchState(ClassifyUiState.GetCommodityClassListApiState(model))
                    } else {
                        // A body that is not successful is reported as a MessageEffect with its
                        // message, so this call does not dispatch any new state.
                        dispatchEffect(MessageEffect(model.message))
                    }
                }

            is ClassifyEvent.CallCommoditySpuByClassId ->
                repository.getCommoditySpuByClassId(event.commodityBody).callApi { response ->
                    val model = response.body
                    if (model.code == 200) {
                        dispatchState(ClassifyUiState.GetCommoditySpuByClassIdApiState(model))
                    } else {
                        dispatchEffect(MessageEffect(model.message))
                    }
                }
            is ClassifyEvent.CallCommoditySpuByClassIdSPU ->
                repository.getCommoditySpuByClassIdSPU(event.commodityBody).callApi { response ->
                    val model = response.body
                    if (model.code == 200) {
                        // Both the class-id request and its SPU variant dispatch
                        // GetCommoditySpuByClassIdApiState, so a consumer gets the same state type
                        // from either event.
                        dispatchState(ClassifyUiState.GetCommoditySpuByClassIdApiState(model))
                    } else {
                        dispatchEffect(MessageEffect(model.message))
                    }
                }
            is ClassifyEvent.CallSetAddShopCartUserOrder ->
                repository.setAddShopCartUserOrder(event.addCarBody).callApi { response ->
                    val model = response.body
                    if (model.code == 200) {
                        dispatchState(ClassifyUiState.GetSetAddShopCartUserOrderApiState(model))
                    } else {
                        dispatchEffect(MessageEffect(model.message))
                    }
                }
            is ClassifyEvent.CallsetAddShopCart ->
                repository.setAddShopCart(event.addShopCarBody).callApi { response ->
                    val model = response.body
                    if (model.code == 200) {
                        dispatchState(ClassifyUiState.SetAddShopCartApiState(model))
                    } else {
                        dispatchEffect(MessageEffect(model.message))
                    }
                }
            is ClassifyEvent.CallGetCarCount, ClassifyEvent.CallGetCarList ->
                repository.getShopCartCount().callApi { response ->
                    val model = response.body
                    // This branch matches CallGetCarCount by type and CallGetCarList by equality,
                    // since the second has no is. Both events fetch only the cart count, so either
                    // one ends in GetCarCountApiState.
                    if (model.code == 200) {
                        dispatchState(ClassifyUiState.GetCarCountApiState(model))
                    } else {
                        dispatchEffect(MessageEffect(model.message))
                    }
                }
            is ClassifyEvent.CallGetCommonConfig ->
                repository.getCommonConfig().callApi { response ->
                    val model = response.body
                    if (model.code == 200) {
                        dispatchState(ClassifyUiState.GetCommonConfigApiState(model))
                    } else {
                        dispatchEffect(MessageEffect(model.message))
                    }
                }
            is ClassifyEvent.CallGetBanner ->
                repository.getBanners(event.code).callApi { response ->
                    val model = response.body
                    if (model.code == 200) {
                        dispatchState(ClassifyUiState.GetBannerApiState(model))
                    } else {
                        dispatchEffect(MessageEffect(model.message))
                    }
                }
            is ClassifyEvent.CallGetCommoditySku ->
                repository.getIsRecommend(event.recommedBody).callApi { response ->
                    val model = response.body
                    // Sends the same getIsRecommend request with recommedBody as CallNewarrival
                    // does; only the resulting state type differs.
                    if (model.isSuccess) {
                        dispatchState(ClassifyUiState.GetCommoditySkuApiState(model))
                    } else {
                        dispatchEffect(MessageEffect(model.message))
                    }
                }
            is ClassifyEvent.CallNewarrival ->
                repository.getIsRecommend(event.recommedBody).callApi { response ->
                    val model = response.body
                    if (model.isSuccess) {
                        // Uses the same request and isSuccess test as the SKU branch, but wraps
                        // the result as GetNewarrivalState so the two lists can be told apart.
                        dispatchState(ClassifyUiState.GetNewarrivalState(model))
                    } else {
                        dispatchEffect(MessageEffect(model.message))
                    }
                }
            else -> {}
        }
    }

    companion object {
        private const val TAG = "ClassifyViewModel"
    }
}
