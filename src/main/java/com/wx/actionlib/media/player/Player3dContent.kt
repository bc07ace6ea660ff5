package com.wx.actionlib.media.player

/**
 * 3D播放器模块所有常量
 */
object Player3dContent {
}
