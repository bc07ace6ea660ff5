/*
 * Hosts the product detail screen and any fragments reached from it in the product navigation
 * graph. The product id comes from the "id" string extra, is packed into the start fragment's
 * arguments, and is handed to the FosActivity base through a navigation module. Back navigation
 * walks the graph's back stack and closes the activity only from the detail fragment. Message and
 * toast effects show as black toasts, and losing the network opens NetErrorActivity.
 */
package com.daltavia.future.pointsmall.activity

import android.content.Intent
import com.daltavia.component.FosActivity
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFutureMallActivityShopDetailBinding
import com.daltavia.future.pointsmall.fragment.detail.PointShopViewModel
import com.daltavia.future.pointsmall.fragment.detail.ShopDetailUiState
import com.daltavia.future.pointsmall.fragment.product.ProductDetailFragmentArgs
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 商品详情
 */
class ProductDetailActivity : FosActivity<FosFutureMallActivityShopDetailBinding, ShopDetailUiState, PointShopViewModel>() {

    companion object {
        private const val TAG = "ProductDetailActivity"
    }

    /**
     * Resolved lazily through Koin's viewModel() delegate and scoped to this activity.
     */
    override val vm: PointShopViewModel by viewModel()

    /**
     * Up navigation stays inside the graph; upIntent is not used.
     */
    override fun navigateUpTo(upIntent: Intent): Boolean {
        return navController.navigateUp()
    }

    override val navigationModule: IFosNavModule get() {
        // If the extra is missing, getStringExtra gives null, and toString() on a null String?
        // yields the text "null", so the id becomes "null" rather than the call failing.
        val id = intent.getStringExtra("id").toString()
        // Wraps the id in the fragment's args class and turns it into a Bundle, so the start
        // fragment receives it as its argument.
        val bundle = ProductDetailFragmentArgs(id).toBundle()
        return FosCustomTargetWithBundleNavModule(
            R.id.nav_product,
            R.navigation.fos_future_point_mall_nav_product,
            bundle,
            R.id.fos_metaverse_mall_product_detail_fragment
        )
    }

    override fun onUiReady() {
    }

    override fun onUiCreate() {
    }

    override fun onObserverData() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    /**
     * Suppose the user goes from the detail fragment to another fragment: back pops to the detail
     * fragment, and back again finishes the activity. A null current destination fails the id test
     * and pops as well.
     */
    override fun handleBackPressed() {
        val currentDestination = navController.currentDestination
        if (currentDestination?.id == R.id.fos_metaverse_mall_product_detail_fragment) {
            finish()
        } else {
            navController.popBackStack()
        }
    }

    override fun onUiState(state: ShopDetailUiState) {
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun showMessage(effect: MessageEffect) {
        // Both message and toast effects show their text as a black toast.
        FosToast.showBlack(this, effect.getString())
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Only the loss of network is acted on; when the network comes back, nothing happens here.
        if (!networkType.hasNetwork()) startActivity(Intent(this, NetErrorActivity::class.java))
    }
}
