/*
 * Base for a Presentation shown on a secondary display. It inflates a view binding in onCreate,
 * installs show and dismiss listeners, then calls the subclass hooks in a fixed order: data
 * observation first, then UI creation. When the display is removed, the destroy hook runs and the
 * binding is released.
 */
package com.daltavia.kit.component.presentation

import android.app.Presentation
import android.content.Context
import android.os.Bundle
import android.view.Display
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.extend.viewBinding

abstract class FosPresentationView<BIND : ViewBinding>(
    context: Context,
    display: Display
) : Presentation(context, display) {

    private var _bind: BIND? = null
    /**
     * Throws NullPointerException if read before onCreate has set the binding or after
     * onDisplayRemoved has cleared it.
     */
    val bind: BIND
        get() = _bind!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _bind = viewBinding(layoutInflater)
        setContentView(bind.root)
        setOnShowListener { onUIShow() }
        setOnDismissListener { onUIHide() }
        onObserverData()
        onUiCreate(savedInstanceState)
    }

    override fun onDisplayRemoved() {
        super.onDisplayRemoved()
        // This runs before the binding is cleared, so subclasses can still reach their views here.
        onUIDestroy()
        _bind = null
    }

    abstract fun onUIShow()
    abstract fun onObserverData()
    abstract fun onUIHide()
    abstract fun onUiCreate(savedInstanceState: Bundle?)
    abstract fun onUIDestroy()
}
