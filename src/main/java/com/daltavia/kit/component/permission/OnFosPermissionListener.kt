package com.daltavia.kit.component.permission

interface OnFosPermissionListener {
    /**
     * @param isAllGrant true when every requested permission was granted
     */
    fun onFosPermissionSuccess(requestCode: Int, isAllGrant: Boolean, permissions: Map<String, Boolean>)

    /**
     * Permissions the user denied before: the app should explain them before asking again.
     */
    fun onFosPermissionShouldRequest(requestCode: Int, permissions: List<String>)
}
