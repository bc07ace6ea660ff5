package com.daltavia.component;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903042;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903043;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903044;
        public static final int preloaded_fonts = 2130903046;

        private array() {
        }
    }

    public static final class attr {
        public static final int bottomLeftRadius = 2130968735;
        public static final int bottomRightRadius = 2130968737;
        public static final int color = 2130968860;
        public static final int fos_res_menuHeightPercent = 2130969197;
        public static final int fos_res_menuIcon = 2130969198;
        public static final int fos_res_menuIconVisibility = 2130969199;
        public static final int fos_res_menuTextColor = 2130969200;
        public static final int fos_res_menuTitle = 2130969201;
        public static final int iconColor = 2130969239;
        public static final int isAllRounded = 2130969272;
        public static final int isShowProgress = 2130969277;
        public static final int leftProgress = 2130969403;
        public static final int loadingText = 2130969428;
        public static final int maxProgress = 2130969508;
        public static final int minProgress = 2130969520;
        public static final int outBackground = 2130969600;
        public static final int playLine = 2130969640;
        public static final int playProgress = 2130969641;
        public static final int radiusweb = 2130969679;
        public static final int rightProgress = 2130969699;
        public static final int roundFrames = 2130969704;
        public static final int roundRadius = 2130969706;
        public static final int timelineColor = 2130969985;
        public static final int topLeftRadius = 2130970017;
        public static final int topRightRadius = 2130970018;
        public static final int vciv_et_background = 2130970098;
        public static final int vciv_et_cursor_color = 2130970099;
        public static final int vciv_et_cursor_height = 2130970100;
        public static final int vciv_et_cursor_width = 2130970101;
        public static final int vciv_et_foucs_background = 2130970102;
        public static final int vciv_et_height = 2130970103;
        public static final int vciv_et_inputType = 2130970104;
        public static final int vciv_et_number = 2130970105;
        public static final int vciv_et_spacing = 2130970106;
        public static final int vciv_et_text_color = 2130970107;
        public static final int vciv_et_text_size = 2130970108;
        public static final int vciv_et_underline_default_color = 2130970109;
        public static final int vciv_et_underline_focus_color = 2130970110;
        public static final int vciv_et_underline_height = 2130970111;
        public static final int vciv_et_underline_show = 2130970112;
        public static final int vciv_et_width = 2130970113;
        public static final int videoPath = 2130970116;

        private attr() {
        }
    }

    public static final class color {
        public static final int fos_component_161616 = 2131100369;
        public static final int fos_component_color_black = 2131100370;
        public static final int fos_component_color_white = 2131100371;

        private color() {
        }
    }

    public static final class drawable {
        public static final int fos_component_bg = 2131231091;
        public static final int fos_component_bk_local_corder_13 = 2131231092;
        public static final int fos_component_delete = 2131231093;
        public static final int fos_component_dialog_vip_icon = 2131231094;
        public static final int fos_component_future_close = 2131231095;
        public static final int fos_component_ic_cancel_bt = 2131231096;
        public static final int fos_component_ic_sure_bt = 2131231097;
        public static final int fos_component_presentation_loading = 2131231098;
        public static final int fos_component_shape_dialog_background_black = 2131231099;
        public static final int fos_component_shape_dialog_background_white = 2131231100;
        public static final int fos_component_shape_dialog_cancel = 2131231101;
        public static final int fos_component_shape_dialog_submit = 2131231102;
        public static final int fos_component_shape_dialog_vip = 2131231103;
        public static final int fos_component_shape_dialog_vip_cancel = 2131231104;
        public static final int fos_component_shape_local_video_select = 2131231105;
        public static final int fos_component_shape_local_video_unselect = 2131231106;
        public static final int fos_component_shape_view_loading_background = 2131231107;
        public static final int fos_component_view_password_bg = 2131231108;
        public static final int fos_component_view_password_blue_bg = 2131231109;
        public static final int fos_future_dialog_vip_bg = 2131231131;
        public static final int video_cropleft = 2131232014;
        public static final int video_cropright = 2131232015;

        private drawable() {
        }
    }

    public static final class font {
        public static final int noto_sans = 2131296259;
        public static final int noto_sans_bold = 2131296260;

        private font() {
        }
    }

    public static final class id {
        public static final int barr_dialog = 2131361958;
        public static final int bg_view = 2131361964;
        public static final int cons_detail = 2131362128;
        public static final int dialog_all = 2131362208;
        public static final int fl_dialog = 2131362351;
        public static final int fosLogo = 2131362367;
        public static final int gl_v_007 = 2131362543;
        public static final int gl_v_05 = 2131362544;
        public static final int gl_v_093 = 2131362550;
        public static final int gl_v_9 = 2131362563;
        public static final int ivPresentationLoading = 2131362676;
        public static final int iv_close = 2131362713;
        public static final int iv_delete = 2131362726;
        public static final int iv_menu_icon = 2131362756;
        public static final int number = 2131363033;
        public static final int numberPassword = 2131363034;
        public static final int progress = 2131363091;
        public static final int rv = 2131363151;
        public static final int surfaceViewContainer = 2131363337;
        public static final int text = 2131363364;
        public static final int textPassword = 2131363368;
        public static final int tv_dialog_cancel = 2131363516;
        public static final int tv_dialog_message = 2131363517;
        public static final int tv_dialog_submit = 2131363518;
        public static final int tv_menu_title = 2131363576;
        public static final int tv_text = 2131363671;
        public static final int tv_title = 2131363679;

        private id() {
        }
    }

    public static final class layout {
        public static final int fos_component_dialog_fosmetaverse = 2131558480;
        public static final int fos_component_holder_local_pop = 2131558481;
        public static final int fos_component_pop_local_video = 2131558482;
        public static final int fos_component_video_presentation = 2131558483;
        public static final int fos_component_view_loading = 2131558484;
        public static final int fos_component_view_menu_item = 2131558485;
        public static final int fos_component_vip_dialog_future = 2131558486;

        private layout() {
        }
    }

    public static final class string {
        public static final int fos_component_api_fail_404 = 2132017346;
        public static final int fos_component_dialog_vip = 2132017347;

        private string() {
        }
    }

    public static final class style {
        public static final int FosComponentDialogTextStyle = 2132083069;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AXVideoTimelineView_color = 0;
        public static final int AXVideoTimelineView_iconColor = 1;
        public static final int AXVideoTimelineView_leftProgress = 2;
        public static final int AXVideoTimelineView_maxProgress = 3;
        public static final int AXVideoTimelineView_minProgress = 4;
        public static final int AXVideoTimelineView_playLine = 5;
        public static final int AXVideoTimelineView_playProgress = 6;
        public static final int AXVideoTimelineView_rightProgress = 7;
        public static final int AXVideoTimelineView_roundFrames = 8;
        public static final int AXVideoTimelineView_roundRadius = 9;
        public static final int AXVideoTimelineView_timelineColor = 10;
        public static final int AXVideoTimelineView_videoPath = 11;
        public static final int FosResMenuItem_fos_res_menuHeightPercent = 0;
        public static final int FosResMenuItem_fos_res_menuIcon = 1;
        public static final int FosResMenuItem_fos_res_menuIconVisibility = 2;
        public static final int FosResMenuItem_fos_res_menuTextColor = 3;
        public static final int FosResMenuItem_fos_res_menuTitle = 4;
        public static final int LoadingView_isShowProgress = 0;
        public static final int LoadingView_loadingText = 1;
        public static final int RoundedWebView_bottomLeftRadius = 0;
        public static final int RoundedWebView_bottomRightRadius = 1;
        public static final int RoundedWebView_isAllRounded = 2;
        public static final int RoundedWebView_outBackground = 3;
        public static final int RoundedWebView_radiusweb = 4;
        public static final int RoundedWebView_topLeftRadius = 5;
        public static final int RoundedWebView_topRightRadius = 6;
        public static final int VerificationCodeInputView_vciv_et_background = 0;
        public static final int VerificationCodeInputView_vciv_et_cursor_color = 1;
        public static final int VerificationCodeInputView_vciv_et_cursor_height = 2;
        public static final int VerificationCodeInputView_vciv_et_cursor_width = 3;
        public static final int VerificationCodeInputView_vciv_et_foucs_background = 4;
        public static final int VerificationCodeInputView_vciv_et_height = 5;
        public static final int VerificationCodeInputView_vciv_et_inputType = 6;
        public static final int VerificationCodeInputView_vciv_et_number = 7;
        public static final int VerificationCodeInputView_vciv_et_spacing = 8;
        public static final int VerificationCodeInputView_vciv_et_text_color = 9;
        public static final int VerificationCodeInputView_vciv_et_text_size = 10;
        public static final int VerificationCodeInputView_vciv_et_underline_default_color = 11;
        public static final int VerificationCodeInputView_vciv_et_underline_focus_color = 12;
        public static final int VerificationCodeInputView_vciv_et_underline_height = 13;
        public static final int VerificationCodeInputView_vciv_et_underline_show = 14;
        public static final int VerificationCodeInputView_vciv_et_width = 15;
        public static final int[] AXVideoTimelineView = {R.attr.color, R.attr.iconColor, R.attr.leftProgress, R.attr.maxProgress, R.attr.minProgress, R.attr.playLine, R.attr.playProgress, R.attr.rightProgress, R.attr.roundFrames, R.attr.roundRadius, R.attr.timelineColor, R.attr.videoPath};
        public static final int[] FosResMenuItem = {R.attr.fos_res_menuHeightPercent, R.attr.fos_res_menuIcon, R.attr.fos_res_menuIconVisibility, R.attr.fos_res_menuTextColor, R.attr.fos_res_menuTitle};
        public static final int[] LoadingView = {R.attr.isShowProgress, R.attr.loadingText};
        public static final int[] RoundedWebView = {R.attr.bottomLeftRadius, R.attr.bottomRightRadius, R.attr.isAllRounded, R.attr.outBackground, R.attr.radiusweb, R.attr.topLeftRadius, R.attr.topRightRadius};
        public static final int[] VerificationCodeInputView = {R.attr.vciv_et_background, R.attr.vciv_et_cursor_color, R.attr.vciv_et_cursor_height, R.attr.vciv_et_cursor_width, R.attr.vciv_et_foucs_background, R.attr.vciv_et_height, R.attr.vciv_et_inputType, R.attr.vciv_et_number, R.attr.vciv_et_spacing, R.attr.vciv_et_text_color, R.attr.vciv_et_text_size, R.attr.vciv_et_underline_default_color, R.attr.vciv_et_underline_focus_color, R.attr.vciv_et_underline_height, R.attr.vciv_et_underline_show, R.attr.vciv_et_width};

        private styleable() {
        }
    }
}
