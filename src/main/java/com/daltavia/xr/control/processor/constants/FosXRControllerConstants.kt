/*
 * Holds the names the controller annotation processor uses: the controller interface type, the
 * package and class name for the generated cache, and the key used for default controllers.
 */
package com.daltavia.xr.control.processor.constants

object FosXRControllerConstants {

    /**
     * 控制器类全路径名称
     */
    const val FOS_XR_CONTROLLER_TYPE = "com.daltavia.sdk.xr.control.controller.IFosControllerView"

    /**
     * 控制器包名
     */
    const val CONTROLLER_PACKAGE_NAME = "com.daltavia.sdk.xr.control.controller"

    /**
     * 控制器缓存文件名称
     */
    const val FOS_XR_META_CACHE = "FosXRControlCache"

    /**
     * 默认的的控制器标签名称
     */
    const val DEFAULT_CONTROLLER_TAG = "FosXRController"

}
