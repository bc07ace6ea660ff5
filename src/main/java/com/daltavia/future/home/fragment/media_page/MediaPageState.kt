package com.daltavia.future.home.fragment.media_page

import com.daltavia.kit.component.base.flow.UiState

/**
 * 视频页状态
 */
sealed interface MediaPageState : UiState {

    // 跳转登录
    object IntentLogin : MediaPageState

    // 登录提示与空数据视图
    data class ShowViewInfo(
        val isShowLoginView: Boolean,
        val isShowEmptyDataView: Boolean
    ) : MediaPageState

    // 删除成功
    object DeleteSuccess : MediaPageState

    // 分享成功
    object ShareSuccess : MediaPageState
}
