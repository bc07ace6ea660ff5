package com.daltavia.component.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * A dialog the builders create: shown into a FragmentManager, dismissed, and handed to its
 * listeners.
 */
interface IDialog {

    fun showDialog(fragmentManager: FragmentManager, tag: String? = null)

    fun dismissDialog()

    fun getDialogView(): View?

    fun interface OnClickListener {
        fun onClick(dialog: IDialog)
    }

    fun interface OnDismissListener {
        fun onDismiss(dialog: IDialog)
    }

    fun interface OnBuildListener {
        fun onCustomViewCreate(dialog: IDialog, view: View, layoutRes: Int)
    }

    /**
     * Asked before the positive button acts; false keeps the dialog open.
     */
    fun interface onCheckDataListener {
        fun onCheckData(dialog: IDialog): Boolean
    }

    /**
     * Supplies the binding whose root becomes the dialog's content.
     */
    fun interface OnViewBindBuilder<T : ViewBinding> {
        fun onCustomViewCreate(dialog: IDialog): T
    }
}
