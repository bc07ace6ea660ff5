/*
 * After a successful unfollow, clears isAttention on the fragment's current item, then redraws the
 * short view's cancelled state and the status, in that order.
 */
package com.daltavia.future.home.fragment.media_page.page

import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.result.FosBooleanResult

class CancelAttentionSuccessHandler(private val fragment: VideoPageFragment) :
    (ApiSuccessResponse<FosBooleanResult>) -> Unit {

    override fun invoke(response: ApiSuccessResponse<FosBooleanResult>) {
        fragment.data.isAttention = false
        fragment.bind.shortView.renderCancelAttention()
        fragment.attentionStatus()
    }

}
