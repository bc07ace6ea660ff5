/*
 * Names the intent values that WeiXinIntent.dispatch compares against the semantic's intent field.
 */
package com.wx.actionlib.wx

object WeiXinContent {
    /**
     * 启动微信
     */
    const val ACTION_LAUNCH = "LAUNCH"

    /**
     * 打开微信
     */
    const val ACTION_VIEW = "VIEW"

    /**
     * 退出微信
     */
    const val ACTION_CLOSE = "CLOSE"

    /**
     * 微信发送
     */
    const val ACTION_SEND = "SEND"
}
