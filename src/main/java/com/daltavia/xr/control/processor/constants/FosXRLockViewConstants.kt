/*
 * Holds the names the lock view annotation processor uses: the lock view interface type, the
 * package and class name for the generated cache, and the key used for default entries.
 */
package com.daltavia.xr.control.processor.constants

object FosXRLockViewConstants {

    /**
     * 锁屏view的类全路径名称
     */
    const val FOS_XR_LOCK_VIEW_TYPE = "com.daltavia.sdk.xr.control.lock.IFosLockView"

    /**
     * 锁屏包名
     */
    const val LOCK_VIEW_PACKAGE_NAME = "com.daltavia.sdk.xr.control.lock"

    /**
     * 锁屏类缓存文件名称
     */
    const val FOS_XR_META_CACHE = "FosXRLockCache"

    /**
     * 默认的的锁屏视图标签名称
     */
    const val DEFAULT_TAG = "FosXRLockView"

}
