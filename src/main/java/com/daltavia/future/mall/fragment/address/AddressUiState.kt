/*
 * Closed set of results that AddressViewModel emits after a successful address API call, each
 * wrapping the response body it got. Only the delete state also carries the entry id, read from
 * the request parameters before the call.
 */
package com.daltavia.future.mall.fragment.address

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.data.mall.GetAddressAllResult
import com.daltavia.module.api.result.mall.AddressResult

/**
 * Intent state
 */
sealed class AddressUiState : UiState {
    data class GetGetMyAddressListApiState(val data:  GetAddressAllResult) :
        AddressUiState()

    data class GetADDAddressListApiState(val data:  FosNullResult) :
        AddressUiState()

    data class GetUpdateAddressListApiState(val data:  FosNullResult) :
        AddressUiState()

    data class DeleteAddressApiState(val data:  FosNullResult, val id: String? = null) :
        AddressUiState()

    data class GetAddressByIdApiState(val data:  AddressResult) :
        AddressUiState()
}
