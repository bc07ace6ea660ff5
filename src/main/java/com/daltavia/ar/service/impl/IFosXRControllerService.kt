package com.daltavia.ar.service.impl

import com.daltavia.ar.service.AbstractFosXRService

/**
 * Controller service contract. Tags are plain strings. switchController and showLockView accept
 * null, but currentControllerTag is non-null. receiverKeyEvent passes its data as a JSON string.
 */
internal abstract class IFosXRControllerService: AbstractFosXRService() {
    /**
     * 打开手柄
     */
    abstract fun readyShowControllerView()

    /**
     * 切换手柄
     * 详见[ControllerTag]
     *
     * @param tag 手柄
     */
    abstract fun switchController(tag: String?)

    /**
     * 是否开启手柄日志
     *
     * @param value true：开启日志；false：关闭日志
     */
    abstract fun isOpenControllerLog(value: Boolean)

    /**
     * 向主控发送手柄事件
     *
     * @param ordinal 手柄按键
     * @param customType 指令
     * @param jsonValue 数据，Json字符串
     */
    abstract fun receiverKeyEvent(ordinal: Int, customType: String?, jsonValue: String?)

    /**
     * 显示手柄带锁界面
     *
     * @param tag 标签
     */
    abstract fun showLockView(tag: String?)

    /**
     * 获取当前手柄
     * 详见 [ControllerTag]
     *
     * @return 手柄类型
     */
    abstract fun getCurrentControllerTag(): String

    /**
     * 隐藏带锁界面
     */
    abstract fun hideLock()
}
