package com.daltavia.future.overseas.login;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131100224;
        public static final int fos_future_login_color_login_text = 2131100380;
        public static final int purple_200 = 2131101117;
        public static final int purple_500 = 2131101118;
        public static final int purple_700 = 2131101119;
        public static final int teal_200 = 2131101137;
        public static final int teal_700 = 2131101138;
        public static final int white = 2131101192;

        private color() {}
    }

    public static final class drawable {
        public static final int fos_future_ic_hide_psd = 2131231155;
        public static final int fos_future_ic_show_psd = 2131231156;
        public static final int ic_launcher_background = 2131231725;
        public static final int ic_launcher_foreground = 2131231726;

        private drawable() {}
    }

    public static final class id {
        public static final int area_code = 2131361942;
        public static final int btn_forget_password = 2131361996;
        public static final int btn_login_send_sms = 2131362002;
        public static final int btn_login_submit = 2131362003;
        public static final int btn_next = 2131362006;
        public static final int cb_login_agree = 2131362030;
        public static final int cons_detail = 2131362128;
        public static final int cons_sort = 2131362156;
        public static final int et_login_phone = 2131362267;
        public static final int et_login_sms_code = 2131362268;
        public static final int et_password = 2131362269;
        public static final int fos_module_iv_login_close = 2131362433;
        public static final int futureForgetPasswordFragment = 2131362473;
        public static final int futureLoginFragment = 2131362475;
        public static final int futureLoginInputSmsFragment = 2131362476;
        public static final int futureLoginPasswordFragment = 2131362477;
        public static final int futureLoginSecretFreeFragment = 2131362478;
        public static final int futureLoginSmsFragment = 2131362479;
        public static final int futureResetPasswordFragment = 2131362489;
        public static final int gl_h_03 = 2131362503;
        public static final int gl_h_08 = 2131362505;
        public static final int gl_h_234 = 2131362513;
        public static final int gl_h_621 = 2131362524;
        public static final int gl_v_007 = 2131362543;
        public static final int gl_v_05 = 2131362544;
        public static final int gl_v_093 = 2131362550;
        public static final int gl_v_5 = 2131362559;
        public static final int gl_v_625 = 2131362561;
        public static final int gl_v_9 = 2131362563;
        public static final int gl_v_904 = 2131362565;
        public static final int gl_v_95 = 2131362569;
        public static final int gl_v_950 = 2131362570;
        public static final int iv_back = 2131362698;
        public static final int iv_facebook = 2131362734;
        public static final int iv_google = 2131362737;
        public static final int iv_login_delete_phone = 2131362750;
        public static final int iv_show_psd = 2131362793;
        public static final int iv_twitter = 2131362798;
        public static final int nav_futureForgetPasswordFragment = 2131362961;
        public static final int nav_futureLoginFragment = 2131362962;
        public static final int nav_futureLoginSmsFragment = 2131362963;
        public static final int nav_futureResetPasswordFragment = 2131362972;
        public static final int nav_future_login = 2131362974;
        public static final int nav_login_fragment = 2131362980;
        public static final int rv = 2131363151;
        public static final int tv_catagory = 2131363483;
        public static final int tv_ceshi = 2131363484;
        public static final int tv_change = 2131363485;
        public static final int tv_city_name = 2131363486;
        public static final int tv_code = 2131363487;
        public static final int tv_context = 2131363500;
        public static final int tv_login_phone_error = 2131363563;
        public static final int tv_login_sms_error = 2131363564;
        public static final int tv_other_type = 2131363602;
        public static final int tv_pwd = 2131363618;
        public static final int tv_title = 2131363679;
        public static final int v_login_phone = 2131363797;
        public static final int v_login_phone_2 = 2131363798;
        public static final int v_login_phone_delete = 2131363799;
        public static final int v_login_sms = 2131363800;
        public static final int view_loading = 2131363827;

        private id() {}
    }

    public static final class layout {
        public static final int fos_futrue_forget_password_fragment_login = 2131558488;
        public static final int fos_futrue_login_area_code = 2131558490;
        public static final int fos_futrue_login_bind_phone = 2131558491;
        public static final int fos_futrue_login_fragment_login = 2131558492;
        public static final int fos_futrue_login_input_sms = 2131558493;
        public static final int fos_futrue_login_password_fragment_setting = 2131558494;
        public static final int fos_futrue_login_secret_free_fragment_login = 2131558495;
        public static final int fos_futrue_login_sms_fragment_login = 2131558496;
        public static final int fos_futrue_reset_password_fragment_login = 2131558497;
        public static final int fos_future_item_select_code = 2131558556;
        public static final int fos_future_login_pop_alert = 2131558563;
        public static final int fos_future_logine_activity_login = 2131558564;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755065;
        public static final int ic_launcher_round = 2131755066;

        private mipmap() {}
    }

    public static final class navigation {
        public static final int fos_future_login_nav = 2131820544;
        public static final int fos_future_login_pwd_nav = 2131820545;

        private navigation() {}
    }

    public static final class string {
        public static final int app_name = 2132017195;

        private string() {}
    }

    public static final class style {
        public static final int Theme_FosMetaverse = 2132083359;

        private style() {}
    }
}
