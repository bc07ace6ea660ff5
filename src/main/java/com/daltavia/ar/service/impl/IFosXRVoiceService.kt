/*
 * Voice service contract adding two operations to the shared base: start voice, and choose whether
 * system UI is used.
 */
package com.daltavia.ar.service.impl

import com.daltavia.ar.service.AbstractFosXRService

internal abstract class IFosXRVoiceService: AbstractFosXRService() {
    /**
     * 打开语音服务
     */
    abstract fun startVoice()

    /**
     * 是否使用系统界面
     *
     * @param value true：使用系统界面；false：不使用系统界面
     */
    abstract fun setUseSystemUI(value: Boolean)
}
