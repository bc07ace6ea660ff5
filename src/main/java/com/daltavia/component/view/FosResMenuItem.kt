/*
 * Menu item showing an icon and a title. It is set up from XML attributes at construction and can
 * be changed later through setters. Every setter goes through bind, so it works only while the
 * binding is present. That is from construction until the first detach, and again after each
 * reattach rebinds it.
 */
package com.daltavia.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.daltavia.component.R
import com.daltavia.component.databinding.FosComponentViewMenuItemBinding

/**
 * 带图标和标题的菜单项
 */
class FosResMenuItem : ConstraintLayout {

    companion object {
        private const val TAG = "FosResMenuItem"
    }

    private var _bind: FosComponentViewMenuItemBinding? = null
    /**
     * _bind is null between onDetachedFromWindow and the next onAttachedToWindow. Any setter called
     * while detached throws, and reattaching binds the existing views again without inflating.
     */
    private val bind get() = _bind!!

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // The binding is inflated before any attribute is read, because setMenuTitle and
        // setMenuIcon below go through bind.
        _bind = FosComponentViewMenuItemBinding.inflate(LayoutInflater.from(context), this)
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.FosResMenuItem,
            defStyle,
            0
        )
        // A missing title attribute yields null, which leaves the title empty.
        setMenuTitle(ta.getString(R.styleable.FosResMenuItem_fos_res_menuTitle))
        val menuIcon =
            ta.getResourceId(R.styleable.FosResMenuItem_fos_res_menuIcon, -1)
        if (menuIcon != -1) {
            setMenuIcon(menuIcon)
        }
        // True, the default, shows the icon; false hides it with GONE, which also frees its space.
        val hideIcon = ta.getBoolean(R.styleable.FosResMenuItem_fos_res_menuIconVisibility, true)
        bind.ivMenuIcon.visibility = if (hideIcon) View.VISIBLE else View.GONE
        // Without the attribute, the title colour falls back to white.
        ta.getResourceId(R.styleable.FosResMenuItem_fos_res_menuTextColor, android.R.color.white)
            .let {
                if (it != -1) {
                    bind.tvMenuTitle.setTextColor(ContextCompat.getColorStateList(context, it))
                }
            }
        ta.getFloat(R.styleable.FosResMenuItem_fos_res_menuHeightPercent, 0.3728f)

        // Recycled only after the last read, since a recycled TypedArray must not be read.
        ta.recycle()
    }

    fun setMenuTitle(@StringRes title: Int) {
        bind.tvMenuTitle.setText(title)
    }

    fun setMenuTitle(title: String?) {
        bind.tvMenuTitle.setText(title)
    }

    fun setMenuColor(@ColorRes textColor: Int) {
        bind.tvMenuTitle.setTextColor(ContextCompat.getColorStateList(context, textColor))
    }

    /**
     * Applies to the title text only, not to this layout's children.
     */
    fun setGravity(gravity: Int) {
        bind.tvMenuTitle.gravity = gravity
    }

    /**
     * TextView.textSize is in sp, so 14 gives a 14sp title.
     */
    fun setTextSize(@Dimension size: Int) {
        bind.tvMenuTitle.textSize = size.toFloat()
    }

    fun setMenuIcon(@DrawableRes icon: Int) {
        bind.ivMenuIcon.setImageResource(icon)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (_bind == null) {
            _bind = FosComponentViewMenuItemBinding.bind(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _bind = null
    }

    /**
     * true shows the title; false removes it with GONE.
     */
    fun setGoneTitle(isVisible: Boolean) {
        bind.tvMenuTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
