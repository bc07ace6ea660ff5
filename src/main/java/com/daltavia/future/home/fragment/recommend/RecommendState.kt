package com.daltavia.future.home.fragment.recommend

import com.daltavia.kit.component.base.flow.UiState

/**
 * 首页 UI状态
 */
interface RecommendState : UiState
