/*
 * Runs FosPayService's WeChat payment in a Robolectric app where neither WeChat nor Alipay is
 * installed. It then checks that the listener is never called and that FosPayManager's shared
 * payResult stays null.
 */
package com.daltavia.pay

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.daltavia.pay.data.WxPayData
import com.daltavia.pay.listener.OnFosPayListener
import com.daltavia.service.service_local.FosPayService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosPayManagerTest {

    @Test
    fun aWeChatPaymentWithNoWeChatStaysUnpaid() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val pay = FosPayService()
        var result: Int? = null

        assertFalse(pay.isWeixinAvilible(app))
        assertFalse(pay.checkAliPayInstalled(app))
        pay.wxPay(app, WxPayData("p1", "prepay-1", "Sign=WXPay", "n", "1700000000", "s"), object : OnFosPayListener {
            override fun onPayResult(code: Int) {
                result = code
            }
        })
        // Idling the main looper runs any callback the payment posted, so a null result afterwards
        // means none was queued, not merely that one had not run yet.
        shadowOf(Looper.getMainLooper()).idle()

        // nothing can pay: no result arrives and the shared result stays empty
        assertNull(result)
        assertNull(FosPayManager.payResult.value)
    }
}
