/*
 * Declares the activity-side permission handler. Init registers the result callback with an
 * AppCompatActivity and ties cleanup to the delegate lifecycle. After that, callers check or
 * request permissions, and can add or remove extra listeners that get the same results as the init
 * listener.
 */
package com.daltavia.kit.component.delegate.permission

import androidx.appcompat.app.AppCompatActivity
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle

interface IDelegatePermission {

    /**
     * 调用 {@link AppCompatActivity#registerForActivityResult} 注册权限回调
     */
    fun delegateInitPermission(
        activity: AppCompatActivity,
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
    fun addPermissionListener(listener: IDelegatePermissionListener)

    /**
     * 移除权限回调
     */
    fun removePermissionListener(listener: IDelegatePermissionListener)

}
