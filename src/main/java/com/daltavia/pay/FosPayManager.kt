/*
 * Starts WeChat and Alipay payments and reports each result through the shared LiveData payResult.
 * Before a payment starts, payResult is cleared and the single static observer is replaced. The
 * new observer calls the caller's listener once, for the first non-null value, then removes
 * itself. An Alipay payment runs on a worker thread and hands its status to mHandler. mHandler
 * then sets payResult on the looper of the thread that built the manager. Two helpers check
 * whether the Alipay and WeChat apps are installed.
 */
package com.daltavia.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.daltavia.pay.data.AliPayResult
import com.daltavia.pay.data.WxPayData
import com.daltavia.pay.listener.OnFosPayListener
import com.daltavia.security.FosSecurity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * @Description: (FosPay)
 *
 */
class FosPayManager {
    var listener: OnFosPayListener? = null

    /**
     * fos itself never sets payResult to a non-null value. The listener fires only when other code
     * sets a non-null value on the companion's payResult.
     */
    fun fos(context: Context, data: WxPayData, listener: OnFosPayListener) {
        // Clearing first matters because observeForever delivers the current value at once. A
        // status left from an earlier payment would otherwise reach this new listener immediately;
        // a null is ignored.
        payResult.value = null
        // Only one observer is kept across all instances. A new payment drops the previous one, so
        // the earlier listener is never called.
        payObserver?.let { payResult.removeObserver(it) }
        payResult.observeForever(object :Observer<Int?>{
            override fun onChanged(t: Int?) {
                if (t != null) {
                    Log.e("FosPayManager","onPaySuccessListener onChanged.resultStatus: $t`````````````````````````````")
                    listener.onPayResult(t)
                    payResult.removeObserver(this)
                }
            }
        }.also { payObserver = it })

        // The same id is used to create the API, to register the app, and as the request's appId.
        val wxAppId = FosSecurity.instance.wxPayKey
        val msgApi: IWXAPI = WXAPIFactory.createWXAPI(context, wxAppId)
        msgApi.registerApp(wxAppId)

        val payReq = PayReq()
        payReq.appId = wxAppId
        payReq.partnerId = data.partnerId
        payReq.prepayId = data.prepayId
        payReq.packageValue = data.packageValue
        payReq.nonceStr = data.nonceStr
        payReq.timeStamp = data.timeStamp
        payReq.sign = data.sign

        Log.e(TAG, "payReq---appId-------${payReq.appId}")
        Log.e(TAG,"payReq------partnerId----${payReq.partnerId}")
        Log.e(TAG,"payReq-----prepayId-----${payReq.prepayId}")
        Log.e(TAG,"payReq----packageValue------${payReq.packageValue}")
        Log.e(TAG,"payReq-----nonceStr-----${payReq.nonceStr}")
        Log.e(TAG,"payReq---timeStamp-------${payReq.timeStamp}")
        Log.e(TAG,"payReq----sign------${payReq.sign}")

        msgApi.sendReq(payReq)
    }

    /**
     * data is the order string passed to PayTask.payV2. context must be an Activity, or the cast
     * inside the runnable throws ClassCastException on the worker thread.
     */
    fun ali(context: Context, data: String, listener: OnFosPayListener){
        val payRunnable = Runnable {
            val alipay = PayTask(context as Activity)
            // payV2 blocks until the payment finishes, which is why it runs off the calling
            // thread.
            val result = alipay.payV2(data, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            this.listener = listener
            mHandler.sendMessage(msg)
        }

        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()

        // The observer is registered after the thread starts. If ali runs on mHandler's looper
        // thread, the result message cannot be handled before ali returns, so the observer is in
        // place in time.
        payResult.value = null
        payObserver?.let { payResult.removeObserver(it) }
        payResult.observeForever(object :Observer<Int?>{
            override fun onChanged(t: Int?) {
                if (t != null) {
                    listener.onPayResult(t)
                    payResult.removeObserver(this)
                }
            }
        }.also { payObserver = it })
    }

    /**
     * The looper is taken when the instance is built. Building off a looper thread throws on the
     * !!. Because setValue needs the main thread, the manager must be built on the main thread.
     */
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // msg.obj is the map returned by payV2.
            val aliPayResult = AliPayResult(msg.obj as Map<String, String>)
            Log.e(TAG, "msg.obj-------${aliPayResult}")
            Log.e(TAG, "msg.obj-------${aliPayResult.resultStatus}")
            Log.e(TAG, "onPaySuccessListener result.resultStatus: $aliPayResult.resultStatus`````````````````````````````")
            // The status string is parsed to Int. A null status posts null, which observers
            // ignore. A non-numeric status throws NumberFormatException.
            payResult.value = aliPayResult.resultStatus?.toInt()
        }
    }

    /**
     * 检测支付宝是否安装
     */
    fun checkAliPayInstalled(context: Context): Boolean {
        // Returns true when any installed activity resolves the alipays scheme URI.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    /**
     * 检测微信是否安装
     */
    fun isWeixinAvilible(context: Context): Boolean {
        val packageManager = context.packageManager // 获取packagemanager
        // Scans every installed package for the exact WeChat package name and returns on the first
        // match.
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0) // 获取所有已安装程序的包信息
        for (i in pinfo.indices) {
            val pn = pinfo[i].packageName
            if (pn == "com.tencent.mm") {
                return true
            }
        }
        return false
    }

    companion object{
        /**
         * Shared by every FosPayManager, so only the latest payment's observer receives a result.
         */
        val payResult = MutableLiveData<Int>()
        private const val TAG = "FosPayManager"
        private var payObserver: Observer<Int?>? = null
    }
}
