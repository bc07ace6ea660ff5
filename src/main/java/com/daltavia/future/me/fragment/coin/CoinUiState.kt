/*
 * Sealed base for the coin screen states that FutureCoinFragment receives in onUiState.
 */
package com.daltavia.future.me.fragment.coin

import com.daltavia.kit.component.base.flow.UiState

sealed class CoinUiState : UiState
