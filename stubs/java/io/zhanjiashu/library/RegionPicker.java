/*
 * Stand-in for RegionPicker (io.zhanjiashu.library, not served by Maven Central), a
 * province/city/district picker. Without the library's region table it asks for the three parts
 * in a dialog with three fields; OK (once all three are filled) hands the region to the listener.
 */
package io.zhanjiashu.library;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

public class RegionPicker {
    public interface OnAddressPickSuccessListener {
        void onAddressPickSuccess(Region region);
    }

    public static class Region {
        private final String province;
        private final String city;
        private final String district;

        public Region(String province, String city, String district) {
            this.province = province;
            this.city = city;
            this.district = district;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }

    private final Context context;
    private OnAddressPickSuccessListener listener;

    public RegionPicker(Context context) {
        this.context = context;
    }

    public void setOnAddressPickSuccessListener(OnAddressPickSuccessListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        final EditText province = field(fields, "Province");
        final EditText city = field(fields, "City");
        final EditText district = field(fields, "District");
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(fields)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // The OK listener is attached after the dialog shows, so a blank field keeps the dialog
        // open. The three names are free text and are never checked against a region list, whereas
        // a picker built on a region table would limit the choices.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String p = province.getText().toString().trim();
            String c = city.getText().toString().trim();
            String t = district.getText().toString().trim();
            if (TextUtils.isEmpty(p) || TextUtils.isEmpty(c) || TextUtils.isEmpty(t)) return;
            dialog.dismiss();
            if (listener != null) listener.onAddressPickSuccess(new Region(p, c, t));
        }));
        dialog.show();
    }

    private EditText field(LinearLayout parent, String hint) {
        EditText e = new EditText(context);
        e.setHint(hint);
        e.setSingleLine(true);
        parent.addView(e);
        return e;
    }
}
