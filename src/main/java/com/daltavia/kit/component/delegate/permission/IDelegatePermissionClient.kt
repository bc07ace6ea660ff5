/*
 * Declares the client-side counterpart, which talks to an IDelegatePermission instead of an
 * activity. Its add and remove methods take no argument because they act on the listener given at
 * init, so init must come before them.
 */
package com.daltavia.kit.component.delegate.permission

import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle

interface IDelegatePermissionClient {

    /**
     * 初始化权限申请接口
     */
    fun delegateInitPermission(
        delegatePermission: IDelegatePermission,
        delegateLifecycle: IDelegateLifecycle,
        listener: IDelegatePermissionListener
    )

    /**
     * 获取 Delegate 层级提供的功能接口
     */
    fun getPermission(): DelegatePermissionModule

    /**
     * 是否已有权限
     */
    fun hasPermission(permission: String): Boolean

    /**
     * 请求系统权限，结果通过 {@link IDelegatePermissionListener} 回调
     */
    fun delegateRequestPermission(permissions: Array<String>, requestCode: Int)

    /**
     * 新增权限回调
     */
    fun addPermissionListener()

    /**
     * 移除权限回调
     */
    fun removePermissionListener()
}
