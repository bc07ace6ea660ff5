/*
 * Declares an abstract AppCompatDialog that only forwards its two constructors, with or without a
 * theme resource, for subclasses.
 */
package com.daltavia.kit.component.base.dialog.abstracts.alert

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialog

abstract class AbstractFosAlertDialog: AppCompatDialog, DialogInterface {

    companion object {
        private const val TAG = "AbstractFosAlertDialog"
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)
}
