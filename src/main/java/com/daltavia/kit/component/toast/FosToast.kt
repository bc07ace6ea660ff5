/*
 * Shows short toasts in three styles. The blue and black styles inflate layouts through view
 * binding into Toast.view, and show uses the platform text toast built by createToast. The
 * showBlue overloads without a context take ComponentService from Koin and cast it to Context, so
 * the bound implementation must be a Context. Empty text or "null" in any letter case is dropped
 * without a toast.
 */
package com.daltavia.kit.component.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.databinding.FosViewToastBlackBinding
import com.daltavia.kit.component.databinding.FosViewToastBlueBinding
import org.koin.java.KoinJavaComponent

object FosToast {

    fun showBlue(text: Int, gravity: Int = Gravity.CENTER_VERTICAL) {
        // The by delegate resolves lazily, at its first use on the next line. A binding that is
        // not a Context throws ClassCastException at the cast.
        val componentService by KoinJavaComponent.inject<ComponentService>(ComponentService::class.java)
        showBlue(componentService as Context, componentService.getString(text), gravity)
    }

    fun showBlue(text: String, gravity: Int = Gravity.CENTER_VERTICAL) {
        val componentService by KoinJavaComponent.inject<ComponentService>(ComponentService::class.java)
        showBlue(componentService as Context, text, gravity)
    }

    fun showBlue(context: Context, text: String, gravity: Int = Gravity.CENTER_VERTICAL) {
        if (text.isEmpty() || text.equals("null", ignoreCase = true)) {
            return
        }

        val toast: Toast = Toast(context)
        // Offsets of 0, 0 let gravity alone position the toast.
        toast.setGravity(gravity, 0, 0)
        toast.duration = Toast.LENGTH_SHORT

        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent and attachToParent false returns a detached root that the
        // toast then owns.
        val binding: FosViewToastBlueBinding = FosViewToastBlueBinding.inflate(inflater, null, false)
        binding.tvToastText.text = text
        toast.view = binding.root
        toast.show()
    }

    fun showBlack(context: Context, @StringRes text: Int) {
        showBlack(context, context.getString(text))
    }

    fun showBlack(context: Context, text: CharSequence?) {
        // Unlike showBlue, an empty CharSequence passes this check and still shows.
        if (text == null || text.toString().equals("null", ignoreCase = true)) {
            return
        }
        val toast = Toast(context)
        // Gravity is fixed here because this method takes no gravity parameter.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: FosViewToastBlackBinding = FosViewToastBlackBinding.inflate(inflater, null, false)
        binding.message.text = text
        toast.view = binding.root
        toast.show()
    }

    fun show(context: Context, message: String, gravity: Int = Gravity.CENTER_VERTICAL) {
        if (message.isEmpty() || message.equals("null", ignoreCase = true)) {
            return
        }
        val toast: Toast = createToast(context, gravity)
        toast.setText(message)
        toast.show()
    }

    /**
     * Only this overload returns the Toast, so callers can cancel it. It has no empty or "null"
     * guard.
     */
    fun show(context: Context, @StringRes resId: Int, gravity: Int = Gravity.CENTER_VERTICAL): Toast {
        val toast: Toast = createToast(context, gravity)
        toast.setText(resId)
        toast.show()
        return toast
    }

    /**
     * The duration is LENGTH_SHORT.
     */
    private fun createToast(context: Context, gravity: Int): Toast {
        // makeText needs text, so an empty placeholder is passed. Both show overloads replace it
        // through setText.
        val toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
        toast.setGravity(gravity, 0, 0)
        return toast
    }
}
