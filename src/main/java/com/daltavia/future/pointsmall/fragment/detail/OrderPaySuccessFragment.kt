/*
 * Shows the payment success screen, with the paid amount taken from its navigation arguments and
 * three ways to leave. The system back press navigates up in the nav graph, while the back icon
 * starts the mall home activity and finishes this one. The view-order button opens the order
 * detail activity with this order number and a fixed status, then finishes. The view model is
 * injected through Koin, but the screen observes no state from it.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.content.Intent
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentPaySuccessBinding
import com.daltavia.future.pointsmall.activity.OrderDetailActivity
import com.daltavia.future.pointsmall.activity.PointMallActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderPaySuccessFragment :
    FosFragment<FosFutureMallFragmentPaySuccessBinding, ShopDetailUiState, PointShopViewModel>() {
  override val vm: PointShopViewModel by viewModel()

  override fun handleBackPress(): Boolean {
    findNavController().navigateUp()
    return true
  }
  var list = mutableListOf<String>()

  /**
   * Read lazily from the fragment's arguments; first access throws if the "orderNo", "money" or
   * "payType" key is missing.
   */
  private val arg: OrderPaySuccessFragmentArgs by navArgs()
  override fun onUiCreate() {
    bind.ivBack.setOnClickListener {
      startActivity(Intent(requireActivity(), PointMallActivity::class.java))
      requireActivity().finish()
    }
    bind.tvLook.setOnClickListener {
      // Wraps the detail arguments in a Bundle under the "bundle" extra, with the status fixed at
      // "2" in place of a value read from the arguments.
      startActivity(Intent(requireActivity(), OrderDetailActivity::class.java).also {
        it.putExtra("bundle", OrderDetailFragmentArgs(arg.orderNo, "2").toBundle())
      })
      requireActivity().finish()
    }
    bind.tvBackHome.setOnClickListener {
      requireActivity().finish()
    }
  }

  override fun onObserverData() {
  }

  override fun onUiState(state: ShopDetailUiState) {
  }

  override fun onUiReady() {
    // Places the money argument directly after the resource text; for example, money "100" appears
    // right after that string.
    bind.tvText.text = "${getString(com.daltavia.future.resource.R.string.fos_res_mall_system_account)}${arg.money}"
  }

  override fun onUiDestroy() {
  }

  override fun onUiPause() {
  }

  companion object {
    private const val TAG = "AfterSalesFragment"
  }
}
