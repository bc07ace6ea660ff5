/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo:pickerview /
 * com.contrarywind:Android-PickerView, not served by Maven Central). A dialog with Android's
 * date picker (and time picker when hours or minutes are asked for) and cancel/submit buttons;
 * submit hands the picked date to the listener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Dialog dialog;

    private TimePickerView(Builder b) {
        Context context = b.context;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(b.cancelText);
        if (b.cancelColor != null) cancel.setTextColor(b.cancelColor);
        Button submit = new Button(context);
        submit.setText(b.submitText);
        if (b.submitColor != null) submit.setTextColor(b.submitColor);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        final DatePicker datePicker = new DatePicker(context);
        root.addView(datePicker);
        final TimePicker timePicker = b.type[3] || b.type[4] ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            root.addView(timePicker);
        }
        dialog.setContentView(root);

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (timePicker != null) {
                c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                c.set(Calendar.MINUTE, timePicker.getMinute());
            }
            dialog.dismiss();
            b.listener.onTimeSelect(c.getTime(), v);
        });
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "Cancel";
        private String submitText = "OK";
        private Integer cancelColor;
        private Integer submitColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes, seconds are picked. */
        public Builder setType(boolean[] type) {
            if (type.length != 6) throw new IllegalArgumentException("type needs 6 entries");
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
