/*
 * Empty UiState subtype that serves as the login screens' state type.
 */
package com.daltavia.future.overseas.login.activity

import com.daltavia.kit.component.base.flow.UiState

interface LoginState : UiState {}
