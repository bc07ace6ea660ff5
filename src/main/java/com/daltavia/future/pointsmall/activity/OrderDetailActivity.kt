/*
 * Shows one order's details by starting the order navigation graph at a fragment chosen from the
 * order status in the launching intent. The intent must carry a bundle extra named bundle holding
 * a string orderStatus, and the same bundle is passed to the navigation module. Back finishes the
 * activity from any of the three start fragments and pops otherwise. Losing the network opens
 * NetErrorActivity.
 */
package com.daltavia.future.pointsmall.activity

import android.content.Intent
import com.daltavia.component.FosActivity
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFutureMallActivityOrderDetailBinding
import com.daltavia.future.pointsmall.fragment.me.MeOrderUiState
import com.daltavia.future.pointsmall.fragment.me.PointMeOrderViewModel
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderDetailActivity : FosActivity<FosFutureMallActivityOrderDetailBinding,MeOrderUiState,PointMeOrderViewModel>() {

    override val vm: PointMeOrderViewModel by viewModel()

    override fun onUiState(state: MeOrderUiState) {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun showMessage(effect: MessageEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlack(this, effect.getString())

    }

    override fun onObserverData() {
    }

    override fun onUiCreate() {
    }

    override fun onUiReady() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun handleBackPressed() {

        // Each of these destinations can be the graph's start screen, so back leaves the activity
        // there. Deeper fragments pop to the fragment before them.
        when(navController.currentDestination?.id) {
            R.id.fos_metaverse_mall_order_detail_fragment_order,R.id.fos_metaverse_mall_order_unpaid_detail_fragment,R.id.fos_metaverse_mall_order_detail_finish_fragment -> {
                finish()
            }
            else -> {
                navController.popBackStack()
            }
        }

    }


    override val navigationModule: IFosNavModule get() {
        // The bundle is asserted non-null on the next line, so launching without this extra throws
        // a NullPointerException.
        val bundle = this.intent.getBundleExtra("bundle")
        val orderType = bundle!!.getString("orderStatus")
        // This default is kept when the status matches no case below.
        var navFragmentId: Int = R.id.fos_metaverse_mall_order_detail_fragment_order

        // Pick the start fragment from the numeric order status
        when(orderType?.toInt()){
            // For example, "1" starts at the unpaid fragment, and "4" or "5" start at the finished
            // fragment. A missing status or "8" logs an error and keeps the default, while a
            // non-numeric string makes toInt throw NumberFormatException.
            1 -> navFragmentId = R.id.fos_metaverse_mall_order_unpaid_detail_fragment
            2, 3, 6, 7 -> navFragmentId = R.id.fos_metaverse_mall_order_detail_fragment_order
            4, 5 -> navFragmentId = R.id.fos_metaverse_mall_order_detail_finish_fragment
            else -> FosLog.e(TAG, "未知状态 $orderType")
        }


        // Returns a new module on every read that starts nav_order_detail at the chosen fragment
        // and passes the intent bundle along.
        return FosCustomTargetWithBundleNavModule(
            R.id.nav_order_detail,
            R.navigation.fos_future_point_mall_nav_activity_order,
            bundle,
            navFragmentId
        )
    }

    override fun navigateUpTo(upIntent: Intent): Boolean {
        return navController.navigateUp()
    }

    override fun onNetworkChange(networkType : NetworkState) {
        if (networkType.hasNetwork()) return
        // Started on every callback without a network; NetErrorActivity closes itself once
        // connectivity returns.
        startActivity(Intent(this,NetErrorActivity::class.java))


    }

    companion object{
        private const val TAG = "OrderDetailActivity"
    }
}
