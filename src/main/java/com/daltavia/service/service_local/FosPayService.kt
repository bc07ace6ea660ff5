/*
 * Forwards WeChat and Alipay payment calls and install checks to one FosPayManager. It is built
 * lazily on first use and then reused for every later call.
 */
package com.daltavia.service.service_local

import android.content.Context

import com.daltavia.pay.FosPayManager
import com.daltavia.pay.data.WxPayData
import com.daltavia.pay.listener.OnFosPayListener

class FosPayService {

    private val pay by lazy {
        FosPayManager()
    }

    fun wxPay(context: Context, data: WxPayData, listener: OnFosPayListener) {
        // The WeChat data goes to the manager's fos method. Results arrive through the listener,
        // not a return value.
        pay.fos(context, data, listener)
    }

    fun ali(context: Context, data:String , listener: OnFosPayListener) {
        pay.ali(context, data, listener)
    }

    fun checkAliPayInstalled(context: Context): Boolean {
        return pay.checkAliPayInstalled(context)
    }

    fun isWeixinAvilible(context: Context): Boolean {
        return pay.isWeixinAvilible(context)
    }




}
