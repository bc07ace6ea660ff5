/*
 * Builds a bottom-anchored dialog entirely from views made in code: an optional title, a column of
 * tappable rows and a separate cancel button. Builder wraps one ActionSheet from the moment it is
 * constructed and writes straight into that dialog's private fields. create() then runs
 * createDialog, which lays out the views, positions the window and shows it. Each row's text and
 * listener sit at the same index in two lists, so tapping row i calls listener i. Every click
 * dismisses the dialog before its listener runs.
 */
package com.daltavia.kit.component.sheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.daltavia.kit.component.R
import com.daltavia.kit.helper.extends_.dp

/**
 * Bottom action sheet dialog, configured through [Builder].
 */
class ActionSheet(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    companion object {
        private const val TAG = "ActionSheet"
    }

    /**
     * Uses the library's ActionSheetStyle theme; Builder always goes through this constructor.
     */
    constructor(context: Context) : this(context, R.style.ActionSheetStyle)

    private var title: String = ""
    private var cancel: String = "取消"
    /**
     * Filled in pairs by Builder.addSheet, so this list and sheetListenerList stay the same length
     * and index i in one matches index i in the other.
     */
    private val sheetTextList: ArrayList<String> = ArrayList()
    /**
     * Collects the buttons made by createDialog, in row order.
     */
    private val sheetList: ArrayList<Button> = ArrayList()
    private val sheetListenerList: ArrayList<View.OnClickListener> = ArrayList()
    private var titleTextColor: Int = Color.parseColor("#aaaaaa")
    private var cancelTextColor: Int = Color.parseColor("#1e90ff")
    private var sheetTextColor: Int = Color.parseColor("#1e90ff")
    private var titleTextSize: Float = 14f
    private var cancelTextSize: Float = 18f
    private var sheetTextSize: Float = 18f
    /**
     * Heights and the bottom margin hold values after .dp; the Builder setters apply .dp
     * themselves, so callers pass the raw number, as these defaults do.
     */
    private var titleHeight: Int = 40.dp
    private var cancelHeight: Int = 40.dp
    private var sheetHeight: Int = 50.dp
    private var marginBottom: Int = 25.dp
    private var cancelListener: View.OnClickListener? = null
    /**
     * Assigned only inside createDialog; since it is lateinit, reading it before create() throws.
     */
    private lateinit var parentLayout: LinearLayout
    private var cancelButton: Button? = null
    private var titleTextView: TextView? = null

    /**
     * Assembles the layout top to bottom in a vertical LinearLayout. With a title and three rows
     * the order is title, divider, row 0, divider, row 1, divider, row 2, then the cancel button
     * 10.dp lower.
     */
    private fun createDialog(): ActionSheet {
        parentLayout = LinearLayout(context)
        // Fully transparent, so only the title and row backgrounds are visible, and the gap above
        // cancel stays see-through.
        parentLayout.setBackgroundColor(Color.parseColor("#00000000"))
        parentLayout.orientation = LinearLayout.VERTICAL
        // An empty title skips both the title view and the divider under it.
        if (title.isNotEmpty()) {
            titleTextView = TextView(context)
            titleTextView?.apply {
                gravity = Gravity.CENTER
                text = title
                setTextColor(titleTextColor)
                setTextSize(titleTextSize)
                setBackgroundResource(R.drawable.fos_action_sheet_shape_top_up)
                parentLayout.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight))
            }
        }
        sheetTextList.forEachIndexed { index, textString ->
            if (index == 0 && title.isNotEmpty()) {
                val view = View(context)
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_divider))
                parentLayout.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2.dp))
            }
            val button = Button(context)
            button.gravity = Gravity.CENTER
            button.text = textString
            button.setTextColor(sheetTextColor)
            button.setTextSize(sheetTextSize)
            // The drawable depends on row position. With a title, the last row gets the bottom
            // drawable and every other row gets the plain white one. Without a title and with
            // three rows, index 0 gets the top drawable, index 1 the white selector and index 2
            // the bottom drawable; index 1 is tested before the last-row check.
            button.setBackgroundResource(
                if (title.isNotEmpty()) {
                    if (index == sheetTextList.size - 1) {
                        R.drawable.fos_action_sheet_selector_bottom_selector
                    } else {
                        R.drawable.fos_action_sheet_shape_layout_white_selector
                    }
                } else {
                    if (index == 1) {
                        R.drawable.fos_action_sheet_selector_white_selector
                    } else if (index == 0) {
                        R.drawable.fos_action_sheet_selector_top_selector
                    } else if (index == sheetTextList.size - 1) {
                        R.drawable.fos_action_sheet_selector_bottom_selector
                    } else {
                        R.drawable.fos_action_sheet_shape_layout_white_selector
                    }
                }
            )
            // Dismisses first, then calls the listener stored at the same index as this row's
            // text.
            button.setOnClickListener {
                dismiss()
                sheetListenerList[index].onClick(it)
            }
            parentLayout.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sheetHeight))
            sheetList.add(button)
            // Dividers go only between rows, so none sits under the last row.
            if (index != sheetTextList.size - 1) {
                val view = View(context)
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_divider))
                parentLayout.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2.dp))
            }
        }
        cancelButton = Button(context)
        cancelButton?.apply {
            gravity = Gravity.CENTER
            text = cancel
            setTextColor(cancelTextColor)
            setTextSize(cancelTextSize)
            setBackgroundResource(R.drawable.fos_action_sheet_selector_white_selector)
            setOnClickListener {
                dismiss()
                // The cancel listener is optional; without one, the button only dismisses.
                cancelListener?.onClick(it)
            }
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cancelHeight)
            params.setMargins(0, 10.dp, 0, 0)
            parentLayout.addView(this, params)
        }

        // With bottom gravity, attributes.y lifts the window marginBottom above the screen's
        // bottom edge.
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.y = marginBottom
        show()

        setContentView(parentLayout)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        return this
    }

    /**
     * Each Builder owns one ActionSheet, made when the Builder is constructed. Its setters write
     * into that dialog's private fields, which a nested class may access, and return the Builder
     * for chaining.
     */
    class Builder(context: Context) {

        private val dialog = ActionSheet(context)

        /**
         * Appends to both parallel lists together, keeping text and listener at the same index;
         * rows appear in call order.
         */
        fun addSheet(text: String, listener: View.OnClickListener): Builder {
            dialog.sheetTextList.add(text)
            dialog.sheetListenerList.add(listener)
            return this
        }

        fun setCancel(value: String): Builder {
            dialog.cancel = value
            return this
        }

        fun setCancelHeight(value: Int): Builder {
            dialog.cancelHeight = value.dp
            return this
        }

        fun setSheetHeight(value: Int): Builder {
            dialog.sheetHeight = value.dp
            return this
        }

        fun setSheetTextColor(value: Int): Builder {
            dialog.sheetTextColor = value
            return this
        }

        fun setSheetTextSize(value: Float): Builder {
            dialog.sheetTextSize = value
            return this
        }

        fun setTitle(value: String): Builder {
            dialog.title = value
            return this
        }

        fun setTitleHeight(value: Int): Builder {
            dialog.titleHeight = value.dp
            return this
        }

        fun setTitleTextColor(value: Int): Builder {
            dialog.titleTextColor = value
            return this
        }

        fun setTitleTextSize(value: Float): Builder {
            dialog.titleTextSize = value
            return this
        }

        fun setMargin(value: Int): Builder {
            dialog.marginBottom = value.dp
            return this
        }

        fun addCancelListener(value: View.OnClickListener): Builder {
            dialog.cancelListener = value
            return this
        }

        /**
         * Builds the views and shows the dialog before returning it, so the caller need not call
         * show().
         */
        fun create(): ActionSheet {
            return dialog.createDialog()
        }

    }

}
