package com.daltavia.future.me.pop

import android.content.Context
import android.content.Intent

import com.daltavia.future.me.activity.arzone.ArZoneActivity
import com.daltavia.future.me.activity.setting.FosSettingActivity
import com.daltavia.future.me.activity.vip.VipCenterActivity
import com.daltavia.future.me.databinding.FosFutureMeMoreBinding
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.service.FosServiceFactory

/**
 * Menu pop with four entries: orders, AR zone, VIP center and settings. Each entry dismisses the
 * pop first and then navigates, always through the context held from the constructor. Orders go
 * through the mall service, and the other three start an activity by explicit Intent.
 */
class ShowMore(private var context: Context) : FosPopWindow<FosFutureMeMoreBinding>() {

    companion object {
        private const val TAG = "ShowMore"
    }


    override fun isOutsideTouchable(): Boolean {
        return true
    }

    override fun onUiShow() {

    }

    override fun onUiCreate() {
        bind.consOrder.setOnClickListener {
            dismiss()
            // The order list is opened by the mall service from FosServiceFactory rather than by
            // an Intent built here, so its target screen is decided there.
            FosServiceFactory.getInstance().mallService.intentOrderList(context)
        }

        bind.consGlass.setOnClickListener {
            dismiss()
            // Each explicit Intent names its activity class directly, so that class must be
            // declared in the manifest for startActivity to succeed.
            context.startActivity(Intent(context, ArZoneActivity::class.java))
        }

        bind.consVip.setOnClickListener {
            dismiss()
            context.startActivity(Intent(context, VipCenterActivity::class.java))
        }
        bind.consSetting.setOnClickListener {
            dismiss()
            // dismiss() has already let go of the activity, so the intent is built from the
            // constructor context like the other items.
            context.startActivity(Intent(context, FosSettingActivity::class.java))
        }
    }

    override fun onUiDismiss() {

    }
}
