package com.daltavia.service.receiver.app

/**
 * 包安装 / 删除 接收
 */
interface OnPackageReceiverListener {
    /**
     * 安装某个应用
     */
    fun onInstall(packageName: String?)

    /**
     * 删除某个应用
     */
    fun onDeleteApp(packageName: String?)
}
