/*
 * Redraws the collect state using the flag and count from the data returned by the repository, not
 * from the fragment's own item.
 */
package com.daltavia.future.home.fragment.media_page.page

import com.daltavia.module.api.data.video.FutureVideoData

class CollectSuccessHandler(private val fragment: VideoPageFragment) : (FutureVideoData) -> Unit {
    override fun invoke(data: FutureVideoData) {
        fragment.bind.shortView.renderCollect(data.isCollect, data.collectCount)
    }
}
