/*
 * Bundles three receivers behind one object: screen presentation with USB events, network state,
 * and package changes. Each listener method forwards to the matching receiver. init registers all
 * three against the Application, and release unregisters them in the same order. Call init before
 * expecting callbacks, and release when they are no longer needed.
 */
package com.daltavia.service.service_local

import android.app.Application
import android.content.Context

import com.daltavia.kit.component.module.presentation.FosPresentationModule
import com.daltavia.kit.component.module.presentation.OnFosPresentationListener
import com.daltavia.kit.component.module.presentation.OnFosUsbListener
import com.daltavia.kit.component.receiver.app.OnPackageReceiverListener
import com.daltavia.kit.component.receiver.app.PackageReceiver
import com.daltavia.kit.component.receiver.network.OnNetworkListener
import com.daltavia.service.receiver.network.NetworkReceiver

class FosReceiverService {
    // 子模块

    private val networkReceiver = NetworkReceiver()

    private val fosPresentationModule: FosPresentationModule = FosPresentationModule()

    private val packageReceiver = PackageReceiver()

    /**
     * Takes an Application, not an Activity, so the registrations are not tied to any one screen.
     */
    fun init(application: Application) {
        // 投屏注册
        fosPresentationModule.register(application)

        // 网络监听
        networkReceiver.init(application)

        // 包更新监听
        packageReceiver.register(application)
    }

    /**
     * Undoes each registration made in init. The context argument is never read.
     */
    fun release(context: Context) {
        fosPresentationModule.unregister()

        networkReceiver.release()

        packageReceiver.unregister()
    }

    /**
     * 投屏监听-由于是接收的回调，需要自主进行订阅，所以建议使用
     * 委托模式进行订阅，以免造成漏消息现象
     */
    @Deprecated("use IDelegatePresentation and IDelegatePresentationClient")
    fun addPresentationListener(listener: OnFosPresentationListener) {
        fosPresentationModule.addPresentationListener(listener)
    }

    /**
     * 投屏监听
     */
    @Deprecated("use IDelegatePresentation and IDelegatePresentationClient")
    fun removePresentationListener(listener: OnFosPresentationListener) {
        // The module's method here is named removePresentation, not removePresentationListener.
        fosPresentationModule.removePresentation(listener)
    }


    /**
     * USB挂载监听
     */
    fun addUsbListener(listener: OnFosUsbListener) {
        // USB callbacks come from the same presentation module, so they depend on it having been
        // registered in init.
        fosPresentationModule.addUsbListener(listener)
    }

    /**
     * USB删除监听
     */
    fun removeUsbListener(listener: OnFosUsbListener) {
        fosPresentationModule.removeUsbListener(listener)
    }

    /**
     * 检查是否有投屏设备
     */
    fun checkPresentation() {
        fosPresentationModule.checkPresentation()
    }

    /**
     * 增加网络连接的监听
     *
     */
    fun addNetworkListener(listener: OnNetworkListener) {
        networkReceiver.addNetworkListener(listener)
    }

    /**
     * 删除网络连接的监听
     */
    fun removeNetworkListener(listener: OnNetworkListener) {
        networkReceiver.removeNetworkListener(listener)
    }

    /**
     * 对外提供的网络监测
     */
    fun hasNetwork(): Boolean {
        // Gets the network receiver's state object and returns only its hasNetwork flag.
        return networkReceiver.getNetworkState().hasNetwork()
    }

    /**
     * Package change callbacks come from the packageReceiver registered in init.
     */
    fun addPackageListener(listener: OnPackageReceiverListener) {
        packageReceiver.addPackageListener(listener)
    }

    fun removePackageListener(listener: OnPackageReceiverListener) {
        packageReceiver.removePackageListener(listener)
    }


    companion object {
        private const val TAG = "FosReceiverService"
    }
}
