/*
 * Drives a settings screen. It fills in the version text and the rows that depend on region, wires
 * row taps to navigation, service intents, popups and logout, and keeps four switches in step with
 * flags in the app store. Switch changes flow two ways. User taps go through the shared listener,
 * which writes all four flags and shows a toast. refreshCheckBox copies the flags back into the
 * switches with the listener detached. onUiReady matches the flags to the system notification
 * permission and reloads the pay password that gates the account popup, and onUiPause tears down
 * both popups.
 */
package com.daltavia.future.me.fragment.setting

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.me.R
import com.daltavia.future.me.activity.edit.PersonEditActivity
import com.daltavia.future.me.activity.setting.SettingEvent
import com.daltavia.future.me.activity.setting.SettingFlowViewModel
import com.daltavia.future.me.activity.setting.SettingUiState
import com.daltavia.future.me.databinding.FosFutureActivitySettingBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.DelegateNetworkClientImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkClient
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.custom.FosHelper
import com.daltavia.service.FosServiceFactory
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosBooleanCallback
import com.daltavia.signsdk.callback.OnFosProfileCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * Network checking comes from DelegateNetworkClientImpl through interface delegation. The fragment
 * passes itself as both client and listener in onDelegate.
 */
class SettingFragment :
    FosDelegateFlowFragment<FosFutureActivitySettingBinding,SettingUiState,SettingFlowViewModel>(),
    IDelegateNetworkClient by DelegateNetworkClientImpl(),IDelegateNetworkListener {

    /**
     * Non-null only while the popup is showing. dismissListener resets it to null, and showAccount
     * relies on that to avoid opening a second popup on top of the first.
     */
    private var accountPop: AccountPop?=null
    private var accountCancelPop: AccountCancelPop?=null
    /**
     * View model provided by Koin. Here it is only used to dispatch the pay-password verification
     * event.
     */
    override val vm by viewModel<SettingFlowViewModel>()
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    /**
     * Empty means no pay password is known. It changes only when refreshProfile succeeds, so a
     * failed refresh keeps the last value.
     */
    private var payPwd: String = ""
    /**
     * A single listener serves all four switches and works out which one changed from its view id.
     */
    private val listener=CompoundButton.OnCheckedChangeListener{ buttonView, isChecked ->
        if(buttonView==null)return@OnCheckedChangeListener
        val text = when(buttonView.id){
            R.id.check_update ->{
                // Turning a notify switch on needs notification permission, while turning it off
                // is always allowed. Example: with notifications disabled, checking this switch
                // opens the dialog and sets the switch back to false. That reset fires this
                // listener again with isChecked false, which stores the flags.
                if(checkNotificationPermission()||!isChecked){
                    getString(
                        if(isChecked)
                            com.daltavia.future.resource.R.string.fos_res_open_update_notify
                        else
                            com.daltavia.future.resource.R.string.fos_res_close_update_notify
                    )
                }else{
                    bind.checkUpdate.isChecked=false
                    return@OnCheckedChangeListener
                }
            }
            R.id.check_notice ->{
                if(checkNotificationPermission()||!isChecked){
                    getString(
                        if(isChecked)
                            com.daltavia.future.resource.R.string.fos_res_open_push_notify
                        else
                            com.daltavia.future.resource.R.string.fos_res_close_push_notify
                    )
                }else{
                    bind.checkNotice.isChecked=false
                    return@OnCheckedChangeListener
                }
            }
            R.id.check_auto -> {
                getString(
                    if(isChecked)
                        com.daltavia.future.resource.R.string.fos_res_open_auto_update
                    else
                        com.daltavia.future.resource.R.string.fos_res_close_auto_update
                )
            }
            R.id.check_auto_play ->{
                getString(
                    if(isChecked)
                        com.daltavia.future.resource.R.string.fos_future_setting_3
                    else
                        com.daltavia.future.resource.R.string.fos_future_setting_4
                )
            }
            else -> null
        }
        if(text.isNullOrBlank()){
            return@OnCheckedChangeListener
        }
        // All four flags are written from the current switch states, not just the one that
        // changed, so the store mirrors the whole switch group.
        FosServiceFactory.getInstance().store.app.apply {
            isAlertNotification=bind.checkNotice.isChecked
            isAutoUpdate=bind.checkAuto.isChecked
            isAlertUpdate=bind.checkUpdate.isChecked
            isAutoPlayVideo=bind.checkAutoPlay.isChecked
        }
        FosToast.showBlack(requireContext(),text)
    }

    /**
     * Runs success only when the delegated network check passes. Otherwise it opens the network
     * error page.
     */
    private fun checkNet(success: () -> Unit){
        checkNetwork({ success.invoke() }, { noNet() })
    }

    private fun refreshCheckBox(){
        // Detach listeners while restoring stored values so no toast is shown
        bind.checkUpdate.setOnCheckedChangeListener(null)
        bind.checkNotice.setOnCheckedChangeListener(null)
        bind.checkAuto.setOnCheckedChangeListener(null)
        bind.checkAutoPlay.setOnCheckedChangeListener(null)
        // Restores the switches from the store. Because the listeners were cleared above, these
        // assignments neither write back nor toast.
        FosServiceFactory.getInstance().store.app.apply {
            bind.checkUpdate.isChecked=isAlertUpdate
            bind.checkAuto.isChecked=isAutoUpdate
            bind.checkNotice.isChecked=isAlertNotification
            bind.checkAutoPlay.isChecked=isAutoPlayVideo
        }
        // The listeners are attached again only after the restore, so every later change the user
        // makes is stored.
        bind.checkUpdate.setOnCheckedChangeListener(listener)
        bind.checkNotice.setOnCheckedChangeListener(listener)
        bind.checkAuto.setOnCheckedChangeListener(listener)
        bind.checkAutoPlay.setOnCheckedChangeListener(listener)
    }

    private fun noNet(){
        FosServiceFactory.getInstance().futureService.intentNetworkError(requireContext())
    }

    /**
     * Without a known pay password, the user is sent to set one instead of getting the popup.
     */
    private fun showAccount() {
        if(payPwd.isEmpty()){
            FosServiceFactory.getInstance().mallService.intentPayPws(requireContext())
            return
        }
        if(accountPop!=null){
            return
        }
        accountPop = AccountPop().apply {
            dismissListener = {
                accountPop=null
            }
        }
        // The code entered in the popup is only forwarded as an event. onUiState and
        // onHandleEffect are empty, so no result is handled in this fragment.
        accountPop?.listener = object : AccountPop.OnAccountListener{
            override fun onVerifyPayPwd(code: String) {
                vm.dispatchEvent(SettingEvent.CallVerifyPayPwd(code))
            }
        }
        // Centered on the activity's decor view with a zero offset.
        accountPop?.show(
            requireActivity(),
            FosPopWindow.ShowConfig(
                requireActivity().window.decorView,Point(0,0),Gravity.CENTER)
        )
    }

    private fun showAccountCancel() {
        if(accountCancelPop!=null){
            return
        }
        accountCancelPop = AccountCancelPop().apply {
            dismissListener = {
                accountCancelPop=null
            }
        }
        accountCancelPop?.show(
            requireActivity(),
            FosPopWindow.ShowConfig(
                requireActivity().window.decorView,Point(0,0),Gravity.CENTER)
        )
    }

    /**
     * Returns true when notifications are enabled. When they are disabled and
     * isShowNotificationDialog is true, it shows a non-cancelable dialog whose confirm button
     * opens the notification settings page. It still returns false right away, whatever the user
     * picks.
     */
    private fun checkNotificationPermission(isShowNotificationDialog:Boolean=true):Boolean{
        val isOpen = permission.isNotificationEnable(requireActivity())
        if(isOpen){
            return true
        }else if(!isShowNotificationDialog){
            return false
        }
        FosDialog.Builder(requireActivity() as AppCompatActivity)
            .setCancelable(false)
            .setMessage(getString(com.daltavia.future.resource.R.string.fos_res_notify_has_closed))
            .setNegativeButton(getString(com.daltavia.future.resource.R.string.fos_res_cancel))
            .setPositiveButton(getString(com.daltavia.future.resource.R.string.fos_res_sure),
                object : IDialog.OnClickListener {
                    override fun onClick(dialog: IDialog) {
                        permission.intentToNotificationPage(requireContext())
                    }
                })
            .show()
        return false
    }

    /**
     * Converts using the system display density and truncates. Example: 16 at density 2.75 gives
     * 44.0, which becomes 44.
     */
    private fun Int.dpToPx(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (this * displayMetrics.density).toInt()
    }

    companion object{
        private const val TAG = "SettingFragment"
    }

    override fun onUIShow() {
    }

    override fun onUIHide() {
    }

    /**
     * The network client can only be set up when the host activity implements IDelegateNetwork.
     * Otherwise this method just logs an error.
     */
    override fun onDelegate(savedInstanceState: Bundle?) {
        if(activity is IDelegateNetwork){
            delegateInitNetworkClient(
                activity as IDelegateNetwork,
                this, this)
        }else{
            Log.e(TAG, "onDelegate: activity is not impl IDelegateNetwork.")
        }
    }

    override fun onNetworkChange(networkType: NetworkState) {
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // Joins the localized version label and the app's version name with no separator.
        val verName = requireContext().getString(com.daltavia.future.resource.R.string.fos_res_version) + FosHelper.getVersionName(requireContext())
        bind.tvVersion.text = verName
        // Overseas builds hide the pay-password row and show the coin and language rows. Other
        // builds do the reverse.
        bind.groupPwd.visibility=if(FosServiceFactory.getInstance().store.isOverseasApp())View.GONE else View.VISIBLE
        bind.groupCoin.visibility=if(FosServiceFactory.getInstance().store.isOverseasApp())View.VISIBLE else View.GONE
        bind.groupLanguage.visibility=if(FosServiceFactory.getInstance().store.isOverseasApp())View.VISIBLE else View.GONE
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        bind.spaceClickPerson.setOnClickListener {
            startActivity(Intent(requireContext(), PersonEditActivity::class.java))
        }
        bind.spaceClickConceal.setOnClickListener {
            checkNet {
                FosServiceFactory.getInstance().futureService.intentPrivacy(requireContext())
            }
        }
        bind.spaceClickAbout.setOnClickListener {
            checkNet {
                FosServiceFactory.getInstance().futureService.intentAboutUs(requireContext())
            }
        }
        bind.spaceClickPwd.setOnClickListener {
            showAccount()
        }
        // The tap does nothing when the user is not logged in.
        bind.spaceClickLoginPwd.setOnClickListener {
            val service = FosServiceFactory.getInstance().accountService
            if(fosUserRepository.isLogin){
                service.intentLoginPwdSetting(requireActivity())
            }
        }
        bind.spaceClickLanguage.setOnClickListener {
            findNavController().navigate(R.id.nav_languageFragment)
        }
        bind.spaceClickAccountCancel.setOnClickListener {
            showAccountCancel()
        }
        // The callback ignores fosCode and data, so the screen finishes with RESULT_OK even when
        // logout does not succeed.
        bind.tvOut.setOnClickListener {
            fosUserRepository.logout(object : OnFosBooleanCallback{
                override fun onResult(fosCode: FosCode, data: Boolean) {
                    FosServiceFactory.getInstance().futureService.logout()
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            })
        }
        bind.spaceClickCoin.setOnClickListener {
            findNavController().navigate(R.id.nav_futureCoinFragment)
        }
        // Called last so the switches show the stored values and the shared listener gets
        // attached.
        refreshCheckBox()
    }

    override fun onObserver() {
    }

    override fun onUiReady() {
        // Passing false checks the permission without showing a dialog. If permission was revoked
        // while push notifications were on, both notify flags are turned off and the switches are
        // refreshed. The auto-update and auto-play flags are left as they are.
        if(!checkNotificationPermission(false)&&FosServiceFactory.getInstance().store.app.isAlertNotification){
            FosServiceFactory.getInstance().store.app.isAlertNotification=false
            FosServiceFactory.getInstance().store.app.isAlertUpdate=false
            refreshCheckBox()
        }
        // payPwd is read again on every resume, so a pay password set meanwhile opens the account pop.
        fosUserRepository.refreshProfile(object : OnFosProfileCallback {
            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                // A successful result with null data or a null field sets an empty password, which
                // sends the next account tap to the setup page.
                if(fosCode==FosCode.SUCCESS) payPwd=data?.payPwd.orEmpty()
            }
        })
    }

    override fun onUiState(state: SettingUiState) {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    /**
     * Both references are cleared here directly, so the next tap builds a new popup whether or not
     * a dismissListener runs.
     */
    override fun onUiPause() {
        accountPop?.dismiss()
        accountPop=null
        accountCancelPop?.dismiss()
        accountCancelPop=null
    }

    override fun onUiDestroy() {
    }
}
