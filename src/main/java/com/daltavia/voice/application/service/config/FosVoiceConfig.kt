/*
 * Holds one fixed setting, isSystem, which is set to false.
 */
package com.daltavia.voice.application.service.config

object FosVoiceConfig {
    /**
     * 是否系统应用
     *
     */
    val isSystem = false
}
