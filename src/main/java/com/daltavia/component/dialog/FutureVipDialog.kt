/*
 * Shows a dialog fragment with a fixed layout (a scrollable message, optional positive and
 * negative text buttons and a delete icon), and can also inflate a custom layout into a container
 * inside it. Builder collects the settings. create() passes a LayoutParam through the fragment
 * arguments via newInstance and copies texts, flags and listeners straight onto the instance's
 * fields. The fragment lifecycle then applies them in order: onCreateView reads LayoutParam and
 * inflates any custom layout, onViewCreated fills the fixed views, and onStart sizes and styles
 * the window. Clicks run through onClick, where an optional data check can keep the dialog open.
 */
package com.daltavia.component.dialog

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.daltavia.component.R
import com.daltavia.kit.helper.app.ScreenHelper

/**
 * Only layoutParam is put into the saved state. Message, button texts, flags and listeners live in
 * plain fields, so after the system recreates the fragment they are back at their defaults.
 */
class FutureVipDialog : DialogFragment(), IDialog, View.OnClickListener {
    /**
     * dialog 標題
     */
    var title: String = ""

    /**
     * dialog 內容
     */
    var message: String = ""

    /**
     * 是否顯示正向按鈕
     */
    private var isShowPositive: Boolean = false

    /**
     * 正向按鈕文字
     */
    private var positiveText: String = ""

    /**
     * 是否顯示反向按鈕
     */
    private var isShowNegative: Boolean = false

    /**
     * 是否顯示刪除按鈕
     */
    private var isShowDelete: Boolean = false

    /**
     * 反向按鈕文字
     */
    private var negativeText: String = ""

    /**
     * 正向按鈕的點擊事件
     */
    private var positiveButtonListener: IDialog.OnClickListener? = null

    /**
     * 反向按鈕的點擊事件
     */
    private var negativeButtonListener: IDialog.OnClickListener? = null

    /**
     * dialog 銷毀的時候觸發
     */
    private var dismissListener: IDialog.OnDismissListener? = null

    /**
     * dismiss 前會需要檢查資料，確認資料合法
     */
    private var checkDataListener: IDialog.onCheckDataListener? = null

    /**
     * 用來接收固定樣式的參數物件
     */
    var layoutParam: LayoutParam? = null

    /**
     * 自訂 layout 物件
     */
    var customView: View? = null

    /**
     * 固定版型的 dialog view
     */
    private var dialogView: View? = null

    /**
     * 當載入 View 的建立完成的事件
     */
    private var buildListener: IDialog.OnBuildListener? = null

    /**
     * dialog 顯示的動畫
     * 注意! 此參數若有值，才會設定
     */
    var animRes: Int = 0

    /**
     * Holds the window and layout settings that go into the arguments bundle and the saved state.
     * Width and height are either layout constants such as WRAP_CONTENT or pixel values, and
     * gravity defaults to TOP.
     */
    data class LayoutParam(
            var width: Int = LinearLayout.LayoutParams.WRAP_CONTENT,
            var height: Int = LinearLayout.LayoutParams.WRAP_CONTENT,
            var customViewId: Int = 0,
            var isCancelableOutside: Boolean = false,
            var dimAmount: Float = 0.6f,
            var gravity: Int = Gravity.TOP,
            var isCustomView: Boolean = false
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LayoutParam> = object :
                    Parcelable.Creator<LayoutParam> {
                // Reads the fields in exactly the order writeToParcel writes them, rebuilding the
                // two booleans from ints where nonzero means true. Changing the order on either
                // side, or adding a field to only one side, shifts every later value.
                override fun createFromParcel(parcel: Parcel): LayoutParam {
                    return LayoutParam(
                            parcel.readInt(), parcel.readInt(), parcel.readInt(),
                            parcel.readInt() != 0, parcel.readFloat(), parcel.readInt(),
                            parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<LayoutParam?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Booleans are written as 1 or 0 because the matching read compares the int against zero.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(this.width)
            parcel.writeInt(this.height)
            parcel.writeInt(this.customViewId)
            parcel.writeInt(if (this.isCancelableOutside) 1 else 0)
            parcel.writeFloat(this.dimAmount)
            parcel.writeInt(this.gravity)
            parcel.writeInt(if (this.isCustomView) 1 else 0)
        }
    }

    /**
     * The saved layoutParam uses the same key as the arguments, but onCreateView never reads it
     * back because it dismisses a recreated dialog.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("layoutParam", layoutParam)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the DialogFragment attaches the returned view
        // itself.
        dialogView = inflater.inflate(R.layout.fos_component_vip_dialog_future, container, false)
        // A non-null savedInstanceState means the fragment is being restored. layoutParam is then
        // not read from the arguments, so the block below skips the custom layout and the global
        // layout listener.
        if (savedInstanceState != null) {
            // 系統回收後重建時直接關閉 dialog
            dismissDialog()
        } else {
            this.arguments?.let {
                layoutParam = it.getParcelable(
                        "layoutParam"
                )
            }
        }
        dialogView?.let { view: View ->
            layoutParam?.let { layout: LayoutParam ->
                // 自訂 layout 放入 Dialog 的容器
                if (layout.customViewId != 0) {
                    // Runs only when customViewId is nonzero; any other value is treated as a
                    // layout resource to inflate into fl_dialog.
                    val dialogLayout: FrameLayout = view.findViewById(R.id.fl_dialog)
                    val viewTemp = inflater.inflate(
                            layout.customViewId, dialogLayout, true
                    )
                    // Because inflate is called with attachToRoot true, it returns the root. So
                    // customView, and the view passed to onCustomViewCreate, is the fl_dialog
                    // container holding the inflated layout, not that layout's own root view.
                    customView = viewTemp ?: null
                    customView?.let {
                        // buildListener is already set at this point because Builder.create()
                        // assigns it before the dialog is shown. The callback also receives the
                        // layout id, so one listener can tell layouts apart.
                        buildListener?.onCustomViewCreate(this, viewTemp, layout.customViewId)
                    }
                }
                // Dialog 內文
                val tvMessage = view.findViewById<TextView>(R.id.tv_dialog_message)
                // The listener is never removed, so it runs on every layout pass and sees the text
                // that onViewCreated sets later. For example, a message that wraps to three lines
                // gets LEFT gravity, while a one-line message is centered.
                tvMessage.viewTreeObserver.addOnGlobalLayoutListener {
                    //目標：當字沒有超過一行時，讓字置中
                    if (tvMessage.lineCount == 1) {
                        //置中顯示
                        tvMessage.gravity = Gravity.CENTER
                    } else {
                        //多行顯示
                        tvMessage.gravity = Gravity.LEFT
                    }
                }
            }
            // Returns the inflated root; the fallback branch below runs only when dialogView is
            // null, and then returns null.
            return view
        } ?: let {
            return dialogView
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing here runs when layoutParam is null, which is the case for a dialog recreated
        // from saved state.
        layoutParam?.let {
            // 生成固定版型 view
            if (!it.isCustomView) {
                // Builder has no setter for isCustomView, so for Builder-made dialogs it stays
                // false. The fixed views are therefore filled even when a custom layout was
                // inflated as well.
                val tvMessage = view.findViewById<TextView>(R.id.tv_dialog_message)
                // ScrollingMovementMethod lets a message longer than the TextView's bounds scroll
                // inside it.
                tvMessage.movementMethod = ScrollingMovementMethod()
                tvMessage.text = message
                // Each control is shown only when its flag was set by the Builder, and clicks on
                // all of them are routed to onClick.
                if (isShowPositive) {
                    val tvSubmit = view.findViewById<TextView>(R.id.tv_dialog_submit)
                    tvSubmit.text = positiveText
                    tvSubmit.setOnClickListener(this)
                    tvSubmit.visibility = View.VISIBLE
                }
                if (isShowNegative) {
                    val tvCancel = view.findViewById<TextView>(R.id.tv_dialog_cancel)
                    tvCancel.text = negativeText
                    tvCancel.setOnClickListener(this)
                    tvCancel.visibility = View.VISIBLE
                }
                // The delete icon reports through negativeButtonListener, the same listener the
                // cancel button uses.
                if (isShowDelete) {
                    val ivDelete = view.findViewById<ImageView>(R.id.iv_delete)
                    ivDelete.setOnClickListener(this)
                    ivDelete.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // 設定外側是否可點擊
            it.setCancelable(isCancelable)
            // The isCancelable above is the DialogFragment property, which Builder never changes.
            // Builder.setCancelable only controls touches outside the window, through
            // isCancelableOutside. A null layoutParam means outside touches do not cancel.
            it.setCanceledOnTouchOutside(this.layoutParam?.isCancelableOutside ?: false)
            // Returning true consumes the back key. So the key is swallowed only while the
            // fragment is not cancelable; otherwise it is left to the dialog's default handling.
            it.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    return@setOnKeyListener !isCancelable
                }
                return@setOnKeyListener false
            }
            // 設定 dialog 尺寸大小
            it.window?.let { window: Window ->
                window.setBackgroundDrawableResource(android.R.color.transparent)
                // An animRes of 0 sets no animation, and the window keeps its default.
                if (animRes > 0) {
                    window.setWindowAnimations(animRes)
                }
                // Builder's values overwrite the window attributes. For example, setSize() with no
                // arguments leaves width and height at WRAP_CONTENT, and the default dimAmount of
                // 0.6 darkens the content behind the window to 0.6 on the 0 to 1 scale.
                layoutParam?.let { layout: LayoutParam ->
                    val windowParams: WindowManager.LayoutParams = window.attributes
                    windowParams.width = layout.width
                    windowParams.height = layout.height
                    windowParams.dimAmount = layout.dimAmount
                    windowParams.gravity = layout.gravity
                    // set windowParams to dialog
                    window.attributes = windowParams
                }
            }
        }
    }


    /**
     * A fragment already registered under the same tag is dismissed and removed in the same
     * transaction that shows this one, so showing again with that tag replaces the earlier dialog.
     * When none exists, only an error log is written.
     */
    override fun showDialog(fragmentManager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        val prev: Fragment? = fragmentManager.findFragmentByTag(tag)
        prev?.let {
            if (it is FutureVipDialog) {
                it.dismissDialog()
            }
            ft.remove(it)
        } ?: let {
            Log.e("FosDialog", "showDialog: 無顯示 dialog")
        }
        // The transaction is added to the back stack, and show(ft, tag) commits it.
        ft.addToBackStack(null)
        // Create and show the dialog.
        this.show(ft, tag)
    }


    override fun dismissDialog() {
        this.dismiss()
    }


    /**
     * Without checkDataListener nothing is intercepted: the dialog is dismissed and the matching
     * listener, if any, is called. With it, each branch sets isIntercept to decide whether the
     * block below runs.
     */
    override fun onClick(v: View?) {
        var isIntercept = false
        checkDataListener?.let {
            when (v?.id) {
                R.id.tv_dialog_submit -> {
                    // 必須要通過 checkDataListener，否則會中斷事件
                    if (!it.onCheckData(this)) {
                        // A failed check keeps the dialog open and calls no listener. The check
                        // runs only for the submit button, not for cancel or delete.
                        isIntercept = true
                        Log.d("FosDialog", "onCheckData false: ")
                    } else {
                        // On a passed check the dialog is dismissed before the positive listener
                        // runs. With no positive listener, isIntercept returns to false and the
                        // lower block runs, which dismisses again and finds no listener to call.
                        isIntercept = true
                        dismissDialog()
                        positiveButtonListener?.run {
                            this.onClick(this@FutureVipDialog)
                        } ?: let {
                            isIntercept = false
                        }
                    }
                }
                // Cancel and delete skip the data check but take this path only while
                // checkDataListener is set. The result matches the lower block: dismiss, then call
                // negativeButtonListener.
                R.id.tv_dialog_cancel -> {
                    isIntercept = true
                    dismissDialog()
                    negativeButtonListener?.run {
                        this.onClick(this@FutureVipDialog)
                    } ?: let {
                        isIntercept = false
                    }
                }
                R.id.iv_delete -> {
                    dismissDialog()
                    isIntercept = true
                    negativeButtonListener?.run {
                        this.onClick(this@FutureVipDialog)
                    } ?: let {
                        isIntercept = false
                    }
                }
                else -> {
                    // Any other view id is intercepted, so it causes neither a dismiss nor a
                    // callback while a data check is set.
                    isIntercept = true
                }
            }
        }
        if (isIntercept) {
            return
        }
        // Reached when no data check is set, or when a branch above found no listener. The dialog
        // is dismissed before the listener runs.
        dismissDialog()
        when (v?.id) {
            R.id.tv_dialog_submit -> {
                positiveButtonListener?.onClick(this@FutureVipDialog)
            }
            R.id.tv_dialog_cancel -> {
                negativeButtonListener?.onClick(this@FutureVipDialog)
            }
            R.id.iv_delete -> {
                negativeButtonListener?.onClick(this@FutureVipDialog)
            }
        }
    }


    /**
     * Fires when the fragment is destroyed, not when the dialog window is dismissed, so it also
     * runs on a destroy caused by recreation. It is called before super.onDestroy.
     */
    override fun onDestroy() {
        dismissListener?.onDismiss(this@FutureVipDialog)
        super.onDestroy()
    }


    /**
     * Multiplies by the screen density; for example, 16 dp at density 2.0 gives 32f pixels.
     * requireContext throws if the fragment is not attached.
     */
    private fun dpToPx(dp: Int): Float {
        val r: Resources = requireContext().resources
        return dp * r.displayMetrics.density
    }


    /**
     * Returns the fixed-layout root inflated in onCreateView, or null before that has run.
     */
    override fun getDialogView(): View? {
        return dialogView
    }


    companion object {
        private const val TAG: String = "FosDialog"

        /**
         * Only layoutParam goes into the arguments; Builder.create() sets everything else on the
         * fields.
         */
        fun newInstance(layoutParam: LayoutParam): FutureVipDialog {
            val dialog = FutureVipDialog()
            val args = Bundle()
            args.putParcelable("layoutParam", layoutParam)
            dialog.arguments = args
            return dialog
        }
    }


    /**
     * Every setter stores a value and returns the same Builder for chaining. Nothing reaches a
     * fragment until create() or show() is called.
     */
    class Builder constructor(private val activity: AppCompatActivity) {

        /**
         * One LayoutParam per Builder, filled by the setters and handed to newInstance in
         * create().
         */
        private val layoutParam: LayoutParam = LayoutParam()
        private var message: String = ""
        private var title: String = ""
        private var isShowPositive: Boolean = false
        private var positiveText: String = ""
        private var isShowDelete: Boolean = false
        private var isShowNegative: Boolean = false
        private var negativeText: String = ""
        private var positiveListener: IDialog.OnClickListener? = null
        private var negativeListener: IDialog.OnClickListener? = null
        private var buildListener: IDialog.OnBuildListener? = null
        private var dismissListener: IDialog.OnDismissListener? = null
        private var checkDataListener: IDialog.onCheckDataListener? = null


        /**
         * The Int overload resolves the string through the application, while setMessage and the
         * button setters use activity.resources.
         */
        fun setTitle(title: Int): Builder {
            this.title = activity.application.getString(title)
            return this
        }


        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: Int): Builder {
            this.message = activity.resources.getString(message)
            return this
        }


        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }


        fun setGravity(gravity: Int): Builder {
            this.layoutParam.gravity = gravity
            return this
        }


        /**
         * A nonzero layout id makes onCreateView inflate that layout into fl_dialog.
         */
        fun setDialogView(layoutRes: Int): Builder {
            this.layoutParam.customViewId = layoutRes
            return this
        }


        /**
         * Sets only isCancelableOutside, that is, whether touching outside the dialog cancels it.
         * The back key follows DialogFragment.isCancelable, which this does not change.
         */
        fun setCancelable(isCancelable: Boolean): Builder {
            this.layoutParam.isCancelableOutside = isCancelable
            return this
        }


        fun setDismissListener(dismissListener: IDialog.OnDismissListener): Builder {
            this.dismissListener = dismissListener
            return this
        }


        /**
         * Accepts null, so a previously set check can be cleared.
         */
        fun setCheckDataListener(checkDataListener: IDialog.onCheckDataListener?): Builder {
            this.checkDataListener = checkDataListener
            return this
        }


        /**
         * width is a fraction of the screen width. For example, 0.8 on a screen reported as 1080
         * px wide gives 864 px, truncated by toInt().
         */
        fun setWidth(width: Float): Builder {
            this.layoutParam.width =
                (ScreenHelper.getScreenWidth(this.activity) * width).toInt()
            return this
        }

        /**
         * Height is also computed from the screen width, so 0.5 on a screen 1080 px wide gives 540
         * px whatever the screen height.
         */
        fun setHeight(height: Float): Builder {
            this.layoutParam.height =
                (ScreenHelper.getScreenWidth(this.activity) * height).toInt()
            return this
        }


        /**
         * Takes raw values: pixel sizes or layout constants such as MATCH_PARENT. An omitted
         * argument resets that dimension to WRAP_CONTENT.
         */
        fun setSize(
            width: Int = LinearLayout.LayoutParams.WRAP_CONTENT,
            height: Int = LinearLayout.LayoutParams.WRAP_CONTENT
        ): Builder {
            this.layoutParam.width = width
            this.layoutParam.height = height
            return this
        }


        fun setBuildListener(buildListener: IDialog.OnBuildListener): Builder {
            this.buildListener = buildListener
            return this
        }


        /**
         * The button is shown even when listener is null. Clicking it then dismisses the dialog
         * without a callback, unless a data check fails.
         */
        fun setPositiveButton(
                text: Int,
                listener: IDialog.OnClickListener? = null
        ): Builder {
            this.positiveText = activity.resources.getString(text)
            this.positiveListener = listener
            this.isShowPositive = true
            return this
        }


        fun setPositiveButton(
                text: String,
                listener: IDialog.OnClickListener? = null
        ): Builder {
            this.positiveText = text
            this.positiveListener = listener
            this.isShowPositive = true
            return this
        }


        fun setNegativeButton(
                text: Int,
                listener: IDialog.OnClickListener? = null
        ): Builder {
            this.negativeText = activity.resources.getString(text)
            this.negativeListener = listener
            this.isShowNegative = true
            return this
        }


        fun setNegativeButton(
                text: String,
                listener: IDialog.OnClickListener? = null
        ): Builder {
            this.negativeText = text
            this.negativeListener = listener
            this.isShowNegative = true
            return this
        }

        /**
         * Writes negativeListener, the same field that setNegativeButton writes. Whichever of the
         * two is called last decides the listener for both the cancel button and the delete icon.
         */
        fun setDeleteIcon(
                listener: IDialog.OnClickListener? = null
        ): Builder {
            this.negativeListener = listener
            this.isShowDelete = true
            return this
        }


        /**
         * The fields are assigned after newInstance and before the dialog is shown, so
         * buildListener and the button texts are in place when onCreateView and onViewCreated run.
         */
        fun create(): IDialog {
            val dialog = FutureVipDialog.newInstance(layoutParam)
            dialog.let {
                it.message = message
                it.title = title
                it.isShowPositive = isShowPositive
                it.positiveText = positiveText
                it.positiveButtonListener = positiveListener
                it.isShowNegative = isShowNegative
                it.isShowDelete = isShowDelete
                it.negativeText = negativeText
                it.negativeButtonListener = negativeListener
                it.buildListener = buildListener
                it.dismissListener = dismissListener
                it.checkDataListener = checkDataListener
            }
            return dialog
        }


        /**
         * Calls showDialog with only the activity's supportFragmentManager. It returns the dialog
         * so the caller can dismiss it later.
         */
        fun show(): IDialog {
            val dialog = this.create()
            dialog.showDialog(activity.supportFragmentManager)
            return dialog
        }
    }

}
