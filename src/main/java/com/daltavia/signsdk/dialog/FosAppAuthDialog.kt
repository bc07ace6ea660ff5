/*
 * Shows a full-width dialog pinned to the bottom of the screen, with an app's label and icon and a
 * user's nickname, and reports whether the user accepted or declined. Callers set listener, data,
 * appIcon and appLabel before the dialog is created, because onCreate reads them only once through
 * initView. If data has a headImg, a coroutine downloads it off the main thread and posts the
 * decoded bitmap to the avatar view. Either button calls isAuth, which notifies the listener,
 * clears its references and dismisses the dialog, and dismissing also cancels any download still
 * running.
 */
package com.daltavia.signsdk.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.R
import com.daltavia.signsdk.api.data.ProfileData
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FosAppAuthDialog(context: Context) : Dialog(context) {

    var listener : OnAuthDialogCallback ?= null
    var data : ProfileData?= null
    var appIcon : Drawable ?= null
    var appLabel : String?= null

    /**
     * Having its own Job lets dismiss cancel a download that is still in flight.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fos_sign_dialog_app_auth)
        initView()
    }

    private fun initView(){
        data?.headImg?.let { getBitmap(it) }
        window?.apply {
            setGravity(Gravity.BOTTOM)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
        findViewById<TextView>(R.id.tv_app_name).text = appLabel
        findViewById<ImageView>(R.id.iv_app_icon).setImageDrawable(appIcon)
        findViewById<TextView>(R.id.tv_user_name).text = data?.nickname
        findViewById<TextView>(R.id.btn_submit).setOnClickListener {
            isAuth(true)
        }
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            isAuth(false)
        }
        FosCode.UNAUTHORIZED.ordinal
    }

    /**
     * After the first tap the listener is null, so any later call reports nothing.
     */
    private fun isAuth(value: Boolean){
        listener?.onResult(value)
        data = null
        listener = null
        dismiss()
    }

    private fun getBitmap(path: String): Job {
        return scope.launch(Dispatchers.IO) {
            try {
                // An empty path returns before any request is made.
                if (path.isEmpty()) return@launch
                val url = URL(path)
                val connection = url.openConnection() ?: return@launch
                // A URL that is not HTTP fails this cast, and the catch below only logs it.
                val httpCon = connection as HttpURLConnection
                httpCon.setDoInput(true)
                // Both timeouts are in milliseconds: 10 seconds to connect and 5 seconds to read.
                httpCon.connectTimeout = 10000
                httpCon.readTimeout = 5000
                httpCon.connect()

                val `is` = httpCon.getInputStream()
                val bitmap = BitmapFactory.decodeStream(`is`)
                `is`.close()
                // Views may only be touched on the main thread.
                withContext(Dispatchers.Main) {
                    findViewById<ImageView>(R.id.iv_personal_img).setImageBitmap(bitmap)
                }
            } catch (e: Exception) {
                // Any network, cast or decode failure is only logged, and the avatar view stays
                // unchanged.
                Log.e(TAG, "getBitmap: ", e)
            }
        }
    }

    /**
     * Cancelling the scope here stops a pending download from posting to a closed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        scope.cancel()
    }

    interface OnAuthDialogCallback{
        fun onResult(isSuccess: Boolean)
    }

    companion object {
        private const val TAG = "FosAppAuthDialog"
    }
}
