/*
 * Declares the back-press delegate as extensions that an implementing activity or fragment calls
 * on itself.
 */
package com.daltavia.kit.component.delegate.backpress

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle

interface IDelegateBackPress {


    /**
     * Must precede the other calls; the lifecycle supplies the resume, pause and destroy hooks.
     */
    fun AppCompatActivity.delegateInitBackPress(
        listener: IDelegateBackPressListener,
        delegateLifecycle: IDelegateLifecycle
    )

    fun AppCompatActivity.delegateBackPress()


    fun Fragment.delegateInitBackPress()

    fun Fragment.delegateBackPress()
}
