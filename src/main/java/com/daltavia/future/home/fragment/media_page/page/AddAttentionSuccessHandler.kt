/*
 * After a successful follow, sets isAttention on the fragment's current item, then hands that same
 * mutated item to the page delegate for this position so it sees true. Only then does it redraw
 * the follow view and the status.
 */
package com.daltavia.future.home.fragment.media_page.page

import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.result.FosBooleanResult

class AddAttentionSuccessHandler(private val fragment: VideoPageFragment) :
    (ApiSuccessResponse<FosBooleanResult>) -> Unit {

    override fun invoke(response: ApiSuccessResponse<FosBooleanResult>) {
        fragment.data.isAttention = true
        fragment.delegatePage.refreshData(fragment.position, fragment.data)
        fragment.bind.shortView.renderAttention()
        fragment.attentionStatus()
    }

}
