/*
 * Persists mall order-flow state. It stores the address chosen for order confirmation as Gson
 * JSON, an address id returned from the order detail edit, and a flag for whether the order list
 * needs reloading. An empty string means no selected address, so clearing, setting null and
 * reading a blank value all meet at that same value.
 */
package com.daltavia.service.store

import com.daltavia.kit.component.store.FosStore
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 商城存储类
 */
class MallStore(
    mmkv: MMKV,
    gson: Gson
) : FosStore(mmkv, gson) {

    companion object {
        private const val TAG = "com.daltavia.module.mmkv.mall.MallMMKV"
        private const val KEY_SELECT_ADDRESS = "selectAddress"
        private const val KEY_ORDER_DETAILUPDATE_ADDRESSID = "orderDetailUpdateAddressId"
        private const val INIT_ORDER_LIST = "InitOrderList"
    }

    fun clearSelectAddress() {
        setString(KEY_SELECT_ADDRESS, "")
    }

    /**
     * Returns null for blank stored text; otherwise Gson decodes it as clazz, so the class passed
     * here must match the one given to setSelectAddress.
     */
    fun <T> getSelectAddress(clazz: Class<T>): T? {
        val selectAddress = getString(KEY_SELECT_ADDRESS, "")
        if (selectAddress.isBlank()) {
            return null
        }
        return gson.fromJson<T>(
            selectAddress,
            clazz
        )
    }

    /**
     * Requires the exact runtime class, so a subclass instance fails with
     * IllegalArgumentException. The selection is cleared only when data equals the copy freshly
     * decoded from JSON, so the class must compare by value for a match.
     */
    fun checkDeleteAddress(data: Any, clazz: Class<*>) {
        require(data.javaClass == clazz) {
            "data is not $clazz"
        }

        val selectAddress = getSelectAddress(clazz) ?: return

        if (data == selectAddress) {
            clearSelectAddress()
        }
    }

    /**
     * 用来存储选中地址，在订单确认页使用
     */
    fun setSelectAddress(data: Any?, clazz: Class<*>) {
        if (data == null) {
            setString(KEY_SELECT_ADDRESS, "")
        } else {
            // Uses the same exact-class check as checkDeleteAddress, so reads with that clazz
            // decode what was written here.
            require(data.javaClass == clazz) {
                "data is not $clazz"
            }
            setString(
                KEY_SELECT_ADDRESS,
                gson.toJson(data)
            )
        }
    }

    /**
     * 用来存储当用户在订单详情页点击地址修改的时候（返回）来的id
     */
    fun setUpdateOrderSelectAddress(data: String) {
        setString(KEY_ORDER_DETAILUPDATE_ADDRESSID, data)
    }

    /**
     * 用来获取当用户在订单详情页点击地址修改的时候（返回）来的id
     */
    fun getUpdateOrderSelectAddress(): String {
        return getString(KEY_ORDER_DETAILUPDATE_ADDRESSID, "")
    }

    /**
     * 用来判断是否需要更新订单列表
     */
    fun setInitOrderList(data: Boolean) {
        setBool(INIT_ORDER_LIST, data)
    }

    /**
     * 用来判断是否需要更新订单列表
     */
    fun getInitOrderList(): Boolean {
        // Reads false until setInitOrderList(true) is stored.
        return getBool(INIT_ORDER_LIST, false)
    }

    // the same values read and written as properties by the callers
    @get:JvmName("updateOrderSelectAddress") @set:JvmName("updateOrderSelectAddress")
    var updateOrderSelectAddress: String get() = getUpdateOrderSelectAddress(); set(value) { setUpdateOrderSelectAddress(value) }
    @get:JvmName("initOrderList") @set:JvmName("initOrderList")
    var initOrderList: Boolean get() = getInitOrderList(); set(value) { setInitOrderList(value) }

    /**
     * Supplies the tag string that the FosStore base requires.
     */
    override fun getTag(): String {
        return "FosMallStore"
    }
}
