/*
 * Requests the recommend screen sends as UiEvents: an argument-free GetLabelType object, and data
 * classes carrying a code, a GetEditionBody list, or an appId.
 */
package com.daltavia.future.play.fragment.recommend

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.body.play.GetEditionBody

interface RecommendEvent : UiEvent {

    /**
     * An object, so all senders share one instance with no payload.
     */
    object GetLabelType : RecommendEvent

    data class GetBanners(val code:String) : RecommendEvent

    data class GetEdition(val packNameList: List<GetEditionBody>) : RecommendEvent

    data class GetDownAppIncr(val appId: String) : RecommendEvent
}
