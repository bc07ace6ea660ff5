/*
 * Callback run by AbstractBottomSheetDialog after each dismissal.
 */
package com.daltavia.kit.component.base.dialog.interfaces

/**
 * 监听BottomSheetDialog onDismiss
 */
fun interface OnDismissListener {

    fun onFosDialogDismiss()
}
