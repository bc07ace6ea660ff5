/*
 * Marks the one-off outcomes of deleting and sharing a short video.
 */
package com.daltavia.future.home.fragment.shortvideo

import com.daltavia.kit.component.base.flow.UiState

sealed interface ShortVideoState : UiState {
    // 删除成功
    object DeleteSuccess : ShortVideoState

    // 分享成功
    object ShareSuccess : ShortVideoState
}
