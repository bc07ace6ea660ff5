/*
 * Receives the play URL resolved for vodId. When the URL is null or empty it only logs an error
 * and leaves the fragment unchanged. Otherwise it stores the URL on the current item, refreshes
 * the page delegate at this position, then asks the fragment to prepare playback with the URL and
 * vodId.
 */
package com.daltavia.future.home.fragment.media_page.page

import android.util.Log

class PrepareVideoIdCallback(private val vodId: String, private val fragment: VideoPageFragment) : (String?) -> Unit  {

    override fun invoke(playUrl: String?) {
        if (playUrl.isNullOrEmpty()) {
            Log.e("VideoPageFragment", "prepareVideoId: vod = $vodId play url is empty")
        } else {
            // The URL is stored first so that the refresh below passes an item that already holds
            // it.
            fragment.data.videoUrl = playUrl
            fragment.delegatePage.refreshData(fragment.position, fragment.data)
            fragment.delegateExoPrepare(playUrl, vodId)
        }
    }

}
