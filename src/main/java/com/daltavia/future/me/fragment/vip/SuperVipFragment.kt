/*
 * Builds the super-VIP comparison screen: on creation it wires the back button to close the host
 * activity, fills the avatar and display name from the stored user profile, then hands a fixed
 * three-row list to VipAdapter at grade 2. VipFlowViewModel comes from Koin's viewModel delegate
 * and the user repository from Koin's global inject. The state and effect callbacks from the flow
 * base class have empty bodies, so the screen's content comes only from the profile and the fixed
 * rows.
 */
package com.daltavia.future.me.fragment.vip

import android.os.Bundle
import com.daltavia.component.glide.loadPlaceSelf
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.me.R
import com.daltavia.future.me.data.VipData
import com.daltavia.future.me.databinding.FosFutureActivitySuperVipBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class SuperVipFragment : FosDelegateFlowFragment<FosFutureActivitySuperVipBinding, VipUiState, VipFlowViewModel>() {
    companion object {
        private const val TAG = "VipScanFragment"
    }

    /**
     * Assigned in onUiCreate before its first read; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var list: MutableList<VipData>
    override val vm: VipFlowViewModel by viewModel()
    private val adapter = VipAdapter()
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    override fun onUiState(state: VipUiState) {

    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        getUserInfo()
        bind.rvData.adapter = adapter
        list = ArrayList()
        list.add(VipData("专属权益", "会员VIP", "超级会员"))
        list.add(VipData("消费送积分", "积分", "积分x2"))
        list.add(VipData("3D空间", "200M", "1G"))
        // Grade 2 makes the adapter use the warm colour for the super-VIP column and the "on"
        // super-VIP icon in the first row.
        adapter.refresh(list, 2)
    }

    private fun getUserInfo() {
        // The profile may be null; then the avatar falls back to the default drawable and the name
        // text is set from a null value.
        val userData = fosUserRepository.getProfile()

        bind.ivHead.loadPlaceSelf(
            userData?.headImg,
            R.drawable.fos_future_vip_ic_head_default
        )
        // Fall back to the phone number when no nickname is set
        if (userData?.nickname.isNullOrEmpty()) {
            bind.tvName.text = userData?.userPhone
        } else {
            bind.tvName.text = userData?.nickname
        }
        // Caps the shown name at 15 characters plus an ellipsis, so a 20-character name becomes 18
        // characters and a name of exactly 15 is left unchanged.
        if (bind.tvName.text.toString().length > 15) {
            bind.tvName.text = "${bind.tvName.text.subSequence(0, 15)}..."
        }
    }

    override fun onObserver() {

    }

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    override fun onUiReady() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

    override fun onUIHide() {

    }

    override fun onUIShow() {

    }
}
