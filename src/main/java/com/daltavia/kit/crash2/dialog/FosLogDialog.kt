/*
 * Collects digit taps into a buffer and compares it with the current date formatted by FosTime as
 * MMdd once the buffer reaches that length. onCreateView wires the ten digit views, and onDigit
 * checks the code and notifies the listener given through setListener.
 */
package com.daltavia.kit.crash2.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.daltavia.kit.crash.databinding.FosKitCrashDialogBinding
import com.daltavia.kit.crash2.FosTime

/**
 * Keypad in front of the log browser: typing today's month and day (MMdd) calls onSuccess and
 * closes the dialog; a wrong code starts over.
 */
class FosLogDialog : DialogFragment() {

    interface OnFosLogDialogListener {
        fun onSuccess()
    }

    private var listener: OnFosLogDialogListener? = null

    private val input = StringBuilder()

    fun setListener(listener: OnFosLogDialogListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = FosKitCrashDialogBinding.inflate(inflater, container, false)
        // The list index becomes the digit, so tv0 must stay first and tv9 last.
        listOf(bind.tv0, bind.tv1, bind.tv2, bind.tv3, bind.tv4, bind.tv5, bind.tv6, bind.tv7, bind.tv8, bind.tv9)
            .forEachIndexed { digit, view -> view.setOnClickListener { onDigit(digit) } }
        return bind.root
    }

    private fun onDigit(digit: Int) {
        input.append(digit)
        val code = FosTime("MMdd").toString()
        // Shorter input just waits. At full length the buffer is cleared whether or not it
        // matched, so a wrong four-digit entry starts again from empty.
        if (input.length < code.length) return
        if (input.toString() == code) {
            listener?.onSuccess()
            dismissAllowingStateLoss()
        }
        input.clear()
    }
}
