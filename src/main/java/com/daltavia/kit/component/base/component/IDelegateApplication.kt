/*
 * Declares the single hook through which a component receives the Application instance for its own
 * setup.
 */
package com.daltavia.kit.component.base.component

import android.app.Application

interface IDelegateApplication {

    /**
     * 组件化时在`Application`作代理初始化
     *
     * @param application Application
     */
    fun initDelegateApplication(application: Application)

}
