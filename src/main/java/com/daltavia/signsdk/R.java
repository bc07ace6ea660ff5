package com.daltavia.signsdk;

public final class R {
    private R() {}

    public static final class array {
        public static final int com_google_android_gms_fonts_certs=0x7f030002;
        public static final int com_google_android_gms_fonts_certs_dev=0x7f030003;
        public static final int com_google_android_gms_fonts_certs_prod=0x7f030004;
        public static final int preloaded_fonts=0x7f030006;
    }
    public static final class font {
        public static final int abril_fatface = 0x7f090000;
        public static final int archivo_black = 0x7f090001;
        public static final int notable = 0x7f090002;
    }

    public static final class drawable {
        public static final int fos_sign_shape_btn_cancel = 0x7f0803c1;
        public static final int fos_sign_shape_btn_submit = 0x7f0803c2;
    }

    public static final class layout {
        public static final int fos_sign_dialog_app_auth = 0x7f0d014b;
    }

    public static final class id {
        public static final int tv_info = 0x7f0a06dc;
        public static final int tv_app_name = 0x7f0a0684;
        public static final int tv_user_name = 0x7f0a077b;
        public static final int iv_app_icon = 0x7f0a0381;
        public static final int iv_personal_img = 0x7f0a03d2;
        public static final int btn_submit = 0x7f0a00db;
        public static final int btn_cancel = 0x7f0a00c8;
        public static final int v_line_1 = 0x7f0a07d3;
        public static final int v_line_2 = 0x7f0a07d4;
    }

    public static final class style {
        public static final int fos_sign_dialog_style = 0x7f1504e2;
    }
}
