/*
 * Turns address events into repository calls and publishes each outcome either as a typed
 * AddressUiState or as a message effect. Every request takes its arguments from the shared params
 * map, so a caller must fill that map before sending the event. The map is not cleared between
 * events, so keys left from one request are passed along with the next. The list request counts as
 * successful by isSuccess, while the other requests require code 200.
 */
package com.daltavia.future.pointsmall.fragment.address

import com.daltavia.component.FosViewModel
import com.daltavia.future.pointsmall.repository.AddressRepository
import com.daltavia.kit.component.base.flow.MessageEffect

class AddressViewModel(private val repository: AddressRepository) :
    FosViewModel<AddressEvent, AddressUiState>() {

    companion object {
        private const val TAG = "AddressViewModel"
    }

    /**
     * This map is public and mutable, and the screen writes it directly. Requests read it when
     * their event is handled, not when the event is created.
     */
    var params: MutableMap<String, String> = mutableMapOf()
    override suspend fun onHandleEvent(event: AddressEvent) {
        when (event) {
            is AddressEvent.CallGetMyAddressList -> {
                repository.getAddressAll().callApi {
                    if (it.body.isSuccess){
                        dispatchState(AddressUiState.GetGetMyAddressListApiState(it.body))
                    }else{
                        // A failed request dispatches no state, only a message effect carrying the
                        // server's message text.
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }

            is AddressEvent.CallAddAddressList -> {
                repository.addAddressAll(params).callApi {
                    if (it.body.code == 200){
                        dispatchState(AddressUiState.GetADDAddressListApiState(it.body))
                    }else{
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }

            is AddressEvent.CalldeleteAddress ->{
                // id is read before the call, so the emitted state names the removed address even
                // if params is changed while the request runs.
                val id = params["id"]
                repository.deleteAddressAll(params).callApi {
                    if (it.body.code == 200){
                        dispatchState(AddressUiState.DeleteAddressApiState(it.body, id))
                    }else{
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }
            is AddressEvent.CallGetAddressById->{
                repository.getAddressById(params).callApi {
                    if (it.body.code == 200){
                        dispatchState(AddressUiState.GetAddressByIdApiState(it.body))
                    }else{
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }
            is AddressEvent.CallUpdateAddressList->{
                repository.editAddressAll(params).callApi {
                    if (it.body.code == 200){
                        dispatchState(AddressUiState.GetUpdateAddressListApiState(it.body))
                    }else{
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }
            else -> {}
        }
    }
}
