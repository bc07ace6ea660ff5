package com.daltavia.kit.component.delegate.permission

/**
 * 类描述：权限请求的回调
 *
 */
interface IDelegatePermissionListener {

    /**
     * 权限授权结果回调
     */
    fun onFosPermissionSuccess(requestCode: Int, isAllGrant: Boolean, permissions: Map<String, Boolean>)

    /**
     * 依旧未允许的权限，可再次请求
     */
    fun onFosPermissionShouldRequest(requestCode: Int, permissions: List<String>)

}
