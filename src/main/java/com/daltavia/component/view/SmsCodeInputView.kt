/*
 * Turns an EditText into a numeric code field. The init block reads the digit count and an
 * optional text colour and size from the VerificationCodeInputView attributes, then limits input
 * to that many characters. A text watcher reports every edit to the listener set through
 * setOnInputListener.
 */
package com.daltavia.component.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.daltavia.component.R

/**
 * Field for a code of vciv_et_number digits (6 unless set): the listener hears of each change and
 * of the full code once every digit is typed.
 */
class SmsCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnInputListener {
        fun onComplete(smsCode: String?)
        fun onInput()
    }

    private var listener: OnInputListener? = null
    private val number: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView)
        number = array.getInt(R.styleable.VerificationCodeInputView_vciv_et_number, 6)
        if (array.hasValue(R.styleable.VerificationCodeInputView_vciv_et_text_color)) {
            setTextColor(array.getColor(R.styleable.VerificationCodeInputView_vciv_et_text_color, currentTextColor))
        }
        if (array.hasValue(R.styleable.VerificationCodeInputView_vciv_et_text_size)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.VerificationCodeInputView_vciv_et_text_size, textSize))
        }
        array.recycle()
        inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter caps the text at number characters, so afterTextChanged never sees
        // more than number and the >= test holds only when the field is full.
        filters = arrayOf(InputFilter.LengthFilter(number))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // With number 6, typing the fifth digit calls onInput and typing the sixth calls
                // onComplete with all six. Deleting back to five calls onInput again. While no
                // listener is set, nothing is called.
                if ((s?.length ?: 0) >= number) listener?.onComplete(s.toString()) else listener?.onInput()
            }
        })
    }

    fun setOnInputListener(listener: OnInputListener?) {
        this.listener = listener
    }
}
