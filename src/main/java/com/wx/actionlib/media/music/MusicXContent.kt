/*
 * Intent names that MusicXIntent compares against the semantic intent field.
 */
package com.wx.actionlib.media.music

/**
 * 音频OX模块所有常量
 */
object MusicXContent {
    const val ACTION_PLAY = "PLAY" //播放这首歌
    const val ACTION_INSTRUCTION = "INSTRUCTION" //指令
    const val ACTION_ADVICE = "ADVICE" //咨询
    const val ACTION_RANDOM_SEARCH = "RANDOM_SEARCH" //随机播放
}
