/*
 * Gives typed access to named event channels held by FosEvent, each a FosEventLiveData looked up
 * by a fixed string key through FosEvent.with. Each property is a getter with no backing field, so
 * the lookup runs again on every read. A sender and an observer meet on the same channel only by
 * reading the same property, which yields the same key. The payload type differs by channel: login
 * type carries an AccountLogin, the selection and crop flags carry Boolean, the zone table carries
 * Int, and the rest carry String.
 */
package com.daltavia.service.service_local

import com.daltavia.kit.helper.event.FosEvent
import com.daltavia.kit.helper.event.FosEvent.with
import com.daltavia.service.data.AccountLogin

class FosEventService {

    /**
     * The key string is the channel's identity, so changing it separates this property from any
     * code that posts or observes under the old key.
     */
    val loginTypeEvent: FosEvent.FosEventLiveData<AccountLogin>
        get() {
            return with("FosLoginType")
        }
    val loginSkuEvent: FosEvent.FosEventLiveData<String>
        get() {
            return with("FosLoginSKU")
        }


    val selectPhotoEvent: FosEvent.FosEventLiveData<Boolean>
        get() {
            return with("FosEditIsSelectPhoto")
        }

    val selectAddressEvent: FosEvent.FosEventLiveData<Boolean>
        get() {
            return with("FosEditIsSelectAddress")
        }

    val addressEvent: FosEvent.FosEventLiveData<String>
        get() {
            return with("FosEditAddress")
        }
    val countryEvent: FosEvent.FosEventLiveData<String>
        get() {
            return with("FosEditCountry")
        }
    val provinceEvent: FosEvent.FosEventLiveData<String>
        get() {
            return with("FosEditProvince")
        }
    val cityEvent: FosEvent.FosEventLiveData<String>
        get() {
            return with("FosEditCity")
        }
    val urlEvent: FosEvent.FosEventLiveData<String>
        get() {
            return with("FosEditUrl")
        }

    val isSelectCropEvent: FosEvent.FosEventLiveData<Boolean>
        get() {
            return with("FosEditIsSelectCrop")
        }

    val imgPathEvent: FosEvent.FosEventLiveData<String>
        get() {
            return with("FosEditImgPath")
        }

    val nikeNameEvent: FosEvent.FosEventLiveData<String>
        get() {
            return with("FosNikeName")
        }

    val briefIntroductionEvent: FosEvent.FosEventLiveData<String>
        get() {
            return with("FosBriefIntroduction")
        }
    val currentAreaCode: FosEvent.FosEventLiveData<String>
        get() {
            return with("FosCurrentAreaCode")
        }

    /**
     * This is the only Int channel, so values posted here must be whole numbers and not strings.
     */
    val futureZoneTable:FosEvent.FosEventLiveData<Int>
        get() {
            return with("FosFutureZoneTable")
        }


    companion object {
        private const val TAG = "FosEventService"
    }
}
