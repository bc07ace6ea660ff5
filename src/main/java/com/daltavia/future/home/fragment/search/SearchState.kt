/*
 * Marker type for search screen states, declaring no members of its own.
 */
package com.daltavia.future.home.fragment.search

import com.daltavia.kit.component.base.flow.UiState

sealed interface SearchState : UiState
