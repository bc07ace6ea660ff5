/*
 * Sends a FOLLOW request for the current item's userId. Each call builds a new success handler
 * bound to the fragment, while the error handler is a shared object.
 */
package com.daltavia.future.home.fragment.media_page.page

import com.daltavia.module.api.constants.FansType

suspend fun addAttentionTask(fragment: VideoPageFragment) =
    fragment.fansRepository.followUser(
        fragment.data.userId,
        FansType.FOLLOW,
        AddAttentionSuccessHandler(fragment),
        AddAttentionErrorHandler
    )
