/*
 * Media screen constants, each holding one mutable Bundle that every user of that constant shares,
 * since enum entries are singletons.
 */
package com.daltavia.metaverse.video.constants

import android.os.Bundle

enum class MediaPage(var bundle: Bundle? = null) {
    CAMERA,
    CAMERA_USB,
    LIVE,
    LIVE_SETTING,
    PERMISSION,
    PREVIEW
}
