/*
 * Lists launcher entry types. Each constant holds a mutable Bundle that starts as null, and
 * because constants are singletons, any change to it is seen by every user.
 */
package com.daltavia.module.arlauncher.data

import android.os.Bundle

enum class FosLauncherType(bundle: Bundle?) {

    NONE(null),  // 默认

    //【APP】首页AR控制台LAUNCHER
    AR_LAUNCHER(null),

    //【APP】未来影像
    FUTURE_VIDEO(null),

    //【APP】未来影像选片
    FUTURE_VIDEO_CHOICE_TYPE(null);

    var bundle: Bundle? = null

    init {
        this.bundle = bundle
    }
}
