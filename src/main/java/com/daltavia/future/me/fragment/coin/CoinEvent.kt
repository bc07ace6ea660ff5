/*
 * Sealed event type for the coin screen, built on the shared UiEvent contract.
 */
package com.daltavia.future.me.fragment.coin

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface CoinEvent : UiEvent
