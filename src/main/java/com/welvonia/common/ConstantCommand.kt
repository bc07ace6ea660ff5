/*
 * Defines the action strings that SystemSettingManager.doAction matches to pick a device
 * operation: SMS, dialing, settings toggles, volume, brightness and shutdown. Matching is exact
 * and case-sensitive, so any value changed here must still equal the action string the caller
 * passes in.
 */
package com.welvonia.common

/**
 * As const val, each string is inlined at compile time into the when branches that use it.
 */
object ConstantCommand {

    /**
     * 发送短信
     */
    const val ACTION_SEND = "SEND"

    /**
     * 拨打电话
     */ const val ACTION_DIAL = "DIAL"

    /**
     * 打开设置
     */ const val ACTION_SETTING_OPEN = "SETTING_OPEN"

    /**
     * 关闭设置
     */ const val ACTION_SETTING_CLOSE = "SETTING_CLOSE"

    /**
     * 增大音量
     */ const val ACTION_VOLUME_PLUS = "VOLUME_PLUS"

    /**
     * 降低音量
     */ const val ACTION_VOLUME_MINUS = "VOLUME_MINUS"

    /**
     * 音量最大
     */ const val ACTION_VOLUME_MAX = "VOLUME_MAX"

    /**
     * 音量中
     */ const val ACTION_VOLUME_MID = "VOLUME_MID"

    /**
     * 音量最小
     */ const val ACTION_VOLUME_MIN = "VOLUME_MIN"

    /**
     * 恢复音量
     */ const val ACTION_UNMUTE = "UNMUTE"

    /**
     * 静音
     */ const val ACTION_MUTE = "MUTE"


    /**
     * 增大亮度
     */ const val ACTION_BRIGHT_UP = "BRIGHT_UP"

    /**
     * 降低亮度
     */ const val ACTION_BRIGHT_DOWN = "BRIGHT_DOWN"

    /**
     * 亮度最大
     */ const val ACTION_BRIGHT_MAX = "BRIGHT_MAX"

    /**
     * 亮度中
     */ const val ACTION_BRIGHT_MID = "BRIGHT_MID"

    /**
     * 亮度最小
     */ const val ACTION_BRIGHT_MIN = "BRIGHT_MIN"

    /**
     * 关机
     */
    const val ACTION_SHUTDOWN = "SHUTDOWN"


}
