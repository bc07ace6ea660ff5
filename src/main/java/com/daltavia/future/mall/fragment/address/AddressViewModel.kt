/*
 * Turns each address event into one repository call and reports the outcome. On success it
 * publishes the matching AddressUiState; on failure it sends the server message as a
 * MessageEffect. Every call reads its arguments from the shared params map, so callers must fill
 * params before they send the event.
 */
package com.daltavia.future.mall.fragment.address

import com.daltavia.component.FosViewModel
import com.daltavia.future.mall.repository.AddressRepository
import com.daltavia.kit.component.base.flow.MessageEffect

import org.koin.java.KoinJavaComponent

class AddressViewModel : FosViewModel<AddressEvent, AddressUiState>(){
    companion object{
        private const val TAG = "AddressViewModel"
    }
    /**
     * The repository is resolved lazily from Koin on first use, not when the view model is built.
     */
    private val repository: AddressRepository by KoinJavaComponent.inject(AddressRepository::class.java)

    /**
     * This one map is the input for the add, delete, get-by-id and update calls. Whatever was set
     * last is what gets sent.
     */
    var params: Map<String, String> = mutableMapOf()


    override suspend fun onHandleEvent(event: AddressEvent) {
        when(event){
            is AddressEvent.CallGetMyAddressList -> {
                repository.getAddressAll().callApi{
                    // The list call decides success with isSuccess, while the other calls compare
                    // code with 200.
                    if (it.body.isSuccess){
                        dispatchState(AddressUiState.GetGetMyAddressListApiState(it.body))
                    }else{
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }
            is AddressEvent.CallAddAddressList -> {
                repository.addAddressAll(params).callApi{
                    if (it.body.code == 200){
                        dispatchState(AddressUiState.GetADDAddressListApiState(it.body))
                    }else{
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }

            is AddressEvent.CalldeleteAddress -> {
                // The id is captured before the request so the delete state can report which entry
                // it was for; it is null if params has no "id" key.
                val id = params["id"]
                repository.deleteAddressAll(params).callApi{
                    if (it.body.code == 200){
                        dispatchState(AddressUiState.DeleteAddressApiState(it.body, id))
                    }else{
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }
            is AddressEvent.CallGetAddressById -> {
                repository.getAddressById(params).callApi{
                    if (it.body.code == 200){
                        dispatchState(AddressUiState.GetAddressByIdApiState(it.body))
                    }else{
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }
            is AddressEvent.CallUpdateAddressList -> {
                repository.editAddressAll(params).callApi{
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
