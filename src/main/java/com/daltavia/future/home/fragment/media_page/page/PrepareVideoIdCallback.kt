package com.daltavia.future.home.fragment.media_page.page

import android.util.Log

class PrepareVideoIdCallback(private val vodId: String, private val fragment: VideoPageFragment) : (String?) -> Unit  {

    override fun invoke(it: String?) {
        // A null or empty URL is only logged, and data, page and player stay untouched.
        if (it.isNullOrEmpty()) {
            Log.e("VideoPageFragment", "prepareVideoId: vod = $vodId play url is empty")
        } else {
            fragment.data.videoUrl = it
            fragment.delegatePage.refreshData(fragment.position, fragment.data)
            fragment.delegateExoPrepare(it, vodId)
        }
    }

}
