/*
 * Draws a dark bottom bar with a raised curve across the middle of its top edge, and passes tab
 * taps to a listener. The SPACE and MINE taps and select() write an Event into a private LiveData.
 * While the view is attached, an observer marks the matching icon as selected and forwards the
 * page. The release tab skips the LiveData and reports UPLOAD directly, so the selection stays the
 * same.
 */
package com.daltavia.metaverse.video.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.metaverse.video.constants.VideoPage
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoViewBottomNavBarBinding

/**
 * 底部导航栏
 */
class BottomNavigationBar : ConstraintLayout {

    companion object {
        private const val TAG = "BottomNavigationBar"
    }

    interface OnItemPositionListener {
        fun onItemPosition(page: VideoPage)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * 当前位置
     */
    private var currentPosition: Int = 0
    /**
     * Set this before the view is attached if it should receive the initial SPACE page, because
     * observeForever hands the current value to the observer as soon as it registers.
     */
    var listenet: OnItemPositionListener? = null


    /**
     * This body runs after the property initializers, so paint and page already exist here.
     * setWillNotDraw(false) is needed because a ViewGroup otherwise skips onDraw, and the
     * background would never be drawn.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        _bind = FosMetaverseVideoViewBottomNavBarBinding.inflate(LayoutInflater.from(context), this)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = Color.BLACK
        setWillNotDraw(false)
        width = resources.displayMetrics.widthPixels.toFloat()
        // A tap on the tab that is already current is ignored, so observers are not notified again
        // for the same page.
        bind.view3dSpace.setOnClickListener {
            if (page.value?.getData() == VideoPage.SPACE) {
                return@setOnClickListener
            }
            page.value = Event(VideoPage.SPACE)
        }
        bind.viewRelease.setOnClickListener {
            listenet?.onItemPosition(VideoPage.UPLOAD)
        }
        bind.viewUser.setOnClickListener {
            if (page.value?.getData() == VideoPage.MINE) {
                return@setOnClickListener
            }
            page.value = Event(VideoPage.MINE)
        }
    }

    private var titles = arrayOf<String>("")


    /**
     * Acts only when getDataIfNotHandled yields a page. The two flags are set together, so at most
     * one of the SPACE and MINE icons shows as selected.
     */
    private val selectObserver = Observer<Event<VideoPage>> { event ->
        event.getDataIfNotHandled()?.let { page ->
            bind.iv3dSpace.isSelected = page == VideoPage.SPACE
            bind.ivUser.isSelected = page == VideoPage.MINE
            listenet?.onItemPosition(page)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the removal in onDetachedFromWindow is what
        // stops the LiveData from holding this view after it leaves the window.
        page.observeForever(selectObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        page.removeObserver(selectObserver)
    }

    private val page: MutableLiveData<Event<VideoPage>> = MutableLiveData(Event(VideoPage.SPACE))

    /**
     * Uses the same duplicate check as the tap handlers, so selecting the current page does
     * nothing.
     */
    fun select(page: VideoPage) {
        if (this.page.value?.getData() == page)
            return
        this.page.value = Event(page)
    }


    private var _bind: FosMetaverseVideoViewBottomNavBarBinding? = null
    private inline val bind get() = _bind!!

    fun addTitles(titles: Array<String>) {
        this.titles = titles
    }

    /**
     * Holds the screen width in pixels, not the measured width of this view, so the outline fits
     * only when the bar spans the screen.
     */
    private var width = 0.0F

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()   // 背景轮廓路径
    //缺口左侧起始点（三等分起点处）
    private var notchLeftStart = PointF(0f, 0f)

    //缺口左侧起始点控制点（贝塞尔曲线）
    private var notchLeftControl = PointF(0f, 0f)

    //缺口左侧终点（顶点）
    private var notchLeftEnd = PointF(0f, 0f)

    //缺口中间起点（顶点）
    private var notchCenterStart = PointF(0f, 0f)

    //缺口中间起始点控制点（贝塞尔曲线）
    private var notchCenterControl = PointF(0f, 0f)

    //缺口中间终点
    private var notchCenterEnd = PointF(0f, 0f)

    //缺口右侧起始点（顶点）
    private var notchRightStart = PointF(0f, 0f)

    // 缺口右侧控制点（贝塞尔曲线）
    private var notchRightControl = PointF(0f, 0f)

    //缺口第四个贝塞尔曲线点（三等分终点处）
    private var notchRightEnd = PointF(0f, 0f)


    /**
     * With width 1080 and density 3, the baseline is y 90. The left points fall at x 360, 385 and
     * 415, and they are mirrored at 665, 695 and 720. The middle curve from 415 to 665 uses
     * control point (540, -44), so it peaks at y 23 above the baseline. The outline then drops to
     * y 330 and closes.
     */
    override fun onDraw(canvas: Canvas) {
        notchLeftStart.x = (width / 3).toInt().toFloat()
        notchLeftStart.y = dip2px(30f).toFloat()
        notchLeftControl.x = (width / 2.8).toInt().toFloat()
        notchLeftControl.y = dip2px(30f).toFloat()
        notchLeftEnd.x = (width / 2.6).toInt().toFloat()
        notchLeftEnd.y = dip2px(30f).toFloat()
        notchCenterStart.x = notchLeftEnd.x
        notchCenterStart.y = notchLeftEnd.y
        notchCenterControl.x = width / 2
        notchCenterControl.y = dip2px(-15f).toFloat()
        notchCenterEnd.x = width - notchLeftEnd.x
        notchCenterEnd.y = dip2px(30f).toFloat()
        notchRightStart.x = notchRightEnd.x
        notchRightStart.y = notchRightEnd.y
        notchRightControl.x = width - notchLeftControl.x
        notchRightControl.y = dip2px(30f).toFloat()
        notchRightEnd.x = width - notchLeftStart.x
        notchRightEnd.y = dip2px(30f).toFloat()
        // Replaces the black set in the constructor, and adds a shadow of radius 30 offset 20 px
        // downward in the same colour.
        paint.color = Color.parseColor("#202025")
        paint.setShadowLayer(30f, 0f, 20f, Color.parseColor("#202025"))
        path.reset()
        path.moveTo(0f, dip2px(30f).toFloat())
        path.lineTo(notchLeftStart.x, notchLeftStart.y)
        path.quadTo(notchLeftControl.x, notchLeftControl.y, notchLeftEnd.x, notchLeftEnd.y)
        path.quadTo(
            notchCenterControl.x,
            notchCenterControl.y,
            notchCenterEnd.x,
            notchCenterEnd.y
        )
        path.quadTo(notchRightControl.x, notchRightControl.y, notchRightEnd.x, notchRightEnd.y)
        path.lineTo(width, dip2px(30f).toFloat())
        path.lineTo(width, dip2px(110f).toFloat())
        path.lineTo(0f, dip2px(110f).toFloat())
        path.close()

        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }

    /**
     * 将 dp 值按屏幕密度转换为 px
     */
    private fun dip2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 rounds positive values. For negative values toInt truncates toward zero, so
        // -15 dp at density 3 gives -44.
        return (dpValue * scale + 0.5f).toInt()
    }


}
