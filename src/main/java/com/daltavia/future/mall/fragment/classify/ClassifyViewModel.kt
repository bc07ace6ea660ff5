/*
 * Turns each ClassifyEvent into one repository request and reports the outcome. A successful
 * response is wrapped in the matching ClassifyUiState and passed to dispatchState. Any other
 * response has its body message sent as a MessageEffect through dispatchEffect. onHandleEvent is
 * the single entry point and picks a branch with a when on the event type; the branches differ
 * only in the repository call and the state class. Success is judged per branch, either by
 * body.isSuccess or by body.code being 200, and every branch shares the one repository looked up
 * from Koin.
 */
package com.daltavia.future.mall.fragment.classify

import com.daltavia.component.FosViewModel
import com.daltavia.future.mall.repository.ClassifyRepository
import com.daltavia.kit.component.base.flow.MessageEffect

import org.koin.java.KoinJavaComponent

class ClassifyViewModel : FosViewModel<ClassifyEvent, ClassifyUiState>() {
    /**
     * Koin's inject returns a Lazy, so the ClassifyRepository is resolved only when first read,
     * during the first handled event; Koin must already be started with a binding for it by then
     * or that read fails.
     */
    private val repository: ClassifyRepository by KoinJavaComponent.inject(ClassifyRepository::class.java)
    var currentPosition: Int = 0


    /**
     * Each event triggers one request, and the outcome reaches observers only through
     * dispatchState or dispatchEffect, never as a return value.
     */
    override suspend fun onHandleEvent(event: ClassifyEvent) {
        when (event) {
            // 获取商品分类
            is ClassifyEvent.CallCommodityClassList -> {
                // The class-list result counts as a success by body.isSuccess, not by the code
                // check that most other branches use.
                repository.getCommodityClassList().callApi {
                    if (it.body.isSuccess) {
                        dispatchState(
                            ClassifyUiState
                                .GetCommodityClassListApiState(it.body)
                        )
                    } else {
                        // A failure carries only the body message, and no state is dispatched for
                        // it.
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }
            // 端商品SPU分类列表
            is ClassifyEvent.CallCommoditySpuByClassId -> {
                repository.getCommoditySpuByClassId(event.commodityBody).callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ClassifyUiState.GetCommoditySpuByClassIdApiState(it.body)
                        )
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }

            // 端商品SPU明细
            is ClassifyEvent.CallCommoditySpuByClassIdSPU -> {
                repository.getCommoditySpuByClassIdSPU(event.commodityBody).callApi {
                    if (it.body.code == 200) {
                        dispatchState(ClassifyUiState.GetCommoditySpuByClassIdApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }

            // 加入购物车
            is ClassifyEvent.CallSetAddShopCartUserOrder -> {
                repository.setAddShopCartUserOrder(event.addCarBody).callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ClassifyUiState.GetSetAddShopCartUserOrderApiState(it.body)
                        )
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }

            is ClassifyEvent.CallsetAddShopCart -> {
                repository.setAddShopCart(event.addShopCarBody).callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ClassifyUiState.SetAddShopCartApiState(it.body)
                        )
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }


            // 获取购车数量
            is ClassifyEvent.CallGetCarCount, ClassifyEvent.CallGetCarList -> {
                // Both CallGetCarCount and CallGetCarList reach this branch. The second condition
                // has no is, so it matches by equality and fires only for an event equal to
                // CallGetCarList; either way only the cart count is fetched.
                repository.getShopCartCount().callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ClassifyUiState.GetCarCountApiState(it.body)
                        )
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }

            // 获取公通配置
            is ClassifyEvent.CallGetCommonConfig -> {
                repository.getCommonConfig().callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ClassifyUiState.GetCommonConfigApiState(it.body)
                        )
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }

            // 首页轮播图
            is ClassifyEvent.CallGetBanner -> {
                // The event's code is handed unchanged to getBanners.
                repository.getBanners(event.code).callApi {
                    if (it.body.code == 200) {
                        dispatchState(
                            ClassifyUiState.GetBannerApiState(it.body)
                        )
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }

            // 获取商品SKU
            is ClassifyEvent.CallGetCommoditySku -> {
                // This branch and the CallNewarrival branch send the same getIsRecommend request,
                // and only the state class differs, which is how observers tell a SKU result from
                // a new-arrivals result.
                repository.getIsRecommend(event.recommedBody).callApi {
                    if (it.body.isSuccess) {
                        dispatchState(
                            ClassifyUiState.GetCommoditySkuApiState(it.body)
                        )
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }

            // 获取新品上线
            is ClassifyEvent.CallNewarrival -> {
                repository.getIsRecommend(event.recommedBody).callApi {
                    if (it.body.isSuccess) {
                        dispatchState(
                            ClassifyUiState.GetNewarrivalState(it.body)
                        )
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }
        }
    }


    companion object {
        private const val TAG = "ClassifyViewModel"
    }
}
