/*
 * Hosts the product detail screen in its own navigation graph. The start helper puts a product id
 * into the launching intent, and the navigationModule getter reads it back, wraps it in
 * ProductDetailFragmentArgs and passes the bundle with the product graph and the detail fragment
 * id. Up navigation goes through the nav controller. Message and toast effects both show a black
 * toast, and losing the network hands over to mallService.intentNetworkError.
 */
package com.daltavia.future.mall.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.daltavia.component.FosActivity
import com.daltavia.future.mall.R
import com.daltavia.future.mall.databinding.FosFutureMallActivityShopDetailBinding
import com.daltavia.future.mall.fragment.detail.ShopDetailUiState
import com.daltavia.future.mall.fragment.detail.ShopViewModel
import com.daltavia.future.mall.fragment.product.ProductDetailFragmentArgs
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.service.FosServiceFactory

import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductDetailActivity :
    FosActivity<FosFutureMallActivityShopDetailBinding, ShopDetailUiState, ShopViewModel>() {
    companion object {
        private const val TAG = "ProductDetailActivity"

        //商品
        fun start(context: Context, skubyId: String) {
            val intent = Intent(context, ProductDetailActivity::class.java)
            // 通过Bundle将skubyId传入下一个页面
            val bundle = Bundle()
            bundle.putString("id", skubyId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Koin's viewModel delegate resolves this lazily, so the instance is created on first access
     * and is tied to this activity's ViewModel store.
     */
    override val vm: ShopViewModel by viewModel()

    /**
     * Ignores upIntent and lets the nav controller move up within the graph instead.
     */
    override fun navigateUpTo(upIntent: Intent): Boolean {
        return navController.navigateUp()
    }

    override val navigationModule: IFosNavModule get() {
        // A missing extra does not stay null here: Kotlin's toString on null gives the text
        // "null", and that text becomes the fragment argument.
        val id = intent.getStringExtra("id").toString()
        val args = ProductDetailFragmentArgs(id)
        val bundle = args.toBundle()
        return FosCustomTargetWithBundleNavModule(
            R.id.nav_product,
            R.navigation.fos_future_mall_nav_product,
            bundle,
            R.id.fos_mall_product_detail_fragment
        )
    }

    override fun onUiCreate() {

    }

    override fun onUiReady() {

    }

    override fun onObserverData() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

    override fun handleBackPressed() {
        // Example: on the detail fragment, back calls finish(). On any deeper destination, or when
        // no destination is set yet, back pops one back stack entry instead.
        val currentDestination = navController.currentDestination
        if (currentDestination != null && currentDestination.id == R.id.fos_mall_product_detail_fragment) {
            finish()
        } else {
            navController.popBackStack()
        }
    }

    override fun showMessage(effect: MessageEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun showLoading(effect: LoadingEffect) {

    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun onUiState(state: ShopDetailUiState) {

    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Only loss of connection is acted on. Regaining the network does nothing here.
        if (networkType.hasNetwork()) {

        } else {
            //单独显示没有网络
            FosServiceFactory.getInstance().mallService.intentNetworkError(this)
        }
    }
}
