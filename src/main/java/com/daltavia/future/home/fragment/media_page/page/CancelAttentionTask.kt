/*
 * Sends an unfollow request for the current item's userId to a fresh success handler and the
 * shared error handler.
 */
package com.daltavia.future.home.fragment.media_page.page

suspend fun cancelAttentionTask(fragment: VideoPageFragment) =
    fragment.fansRepository.cancelFollowUser(
        fragment.data.userId,
        CancelAttentionSuccessHandler(fragment),
        CancelAttentionErrorHandler
    )
