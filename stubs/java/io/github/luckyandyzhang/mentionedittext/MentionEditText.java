/*
 * Stand-in for MentionEditText (io.github.luckyandyzhang:mentionedittext, not served by Maven
 * Central). An EditText that colours every mention (text matching the set pattern, "@name" by
 * default) as the text changes.
 */
package io.github.luckyandyzhang.mentionedittext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionEditText extends AppCompatEditText {
    private Pattern pattern = Pattern.compile("@[\\w\\-]+");
    private int mentionTextColor = Color.RED;

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPattern(String regex) {
        pattern = Pattern.compile(regex);
        colourMentions();
    }

    public void setMentionTextColor(int color) {
        mentionTextColor = color;
        colourMentions();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        colourMentions();
    }

    /**
     * Only colours the matches; the library's view also deletes a mention as a whole and keeps the
     * cursor out of it, which this stub does not.
     */
    private void colourMentions() {
        Editable text = getText();
        // Called from the super constructor before the fields are set.
        if (text == null || pattern == null) return;
        for (MentionSpan span : text.getSpans(0, text.length(), MentionSpan.class)) {
            text.removeSpan(span);
        }
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            text.setSpan(new MentionSpan(mentionTextColor), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static class MentionSpan extends ForegroundColorSpan {
        MentionSpan(int color) {
            super(color);
        }
    }
}
