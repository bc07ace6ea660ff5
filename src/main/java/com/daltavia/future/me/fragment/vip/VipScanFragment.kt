/*
 * Shows a VIP benefits table with the user's avatar and name, and starts a QR scan to bind a
 * device. On UI creation it wires the back and scan buttons and fills the adapter with three fixed
 * rows; once the UI is ready it reads the profile from the repository. Tapping scan requests
 * storage and camera permissions, and when all are granted the scanner opens. A scanned QR text
 * goes to the view model as a bind-device event, and the resulting GetBindDeviceApiState navigates
 * to the non-super-VIP page.
 */
package com.daltavia.future.me.fragment.vip

import android.Manifest
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.component.glide.loadPlaceSelf
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.me.R
import com.daltavia.future.me.data.VipData
import com.daltavia.future.me.databinding.FosFutureActivityVipScanBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import com.welvonia.fosmetaverse.camerakit.FosScanManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class VipScanFragment : FosDelegateFlowFragment<FosFutureActivityVipScanBinding, VipUiState,
        VipFlowViewModel>() {

    override val vm: VipFlowViewModel by viewModel()

    var list: MutableList<VipData> ? = null
    private val adapter : VipAdapter = VipAdapter()
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    override fun onObserver() {

    }

    /**
     * Only the bind-device state is acted on; the pay states fall through silently, and navigation
     * happens whatever the VipResult holds.
     */
    override fun onUiState(state: VipUiState) {
        when (state) {
            is VipUiState.GetBindDeviceApiState -> {
                // 跳转到非超级vip页面
                findNavController().navigate(R.id.nav_noSuperVipFragment)
            }

        }
    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        bind.consScan.setOnClickListener {
            openCamera()
        }
        bind.rvData.adapter = adapter

        // The list is rebuilt on every onUiCreate; its first row carries labels for the normal,
        // VIP and super-VIP columns rather than values.
        list = ArrayList()
        list!!.add(VipData(normal = "专属权益", vip = "会员VIP", superVip = "超级会员"))
        list!!.add(VipData(normal = "消费送积分", vip = "积分", superVip = "积分x2"))
        list!!.add(VipData(normal = "3D空间", vip = "200M", superVip = "1G"))

        adapter.refresh(list, 0)
    }

    override fun onUiReady() {
        getUserInfo()
    }

    override fun onUIShow() {

    }

    override fun onUIHide() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    private fun openCamera() {
        // 跳转二维码界面
        val permissions = getPermission().getStoragePermissions()
        permissions.add(Manifest.permission.CAMERA)
        // Storage permissions and the camera permission are requested together under one request
        // code, which routes a full grant to goScan.
        delegateRequestPermission(permissions.toTypedArray(), CAMERA_IMG_TYPE)
    }

    override fun onFosPermissionSuccess(
        requestCode: Int,
        isAllGrant: Boolean,
        permissions: Map<String, Boolean>
    ) {
        super.onFosPermissionSuccess(requestCode, isAllGrant, permissions)
        // A single denied permission stops here, so the scanner opens only when every requested
        // permission was granted.
        if (!isAllGrant) {  return  }
        when (requestCode) {
            CAMERA_IMG_TYPE -> {    //  Scan qr code
                goScan()
            }
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside; its positive button sends the user to the
     * app's permission page.
     */
    override fun onFosPermissionShouldRequest(
        requestCode: Int,
        permissions: List<String>
    ) {
        super.onFosPermissionShouldRequest(requestCode, permissions)
        (requireActivity() as AppCompatActivity).let {
            FosDialog.Builder(it)
                .setMessage(getString(com.daltavia.future.resource.R.string.fos_res_permission_message))
                .setCancelable(false)
                .setNegativeButton(getString(com.daltavia.future.resource.R.string.fos_res_cancel))
                .setPositiveButton(getString(com.daltavia.future.resource.R.string.fos_res_sure),
                    object : IDialog.OnClickListener {
                        override fun onClick(dialog: IDialog) {
                            getPermission().intentAppPermissionPage(requireContext())
                        }
                    })
                .show()
        }
    }

    private fun goScan() {
        FosScanManager.scan(requireActivity() as AppCompatActivity, 1)

        // The listener only acts on QR results; the bank-card result callback is left empty.
        FosScanManager.setScanListener(object :FosScanManager.IScan{
            override fun scanOpenCvBankResult(bankResult: String?) {

            }

            override fun scanQrResult(qrRestult: String?) {
                // A sentinel text from the scan kit marks a scan with no returned intent and is
                // not forwarded.
                if (!qrRestult.equals("没返回intent")) {
                    // The scanned text is passed unchanged as the device number.
                    vm.dispatchEvent(VipEvent.CallBindDevice(deviceno = qrRestult!!))
                }
            }

        })
    }

    companion object {
        private const val TAG = "VipScanFragment"
        /**
         * Matched in onFosPermissionSuccess to tell this request apart from others.
         */
        private const val CAMERA_IMG_TYPE = 0x002
    }
    private fun getUserInfo(){
        // Every profile access is null-safe, so a missing profile leaves the name empty and hands
        // a null image to the loader with the default head drawable.
        val profile = fosUserRepository.getProfile()
        bind.ivHead.loadPlaceSelf(
            profile?.headImg,
            R.drawable.fos_future_vip_ic_head_default
        )
        // The nickname is preferred; the phone number is shown only when the nickname is null or
        // empty.
        if (profile?.nickname.isNullOrEmpty()){
            bind.tvName.text = profile?.userPhone
        }else{
            bind.tvName.text = profile?.nickname
        }
        // For example, a 20-character name becomes its first 15 characters plus "...", 18
        // characters in all.
        if (bind.tvName.text.toString().length>15){
            //如果大于15位就截取
            bind.tvName.text = bind.tvName.text.subSequence(0,15).toString()+"..."
        }
    }
}
