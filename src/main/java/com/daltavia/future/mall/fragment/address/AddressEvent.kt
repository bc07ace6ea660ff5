/*
 * Lists the address requests the screens can send to the view model; each is a singleton with no
 * fields, so request inputs travel separately through the view model's params.
 */
package com.daltavia.future.mall.fragment.address

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface AddressEvent: UiEvent {
    object CallGetMyAddressList : AddressEvent
    object CallAddAddressList : AddressEvent
    object CalldeleteAddress : AddressEvent
    object CallUpdateAddressList : AddressEvent
    object CallGetAddressById : AddressEvent
}
