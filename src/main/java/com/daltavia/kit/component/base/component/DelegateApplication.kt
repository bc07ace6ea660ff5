/*
 * Implements the application delegate hook with an empty body, so calling it changes nothing.
 */
package com.daltavia.kit.component.base.component

import android.app.Application

internal class DelegateApplication: IDelegateApplication {

    override fun initDelegateApplication(application: Application) {
    }

}
