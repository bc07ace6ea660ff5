/*
 * Tracks activity lifecycle to start a click hook on each resumed activity, and offers goHome and
 * a logout dialog that act on the current activity. On every resume a task is posted to the
 * main-thread handler that runs FosClickHookHelper.start for that activity 270 ms later.
 * showLogoutDialog builds one centered, non-cancelable dialog. Its buttons launch login or home
 * through intentWithFinishAll. The logoutDialog field blocks a second dialog until the dismiss
 * listener clears it.
 */
package com.daltavia.metaverse.overseas

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.home.databinding.FosFutureLogoutPopBinding
import com.daltavia.kit.component.base.callback.FosActivityLifecycleCallbacks
import com.daltavia.kit.helper.hook.FosClickHookHelper
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.AccountLogin
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.callback.OnFosBooleanCallback
import org.koin.java.KoinJavaComponent.inject
import android.view.LayoutInflater

class FutureActivityLifecycleCallback : FosActivityLifecycleCallbacks() {

    /**
     * Non-null while a logout dialog is showing. Volatile so the reset made in the dismiss
     * listener is seen by later showLogoutDialog calls.
     */
    @Volatile
    private var logoutDialog: IDialog? = null

    private val fosUserRepository: FosUserRepository by inject(FosUserRepository::class.java)

    /**
     * Bound to the main looper, so the delayed hook always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        private const val TAG = "FutureActivityLifecycle"
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // No removal of this task exists, so an activity that is paused within 270 ms still gets
        // the hook started.
        handler.postDelayed({
            FosClickHookHelper.start(activity)
        }, 270L)
    }

    fun goHome() {
        // Does nothing when there is no current activity.
        val currentActivity = this.getCurrentActivity() ?: return
        intentWithFinishAll {
            FosServiceFactory.getInstance().futureService.intentHomeActivity(currentActivity)
        }
    }

    fun showLogoutDialog() {
        val currentActivity = this.getCurrentActivity() ?: return

        // A second call while a dialog is showing returns early, so only one logout dialog exists
        // at a time.
        if (logoutDialog != null)
            return

        // The cast throws ClassCastException if the current activity is not an AppCompatActivity.
        logoutDialog = FosDialog.Builder(currentActivity as AppCompatActivity)
            .setGravity(Gravity.CENTER)
            .setBackGroudColor(FosDialog.Color.NULL)
            .setCancelable(false)
            .setDismissListener(object : IDialog.OnDismissListener {

                override fun onDismiss(dialog: IDialog) {
                    // Every dismissal triggers logout, including one caused by a button press. The
                    // callback body is empty, so the result is ignored.
                    this@FutureActivityLifecycleCallback.fosUserRepository.logout(object :
                        OnFosBooleanCallback {
                        override fun onResult(fosCode: FosCode, data: Boolean) {
                        }
                    })
                    // Clearing the field allows the next showLogoutDialog call to build a new
                    // dialog.
                    this@FutureActivityLifecycleCallback.logoutDialog = null
                }
            })
            .setViewBindListener(object :
                IDialog.OnViewBindBuilder<FosFutureLogoutPopBinding> {
                override fun onCustomViewCreate(dialog: IDialog): FosFutureLogoutPopBinding {

                    val view =
                        FosFutureLogoutPopBinding.inflate(LayoutInflater.from(currentActivity))


                    // Opens login with AccountLogin.HOME, using the activity captured when the
                    // dialog was built.
                    view.tvSave.setOnClickListener {
                        intentWithFinishAll {
                            FosServiceFactory.getInstance()
                                .accountService
                                .intentLoginWithResult(
                                    currentActivity,
                                    AccountLogin.HOME
                                )
                        }
                    }
                    view.ivClose.setOnClickListener {
                        val stack = this@FutureActivityLifecycleCallback.getActivityStack()
                        // Finishes every activity in the stack before starting home from the
                        // captured activity.
                        stack.forEach {
                            it.finish()
                        }

                        intentWithFinishAll {
                            FosServiceFactory.getInstance()
                                .futureService
                                .intentHomeActivity(currentActivity)
                        }
                    }
                    return view
                }
            })
            .show()
    }
}
