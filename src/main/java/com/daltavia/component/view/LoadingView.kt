/*
 * Overlay showing a message and an optional progress indicator on a half-transparent black
 * background, configured from XML attributes. Its binding is dropped on detach and restored on
 * attach, and setText needs the binding to be present.
 */
package com.daltavia.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.daltavia.component.R
import com.daltavia.component.databinding.FosComponentViewLoadingBinding

class LoadingView : ConstraintLayout {

    companion object {
        private const val TAG = "LoadingView"
    }

    private var _bind: FosComponentViewLoadingBinding? = null
    /**
     * Null between onDetachedFromWindow and the next onAttachedToWindow, which binds the existing
     * child views again without inflating.
     */
    private val bind get() = _bind!!

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        _bind = FosComponentViewLoadingBinding.inflate(LayoutInflater.from(context), this)
        // ARGB colour with alpha 0x80, roughly half-transparent black, so content behind the
        // overlay stays visible.
        setBackgroundColor(Color.parseColor("#80000000"))
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.LoadingView,
            defStyle,
            0
        )
        ta.getString(R.styleable.LoadingView_loadingText).let {
            // A null or empty attribute falls back to "Loading...".
            if (it.isNullOrEmpty()) "Loading..." else it
        }.let {
            bind.text.text = it
        }
        // Progress stays hidden unless the attribute is true.
        ta.getBoolean(R.styleable.LoadingView_isShowProgress, false).let {
            bind.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        ta.recycle()
    }

    /**
     * Resolves the resource and hands the string to setText(String), so both overloads write the
     * same view.
     */
    fun setText(@StringRes res: Int) {
        val text = resources.getString(res)
        setText(text)
    }

    fun setText(value: String) {
        bind.text.text = value
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only true after a detach, because the constructor already set the binding for the first
        // attach.
        if (_bind == null) {
            _bind = FosComponentViewLoadingBinding.bind(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _bind = null
    }

}
