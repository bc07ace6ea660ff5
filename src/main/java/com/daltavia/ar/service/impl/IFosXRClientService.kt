package com.daltavia.ar.service.impl

import android.os.Bundle
import android.view.MotionEvent
import com.daltavia.ar.data.HeadTrackMode
import com.daltavia.ar.service.AbstractFosXRService

/**
 * Contract for the service behind FosXR.clientService. It reports video, screen-lock and
 * head-tracking state and forwards joystick and touch input. Touch input arrives either as a
 * MotionEvent or as a raw action with x and y. FosXROperatorManager reads isUnityCanRun,
 * appStartData and headTrackMode from it. FosXRClientEmptyService implements it with inert
 * defaults.
 */
internal abstract class IFosXRClientService: AbstractFosXRService() {
    /**
     * 视频流是否已播放
     *
     * @return true：已播放；false：未播放
     */
    abstract fun isStartVideoPlaying(): Boolean

    /**
     * 主控是否已锁住屏幕(固定状态)
     *
     * @return true：已锁住；false：未锁住
     */
    abstract fun isLockScreen(): Boolean

    /**
     * 视频流界面是否已打开
     *
     * @return true：已打开；false：未打开
     */
    abstract fun isHmdViewShown(): Boolean


    /**
     * Unity软件是否可以运行
     *
     * @return true: 可以 false: 不行
     */
    abstract fun isUnityCanRun(): Boolean

    /**
     * 启动VR软件的Data数据Json字符串
     * @return Json字符串
     */
    abstract fun getAppStartData(): String

    /**
     * 当前头显追踪模式
     */
    abstract fun getHeadTrackMode(): HeadTrackMode

    /**
     * 控制轨道球映射的摇杆倍率
     *
     * @param width 水平倍率
     * @param height 垂直倍率
     */
    abstract fun setControlSize(width: Float, height: Float)


    /**
     * 设置头显追踪模式
     * 详见 [HeadTrackMode]
     *
     * @param mode 模式
     */
    abstract fun setHeadTrackMode(mode: HeadTrackMode)


    /**
     * 设置手机锁定屏幕
     *
     * @param enable true：锁定；false：解锁
     */
    abstract fun setLockScreen(enable: Boolean)

    /**
     * 摇杆监听事件
     *
     * @param action 摇杆动作
     * @param keycode 摇杆key
     */
    abstract fun sendVCtrlKeyEvent(action: Int, keycode: Int)


    /**
     * 触屏监听事件 MotionEvent
     *
     * @param event MotionEvent
     */
    abstract fun sendVCtrlTouchEvent(event: MotionEvent)


    /**
     * 触屏监听事件 Float
     *
     * @param action action
     * @param x 触屏 x 座标
     * @param y 触屏 y 座标
     */
    abstract fun sendVCtrlTouchEvent(action: Int, x: Float, y: Float)


    /**
     * 重置中心
     */
    abstract fun resetCenter()

    /**
     * 关闭视频流界面
     */
    abstract fun stopVideo()

    /**
     * 设置启动数据
     *
     * @param bundle 启动数据
     */
    abstract fun setAppStartData(bundle: Bundle?)

    /**
     * 获取禁用Pause状态
     */
    abstract fun isDisablePause(): Boolean
}
