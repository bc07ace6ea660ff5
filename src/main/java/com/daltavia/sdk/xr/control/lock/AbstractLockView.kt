/*
 * Lock view base that joins AbstractXRView with the IFosLockView contract; its three constructors
 * pass straight through to AbstractXRView's matching ones.
 */
package com.daltavia.sdk.xr.control.lock

import android.content.Context
import android.util.AttributeSet
import com.daltavia.sdk.xr.control.base.AbstractXRView

abstract class AbstractLockView : AbstractXRView, IFosLockView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
