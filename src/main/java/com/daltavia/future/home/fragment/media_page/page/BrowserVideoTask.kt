/*
 * Passes the fragment's current item to the repository's browse call and returns its result.
 */
package com.daltavia.future.home.fragment.media_page.page

suspend fun browserVideoTask(fragment: VideoPageFragment) =
    fragment.userVideoRepository.browserVideo(fragment.data)
