/*
 * Keeps at most one VideoPresentation on a secondary display and decides when it may be removed.
 * Pages register a PresentationFragmentOperator per VideoType, and dismissal is skipped while any
 * registered page reports it is showing. Showing reuses a presentation that is already on screen;
 * otherwise it tries to dismiss the old one and create a new one on the first available display,
 * returning whether that succeeded.
 */
package com.daltavia.component.repository.future

import com.daltavia.component.presention.VideoPresentation
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.module.presentation.FosPresentationModule
import com.daltavia.service.constants.VideoType
import org.koin.java.KoinJavaComponent

/**
 * 副屏功能模块 数据仓库
 *
 * 负责管理副屏的创建、显示、销毁和状态同步
 */
class PresentationRepository {

    private var operator: PresentationOperator? = null

    fun bineOperator(operator: PresentationOperator?) {
        this.operator = operator
    }

    /**
     * 页面状态
     */
    private val showPageState: MutableMap<VideoType, PresentationFragmentOperator> = mutableMapOf()

    /**
     * ComponentService 用于获取上下文
     */
    private val componentService: ComponentService by KoinJavaComponent.inject(ComponentService::class.java)

    /**
     * Presentation 模块，用于管理副屏
     */
    private val fosPresentationModule: FosPresentationModule = FosPresentationModule()

    private var _videoPresentation: VideoPresentation? = null

    /**
     * 获取视频副屏实例
     */
    fun getVideoPresentation(): VideoPresentation? = _videoPresentation

    /**
     * 绑定页面操作器
     */
    fun bindFragmentPage(videoType: VideoType, operator: PresentationFragmentOperator?) {
        // A null operator counts as an unbind. Only one operator is kept per VideoType, so a later
        // bind replaces an earlier one.
        if (operator != null) {
            showPageState[videoType] = operator
        } else {
            showPageState.remove(videoType)
        }
    }

    /**
     * 显示副屏
     * @return 是否在显示中
     */
    fun showShortVideoPresentation(): Boolean {
        // 已经在显示中，直接返回true
        if (_videoPresentation?.isShowing == true) {
            return true
        }
        // Removes a leftover presentation that is not showing before a new one is created. This
        // step does nothing while a bound page is showing.
        dismissShortViewPresentation()
        // If getting a display or showing it throws, the error is caught, the field is not
        // assigned, and false is returned.
        val result = runCatching {
            val display = fosPresentationModule.availablePresentation.first()
            val presentation = VideoPresentation(componentService, display)
            presentation.show()
            _videoPresentation = presentation
        }
        return result.isSuccess
    }

    /**
     * 关闭副屏
     */
    fun dismissShortViewPresentation() {
        // One showing page is enough to keep the presentation. For example, with two pages bound
        // and one of them showing, nothing is dismissed.
        if (showPageState.values.any { it.isPageShow() }) {
            return
        }

        _videoPresentation?.dismiss()
        _videoPresentation = null
    }

    fun unbindFragmentPage(videoType: VideoType) {
        runCatching {
            showPageState.remove(videoType)
        }
    }

    /**
     * Does nothing when no presentation exists.
     */
    fun isLoading(value: Boolean) {
        _videoPresentation?.showLoading(value)
    }

    interface PresentationFragmentOperator {
        /**
         * 页面是否显示。如果页面显示则不需要销毁副屏
         */
        fun isPageShow(): Boolean
    }

    /**
     * 副屏操作接口
     */
    interface PresentationOperator {

        /**
         * 获取当前视频数据类型
         */
        fun getVideoType(): VideoType

        /**
         * 视频可以播放
         */
        fun isHolderCanPlay(): Boolean?

        fun isLogin(): Boolean?

    }

    companion object {
        private const val TAG = "PresentationRepository"
        private const val USE_VIDEO_PRESENTATION = true
    }
}
