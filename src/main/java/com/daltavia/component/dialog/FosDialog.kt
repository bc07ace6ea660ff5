/*
 * Shows a configurable modal dialog built on DialogFragment. Builder collects texts, button flags,
 * listeners and a LayoutParam; create() passes only the LayoutParam through the fragment arguments
 * and copies everything else straight onto the new instance's fields. onCreateView inflates the
 * shared layout, adds a binding root or a custom layout into fl_dialog and applies colors.
 * onViewCreated fills the message and buttons, and onStart applies cancel rules, animation, size,
 * dim and gravity. Each click dismisses the dialog before calling the positive or negative
 * listener, with an optional data check gating submit.
 */
package com.daltavia.component.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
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
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.daltavia.component.R
import com.daltavia.kit.helper.app.ScreenHelper

class FosDialog : DialogFragment(), IDialog, View.OnClickListener {

    companion object {
        private const val TAG = "FosDialog"

        /**
         * 建構 Dialog
         */
        fun newInstance(layoutParam: LayoutParam): FosDialog {
            // The key "layoutParam" must match the key read in onCreateView and written in
            // onSaveInstanceState, or the parameters are silently lost.
            val dialog = FosDialog()
            //設置Dialog參數
            val bundle = Bundle()
            bundle.putParcelable("layoutParam", layoutParam)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Dialog 客製化顯示 View
     */
    private var customView: View? = null

    /**
     * Dialog 主要顯示 View
     */
    private var dialogView: View? = null

    /**
     * 內容文字
     */
    var message: String = ""

    /**
     * 確認文字
     */
    private var positiveText: String = ""

    /**
     * 取消文字
     */
    private var negativeText: String = ""

    /**
     * Dialog 尺寸、選項、跟客製化 View
     */
    private var layoutParam: LayoutParam? = null

    /**
     * 建立生命週期
     */
    private var buildListener: IDialog.OnBuildListener? = null

    /**
     * 銷毀生命週期
     */
    private var dismissListener: IDialog.OnDismissListener? = null

    /**
     * 確認點擊事件
     */
    private var positiveButtonListener: IDialog.OnClickListener? = null

    /**
     * 取消點擊事件
     */
    private var negativeButtonListener: IDialog.OnClickListener? = null

    /**
     * 檢查資料事件
     */
    private var checkDataListener: IDialog.onCheckDataListener? = null

    /**
     * 客製化 binding 事件
     */
    private var viewBindListener: IDialog.OnViewBindBuilder<*>? = null

    /**
     * 是否顯示各種按鈕
     */
    private var isShowPositive = false
    private var isShowNegative = false
    private var isShowDelete = false

    /**
     * 動畫樣式
     */
    var animRes: Int = 0

    //<editor-fold desc="生命週期">
    override fun onSaveInstanceState(outState: Bundle) {
        // Only the LayoutParam is saved here; the message, button texts, flags and listeners are
        // plain fields and are not written to the bundle.
        outState.putParcelable("layoutParam", layoutParam)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because DialogFragment attaches the returned view to the dialog
        // window itself.
        dialogView = inflater.inflate(R.layout.fos_component_dialog_fosmetaverse, container, false)
        // A non-null saved state means the fragment was recreated, so it dismisses itself and does
        // not read the arguments; the setup block below then runs only if layoutParam is already
        // set.
        if (savedInstanceState != null) {
            dismissDialog()
        } else {
            val args = arguments
            if (args != null) {
                //取得Dialog長寬與選項
                layoutParam = args.getParcelable("layoutParam")
            }
        }
        // Without a LayoutParam the bare layout is returned with no custom content, colors or
        // gravity handling.
        if (dialogView != null && layoutParam != null) {
            // The binding listener takes precedence over customViewId; if neither is set, nothing
            // is added to fl_dialog and the default message layout is shown alone.
            when {
                viewBindListener != null -> {
                    // The listener creates the binding for this dialog, and its root is appended
                    // to the fl_dialog container.
                    val binding = viewBindListener!!.onCustomViewCreate(this)
                    dialogView!!.findViewById<FrameLayout>(R.id.fl_dialog).addView(binding.root)
                }
                layoutParam!!.customViewId != 0 -> {
                    // With attachToRoot true, LayoutInflater returns the root it was given, so
                    // customView holds the fl_dialog FrameLayout rather than the custom layout's
                    // own top view.
                    customView = inflater.inflate(
                        layoutParam!!.customViewId,
                        dialogView!!.findViewById(R.id.fl_dialog),
                        true
                    )
                    if (customView != null) {
                        // buildListener receives the container together with the layout id, which
                        // lets one listener tell apart several custom layouts.
                        buildListener?.onCustomViewCreate(this, customView!!, layoutParam!!.customViewId)
                    }
                }
            }
            //設定顏色
            when(layoutParam!!.color){
                // BLACK gives a dark background with white message text and WHITE gives the
                // reverse; RED and NULL fall to the empty branch and keep the layout's defaults.
                Color.BLACK -> {
                    dialogView!!.findViewById<ConstraintLayout>(R.id.dialog_all).setBackgroundResource(R.drawable.fos_component_shape_dialog_background_black)
                    dialogView!!.findViewById<TextView>(R.id.tv_dialog_message).setTextColor(ContextCompat.getColor(requireContext(),R.color.fos_component_color_white))
                }
                Color.WHITE -> {
                    dialogView!!.findViewById<ConstraintLayout>(R.id.dialog_all).setBackgroundResource(R.drawable.fos_component_shape_dialog_background_white)
                    dialogView!!.findViewById<TextView>(R.id.tv_dialog_message).setTextColor(ContextCompat.getColor(requireContext(),R.color.fos_component_color_black))
                }
                else -> {}
            }
            //判斷文字置中或者置左
            val tvMessage = dialogView!!.findViewById<TextView>(R.id.tv_dialog_message)
            // The listener is never removed, so alignment is rechecked on every layout pass: a
            // one-line message is centered, and any other count, including 0 for an empty message,
            // aligns it left.
            val vto = tvMessage.viewTreeObserver
            vto.addOnGlobalLayoutListener {
                if (tvMessage.lineCount == 1) {
                    tvMessage.gravity = Gravity.CENTER
                } else {
                    tvMessage.gravity = Gravity.LEFT
                }
            }
        }
        return dialogView
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null layoutParam yields null rather than false, so nothing here runs without one.
        // Builder has no setter for isCustomView, so dialogs it builds keep false and get message
        // and buttons even when custom content was added.
        if (layoutParam?.isCustomView == false) {
            val tvMessage = view.findViewById<TextView>(R.id.tv_dialog_message)
            // ScrollingMovementMethod lets a long message scroll inside the TextView instead of
            // being cut off.
            tvMessage.movementMethod = ScrollingMovementMethod()
            tvMessage.text = message
            //設定顏色
            when(layoutParam!!.color){
                // Repeats the background and text colors set in onCreateView, and also gives the
                // submit button a background that matches the chosen color.
                Color.BLACK -> {
                    view.findViewById<ConstraintLayout>(R.id.dialog_all).setBackgroundResource(R.drawable.fos_component_shape_dialog_background_black)
                    view.findViewById<TextView>(R.id.tv_dialog_message).setTextColor(ContextCompat.getColor(requireContext(),R.color.fos_component_color_white))
                    view.findViewById<TextView>(R.id.tv_dialog_submit).setBackgroundResource(R.drawable.fos_component_ic_sure_bt)
                }
                Color.WHITE -> {
                    view.findViewById<ConstraintLayout>(R.id.dialog_all).setBackgroundResource(R.drawable.fos_component_shape_dialog_background_white)
                    view.findViewById<TextView>(R.id.tv_dialog_message).setTextColor(ContextCompat.getColor(requireContext(),R.color.fos_component_color_black))
                    view.findViewById<TextView>(R.id.tv_dialog_submit).setBackgroundResource(R.drawable.fos_component_shape_dialog_submit)
                }
                else -> {}
            }

            // Buttons keep the visibility declared in the layout unless their flag is set, and
            // only the shown ones get this fragment as click listener.
            if (isShowPositive) {
                val btnSubmit = view.findViewById<TextView>(R.id.tv_dialog_submit)
                btnSubmit.text = positiveText
                btnSubmit.setOnClickListener(this)
                btnSubmit.visibility = View.VISIBLE
            }
            if (isShowNegative) {
                val btnCancel = view.findViewById<TextView>(R.id.tv_dialog_cancel)
                btnCancel.text = negativeText
                btnCancel.setOnClickListener(this)
                btnCancel.visibility = View.VISIBLE
            }
            // The delete icon has no text of its own and shares negativeButtonListener, which
            // setNegativeButton and setDeleteIcon both write, so the last of those calls decides
            // the callback.
            if (isShowDelete) {
                val ivDelete = view.findViewById<ImageView>(R.id.iv_delete)
                // iv_delete is handled in onClick the same way as the cancel button.
                ivDelete.setOnClickListener(this)
                ivDelete.visibility = View.VISIBLE
            }
        }

    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            //取得是否能按外面針對點擊
            val isCanceledOnTouchOutside = layoutParam?.isCancelableOutside ?: true
            dialog.setCancelable(isCanceledOnTouchOutside)
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            //監聽返回鍵
            dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, i, keyEvent ->
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    // Consuming the back key-down when not cancelable keeps the key from reaching
                    // the dialog's default handling.
                    if (!isCanceledOnTouchOutside) {
                        return@OnKeyListener true
                    }
                }
                false
            })
            //设置背景透明
            dialog.window?.let { window ->
                window.setBackgroundDrawableResource(android.R.color.transparent)
                // animRes of 0, the default, or any negative value leaves the window's default
                // animations in place.
                if (animRes > 0) {
                    window.setWindowAnimations(animRes)
                }
                layoutParam?.let { layoutParam ->
                    val p = window.attributes
                    // Width and height are either pixel counts or WindowManager size constants
                    // such as WRAP_CONTENT; for example, setWidth(0.8f) on a 1080-pixel-wide
                    // screen stores 864 here.
                    p.width = layoutParam.width
                    p.height = layoutParam.height
                    // The Builder never changes dimAmount, so dialogs it creates dim the content
                    // behind them by the default 0.6.
                    p.dimAmount = layoutParam.dimAmount
                    p.gravity = layoutParam.gravity
                    window.attributes = p
                }
            }
        }
    }

    override fun onDestroy() {
        // Called on fragment destruction, which follows dismissDialog() and also happens when the
        // host activity is torn down, so the listener can fire without any button press.
        dismissListener?.onDismiss(this)
        super.onDestroy()
    }
    //</editor-fold>

    /**
     * 顯示 Dialog
     */
    override fun showDialog(fragmentManager: FragmentManager, tag: String?) {
        // Any fragment already under this tag is dismissed and removed in the same transaction
        // that adds this one, so the same tag shows one dialog at a time.
        val ft = fragmentManager.beginTransaction()
        val fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            if (fragment is FosDialog) {
                fragment.dismissDialog()
            }
            ft.remove(fragment)
        } else {
            // Only logs that no earlier dialog was found; showing continues either way.
            Log.e(TAG,"showDialog: 無顯示 dialog")
        }
        // The transaction goes on the back stack, so popping the back stack also removes the
        // dialog; show() commits the transaction.
        ft.addToBackStack(null)
        this.show(ft, tag)
    }

    override fun dismissDialog() {
        this.dismiss()
    }

    /**
     * With a check listener, submit dismisses and calls the positive listener only when
     * onCheckData returns true; on false the dialog stays open and nothing is called. Cancel and
     * delete always dismiss and call the negative listener. In every path, listeners run after
     * dismissDialog().
     */
    override fun onClick(v: View?) {
        //有檢查資料回调時，確認按鈕需先通過檢查
        checkDataListener?.let {
            when(v?.id){
                R.id.tv_dialog_submit -> {
                    if(!it.onCheckData(this)){
                        Log.d(TAG,"onCheckData false: ")
                        return
                    }
                    dismissDialog()
                    positiveButtonListener?.onClick(this)
                }
                R.id.tv_dialog_cancel, R.id.iv_delete -> {
                    dismissDialog()
                    negativeButtonListener?.onClick(this)
                }
            }
            // Returning here keeps the unconditional dismissal below from running, which would
            // otherwise close the dialog after a failed check.
            return
        }
        // Without a check listener, any click that reaches this handler closes the dialog before
        // its id is even looked at.
        dismissDialog()
        when(v?.id){
            R.id.tv_dialog_submit -> positiveButtonListener?.onClick(this)
            R.id.tv_dialog_cancel, R.id.iv_delete -> negativeButtonListener?.onClick(this)
        }
    }

    /**
     * Null until onCreateView has run.
     */
    override fun getDialogView(): View? = this.dialogView

    private fun dpToPx(dp: Int): Float {
        return dp * (requireContext().resources.displayMetrics.density)
    }

    /**
     * 客製化 LayoutParam
     */
    data class LayoutParam(
        var color: Color = Color.WHITE,
        var width: Int = WindowManager.LayoutParams.WRAP_CONTENT,
        var height: Int = WindowManager.LayoutParams.WRAP_CONTENT,
        var customViewId: Int = 0,
        var isCancelableOutside: Boolean = false,
        var dimAmount: Float = 0.6F,
        var gravity: Int = Gravity.TOP,
        var isCustomView: Boolean = false
    ) : Parcelable {

        /**
         * Write order must match the read order in createFromParcel exactly; booleans are stored
         * as 1 or 0 ints and the color by its enum name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(color.name)
            parcel.writeInt(width)
            parcel.writeInt(height)
            parcel.writeInt(customViewId)
            parcel.writeInt(if (isCancelableOutside) 1 else 0)
            parcel.writeFloat(dimAmount)
            parcel.writeInt(gravity)
            parcel.writeInt(if (isCustomView) 1 else 0)
        }

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LayoutParam> {
            override fun createFromParcel(parcel: Parcel): LayoutParam {
                // Color.valueOf throws for a name not in the enum and readString()!! throws on
                // null, so renaming a Color constant breaks reading parcels written with the old
                // name.
                return LayoutParam(
                    color = Color.valueOf(parcel.readString()!!),
                    width = parcel.readInt(),
                    height = parcel.readInt(),
                    customViewId = parcel.readInt(),
                    isCancelableOutside = parcel.readInt() != 0,
                    dimAmount = parcel.readFloat(),
                    gravity = parcel.readInt(),
                    isCustomView = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LayoutParam?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * 背景顏色
     */
    enum class Color{
        /**
         * Only WHITE and BLACK have branches in the color handling; RED and NULL keep the layout's
         * own colors.
         */
        WHITE,BLACK,RED,NULL
    }

    /**
     * Dialog 建構者
     * @param activity 因為需要用到 fragmentManager，所以這邊只接受 activity 傳入
     */
    class Builder(private val activity: AppCompatActivity) {

        /**
         * 客製化 view 屬性
         */
        private val layoutParam = LayoutParam()

        /**
         * 標題文字
         */
        private var title = ""

        /**
         * 內容文字
         */
        private var message = ""

        /**
         * 確認文字
         */
        private var positiveText = ""

        /**
         * 取消文字
         */
        private var negativeText = ""

        /**
         * 建立生命週期/客製化 view 回调
         */
        private var buildListener: IDialog.OnBuildListener? = null

        /**
         * 銷毀生命週期回调
         */
        private var dismissListener: IDialog.OnDismissListener? = null

        /**
         * 檢查資料回调
         */
        private var checkDataListener: IDialog.onCheckDataListener? = null

        /**
         * view bind 事件
         */
        private var viewBindBuilderListener: IDialog.OnViewBindBuilder<*>? = null

        /**
         * 確認/取消/刪除按鈕回调
         */
        private var negativeListener: IDialog.OnClickListener? = null
        private var positiveListener: IDialog.OnClickListener? = null

        /**
         * 是否顯示各種按鈕
         */
        private var isShowPositive = false
        private var isShowNegative = false
        private var isShowDelete = false

        /**
         * 設置標題
         */
        fun setTitle(title: Int): Builder {
            // Resolves the string through the application context, while setMessage and the button
            // setters use the activity's resources.
            this.title = activity.application.getString(title)
            return this
        }

        /**
         * 設置標題
         */
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         *設置內容
         */
        fun setMessage(message: Int): Builder {
            this.message = activity.resources.getString(message)
            return this
        }

        /**
         *設置內容
         */
        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * 設置 dialog 呈現
         */
        fun setGravity(gravity: Int): Builder {
            // Replaces the default Gravity.TOP that LayoutParam uses for window placement.
            this.layoutParam.gravity = gravity
            return this
        }

        /**
         * 設置 dialog view
         */
        fun setDialogView(layoutRes: Int): Builder {
            // Ignored when a view-bind listener is also set, because onCreateView checks that
            // listener first.
            layoutParam.customViewId = layoutRes
            return this
        }

        /**
         * 設置 dialog 是否可以被外部關閉
         */
        fun setCancelable(isCancelable: Boolean): Builder {
            // Sets the single flag that onStart applies to back-key cancelation and outside
            // touches alike.
            layoutParam.isCancelableOutside = isCancelable
            return this
        }

        /**
         * 設置銷毀生命週期回调
         */
        fun setDismissListener(dismissListener: IDialog.OnDismissListener): Builder {
            this.dismissListener = dismissListener
            return this
        }

        /**
         * 設置按下確認時的檢查資料回调
         */
        fun setCheckDataListener(checkDataListener: IDialog.onCheckDataListener?): Builder {
            this.checkDataListener = checkDataListener
            return this
        }

        /**
         * 設置寬度
         * @param width 為螢幕寬度的比例
         */
        fun setWidth(width: Float): Builder {
            // The argument is a fraction of the screen width, truncated to whole pixels; for
            // example, 0.9 on a 1080-pixel screen gives 972.
            layoutParam.width = (ScreenHelper.getScreenWidth(activity) * width).toInt()
            return this
        }

        /**
         * 設置高度
         * @param height 為螢幕寬度的比例
         */
        fun setHeight(height: Float): Builder {
            layoutParam.height = (ScreenHelper.getScreenWidth(activity) * height).toInt()
            return this
        }

        /**
         * 設置寬高度
         * @param width,height 寬高數值，預設為 WRAP_CONTENT
         */
        fun setSize(width:Int = WindowManager.LayoutParams.WRAP_CONTENT, height:Int = WindowManager.LayoutParams.WRAP_CONTENT): Builder {
            // Takes raw pixel values or size constants and overwrites whatever setWidth or
            // setHeight stored earlier, and the reverse holds too.
            layoutParam.width = width
            layoutParam.height = height
            return this
        }

        /**
         * 設置建立生命週期/客製化 view 回调
         */
        fun setBuildListener(buildListener: IDialog.OnBuildListener): Builder {
            this.buildListener = buildListener
            return this
        }

        /**
         * 使用 viewBinding 設置 view 要顯示的資料，如有此設定將會覆蓋其他的設置
         * @param listener 建立並回傳要顯示的 binding
         */
        fun setViewBindListener(listener: IDialog.OnViewBindBuilder<*>): Builder {
            // Takes precedence over setDialogView, since onCreateView checks this listener first.
            this.viewBindBuilderListener = listener
            return this
        }

        /**
         * 設置要不要顯示確定按鈕
         */
        fun setPositiveButton(@StringRes text: Int, listener: IDialog.OnClickListener? = null): Builder {
            // Calling this again replaces the text and listener; with a null listener the button
            // still shows and dismisses the dialog, just with no callback.
            positiveText = activity.resources.getString(text)
            positiveListener = listener
            isShowPositive = true
            return this
        }

        /**
         * 設置要不要顯示確定按鈕
         */
        fun setPositiveButton(text: String, listener: IDialog.OnClickListener? = null): Builder {
            positiveText = text
            positiveListener = listener
            isShowPositive = true
            return this
        }

        /**
         * 設置要不要顯示離開按鈕
         */
        fun setNegativeButton(@StringRes text: Int, listener: IDialog.OnClickListener? = null): Builder {
            negativeText = activity.resources.getString(text)
            negativeListener = listener
            isShowNegative = true
            return this
        }

        /**
         * 設置要不要顯示離開按鈕
         */
        fun setNegativeButton(text: String, listener: IDialog.OnClickListener? = null): Builder {
            negativeText = text
            negativeListener = listener
            isShowNegative = true
            return this
        }
        /**
         * 設置要不要顯示刪除
         */
        fun setDeleteIcon( listener: IDialog.OnClickListener? = null): Builder {
            // Shares negativeListener with the negative button, so this listener replaces one
            // passed to setNegativeButton, and vice versa.
            negativeListener = listener
            isShowDelete = true
            return this
        }

        /**
         * 顯示背景顏色
         */
        fun setBackGroudColor(color: Color): Builder {
            layoutParam.color = color
            return this
        }
        /**
         * 設置完畢準備開始建立
         */
        fun create(): IDialog {
            // Only layoutParam travels through the arguments bundle; the other values are assigned
            // directly to fields on this instance and are not saved with the fragment state.
            val fosDialog = newInstance(layoutParam)
            fosDialog.message = message
            fosDialog.isShowPositive = isShowPositive
            fosDialog.positiveText = positiveText
            fosDialog.positiveButtonListener = positiveListener
            fosDialog.isShowNegative = isShowNegative
            fosDialog.isShowDelete = isShowDelete
            fosDialog.negativeText = negativeText
            fosDialog.negativeButtonListener = negativeListener
            fosDialog.viewBindListener = viewBindBuilderListener
            fosDialog.buildListener = buildListener
            fosDialog.dismissListener = dismissListener
            fosDialog.checkDataListener = checkDataListener
            return fosDialog
        }

        fun show(): IDialog {
            // Builds the dialog and shows it at once through the activity's
            // supportFragmentManager, returning the instance so the caller can dismiss it later.
            val fosDialog = create()
            val fragmentManager = activity.supportFragmentManager
            fosDialog.showDialog(fragmentManager)
            return fosDialog
        }
    }
}
