/*
 * Lists the address actions a screen can ask the view model to run; each is a data-free singleton,
 * so inputs travel separately.
 */
package com.daltavia.future.pointsmall.fragment.address

import com.daltavia.kit.component.base.flow.UiEvent

interface AddressEvent : UiEvent {
    object CallGetMyAddressList : AddressEvent
    object CallAddAddressList : AddressEvent
    object CalldeleteAddress : AddressEvent
    object CallUpdateAddressList : AddressEvent
    object CallGetAddressById : AddressEvent
}
