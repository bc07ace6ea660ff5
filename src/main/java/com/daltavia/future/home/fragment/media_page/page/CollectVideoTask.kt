/*
 * Requests a collect for the current item; this call takes the error handler before the success
 * handler.
 */
package com.daltavia.future.home.fragment.media_page.page

suspend fun collectVideoTask(fragment: VideoPageFragment) =
    fragment.userVideoRepository.collectVideo(
        fragment.data,
        CollectErrorHandler,
        CollectSuccessHandler(fragment)
    )
