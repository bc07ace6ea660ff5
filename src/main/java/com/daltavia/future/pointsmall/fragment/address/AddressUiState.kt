/*
 * Defines the set of results the address screen can receive from its view model. There is one
 * result per address request, and each wraps the response body.
 */
package com.daltavia.future.pointsmall.fragment.address

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.data.mall.GetAddressAllResult
import com.daltavia.module.api.result.mall.AddressResult

sealed class AddressUiState: UiState {
    data class GetGetMyAddressListApiState(val data: GetAddressAllResult ) : AddressUiState()
    data class GetADDAddressListApiState(val data: FosNullResult) : AddressUiState()
    data class GetUpdateAddressListApiState(val data: FosNullResult) : AddressUiState()
    /**
     * id is the params["id"] value captured before the delete request. It is null when none was
     * given.
     */
    data class DeleteAddressApiState(val data: FosNullResult, val id: String? = null) : AddressUiState()
    data class GetAddressByIdApiState(val data: AddressResult) : AddressUiState()
}
