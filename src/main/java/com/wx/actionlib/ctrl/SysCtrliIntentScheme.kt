package com.wx.actionlib.ctrl

object SysCtrliIntentScheme {
    /**
     * Placeholders take host, from and param in that order. Nothing is URL-encoded.
     */
    const val WX_SCHEME_URL = "wuxin://%s?from=%s&param=%s"
    const val SCHEME_WX_HUYAN = "welvonia"
    const val SCHEME_WX_LAUNCHER = "wx_launcher"
    const val SCHEME_WX_EYESHI = "wx_eyeshi"
    const val SCHEME_WX_BLOCK_CHAIN = "wx_block_chain"
    const val SCHEME_WX_FUTURE_TRAVEL = "wx_future_travel"
    const val SCHEME_WX_3D_CAMERA = "wx_3d_camera"
}
