package com.daltavia.future.play;

public final class R {
    private R() {}

    public static final class anim {
        public static final int fos_future_set_loading = 2130771998;

        private anim() {}
    }

    public static final class drawable {
        public static final int fos_future_play_ic_back_icon = 2131231301;
        public static final int fos_future_play_ic_bg_evaluation = 2131231302;
        public static final int fos_future_play_ic_bt_submit_bg = 2131231303;
        public static final int fos_future_play_ic_bt_uninstall = 2131231304;
        public static final int fos_future_play_ic_bt_update_or_open = 2131231305;
        public static final int fos_future_play_ic_details_closed_icon = 2131231306;
        public static final int fos_future_play_ic_details_expansion_icon = 2131231307;
        public static final int fos_future_play_ic_down_icon = 2131231308;
        public static final int fos_future_play_ic_edit_bg = 2131231309;
        public static final int fos_future_play_ic_historical_record = 2131231310;
        public static final int fos_future_play_ic_indicator_bg = 2131231311;
        public static final int fos_future_play_ic_launcher_background = 2131231312;
        public static final int fos_future_play_ic_open_evaluation_bg = 2131231313;
        public static final int fos_future_play_ic_progress_color_green = 2131231314;
        public static final int fos_future_play_ic_recommend_record = 2131231315;
        public static final int fos_future_play_ic_score_icon = 2131231316;
        public static final int fos_future_play_ic_search_bg = 2131231317;
        public static final int fos_future_play_ic_search_icon = 2131231318;
        public static final int fos_future_play_ic_search_item = 2131231319;
        public static final int fos_future_play_ic_stars_icon = 2131231320;
        public static final int fos_future_play_shape_my_download_btn = 2131231323;

        private drawable() {}
    }

    public static final class id {
        public static final int MyDownloadFragment = 2131361801;
        public static final int RecommendFragment = 2131361803;
        public static final int UserAppFragment = 2131361811;
        public static final int ban_app = 2131361953;
        public static final int banner = 2131361954;
        public static final int btn_activity_detail_feature = 2131361987;
        public static final int btn_play_evaluation_back = 2131362008;
        public static final int cl_record = 2131362065;
        public static final int cl_toolbar = 2131362068;
        public static final int cons_no_net = 2131362137;
        public static final int et_app_evaluation = 2131362262;
        public static final int et_search_msg = 2131362275;
        public static final int fl_progress = 2131362354;
        public static final int fl_record = 2131362355;
        public static final int fos_metaverse_iv_network_error = 2131362387;
        public static final int fos_metaverse_iv_network_error_loading = 2131362388;
        public static final int fos_metaverse_play_activity_detail_iv_switch = 2131362409;
        public static final int fos_metaverse_play_activity_detail_tv_info_title = 2131362410;
        public static final int fos_metaverse_play_activity_detail_v_bottom = 2131362411;
        public static final int fos_metaverse_play_activity_detail_v_more_click = 2131362412;
        public static final int fos_metaverse_play_home_content = 2131362414;
        public static final int fos_metaverse_playRecommendappfragment = 2131362408;
        public static final int fos_metaverse_play_app_nav = 2131362413;
        public static final int fos_metaverse_play_nav = 2131362415;
        public static final int fos_metaverse_play_nav_home = 2131362416;
        public static final int fos_rv_app = 2131362440;
        public static final int fos_tv_age_title = 2131362441;
        public static final int fos_tv_down_title = 2131362442;
        public static final int fos_tv_score_title = 2131362443;
        public static final int fos_tv_size_title = 2131362444;
        public static final int gl_h_12 = 2131362507;
        public static final int gl_v_05 = 2131362544;
        public static final int gl_v_095 = 2131362551;
        public static final int gl_v_22 = 2131362555;
        public static final int gl_v_26 = 2131362557;
        public static final int gl_v_44 = 2131362558;
        public static final int gl_v_5 = 2131362559;
        public static final int gl_v_91 = 2131362566;
        public static final int gl_v_95 = 2131362569;
        public static final int item_btn_my_download_install = 2131362653;
        public static final int item_btn_recommend = 2131362654;
        public static final int item_fl_my_download_progress = 2131362657;
        public static final int item_iv_my_download_app_icon = 2131362659;
        public static final int item_pb_my_download_progress = 2131362661;
        public static final int item_tv_my_download_app_desc = 2131362667;
        public static final int item_tv_my_download_app_name = 2131362668;
        public static final int item_tv_my_download_down_progress = 2131362669;
        public static final int item_tv_recommend_down_size = 2131362670;
        public static final int iv_app = 2131362688;
        public static final int iv_app_icon = 2131362689;
        public static final int iv_back = 2131362698;
        public static final int iv_down_icon = 2131362727;
        public static final int iv_record_delete = 2131362777;
        public static final int iv_score_icon = 2131362784;
        public static final int iv_search = 2131362785;
        public static final int iv_user_app_icon = 2131362801;
        public static final int iv_user_icon = 2131362804;
        public static final int ll_rv = 2131362847;
        public static final int logo_b = 2131362858;
        public static final int nav_play_sub_page = 2131362995;
        public static final int nav_play_tab = 2131362996;
        public static final int nest_scroll_view = 2131363015;
        public static final int pb_down_progress = 2131363065;
        public static final int playHomeFragment = 2131363073;
        public static final int rb_score = 2131363110;
        public static final int rb_user_evaluation = 2131363111;
        public static final int rv_app = 2131363155;
        public static final int rv_evaluation = 2131363162;
        public static final int rv_history_record = 2131363164;
        public static final int rv_my_download = 2131363171;
        public static final int rv_pic = 2131363172;
        public static final int rv_search_all = 2131363176;
        public static final int rv_trending_search = 2131363182;
        public static final int tab_home = 2131363341;
        public static final int tab_label = 2131363342;
        public static final int tv_1 = 2131363443;
        public static final int tv_age = 2131363454;
        public static final int tv_app_msg = 2131363459;
        public static final int tv_app_name = 2131363460;
        public static final int tv_details = 2131363512;
        public static final int tv_details_more = 2131363513;
        public static final int tv_details_title = 2131363514;
        public static final int tv_down = 2131363520;
        public static final int tv_down_progress = 2131363521;
        public static final int tv_hot_search = 2131363545;
        public static final int tv_introduction = 2131363553;
        public static final int tv_open_evaluation = 2131363596;
        public static final int tv_preview = 2131363613;
        public static final int tv_score = 2131363638;
        public static final int tv_search = 2131363639;
        public static final int tv_size = 2131363654;
        public static final int tv_submit = 2131363663;
        public static final int tv_trending = 2131363689;
        public static final int tv_user_app_btn = 2131363699;
        public static final int tv_user_app_name = 2131363700;
        public static final int tv_user_app_type = 2131363701;
        public static final int tv_user_app_uninstall = 2131363702;
        public static final int tv_user_msg = 2131363706;
        public static final int tv_user_name = 2131363707;
        public static final int view_1 = 2131363820;
        public static final int viewpage = 2131363838;

        private id() {}
    }

    public static final class layout {
        public static final int fos_future_item_details_comment_layout = 2131558555;
        public static final int fos_future_item_trending_search_layout = 2131558557;
        public static final int fos_future_play_activity_details = 2131558639;
        public static final int fos_future_play_activity_evaluation = 2131558640;
        public static final int fos_future_play_activity_play_home = 2131558641;
        public static final int fos_future_play_activity_search = 2131558642;
        public static final int fos_future_play_fragment_home = 2131558643;
        public static final int fos_future_play_fragment_my_download = 2131558644;
        public static final int fos_future_play_fragment_recommend = 2131558645;
        public static final int fos_future_play_fragment_recommend_app = 2131558646;
        public static final int fos_future_play_fragment_user_app = 2131558647;
        public static final int fos_future_play_item_my_download = 2131558648;
        public static final int fos_future_play_item_pic = 2131558649;
        public static final int fos_future_play_item_recommend_app_layout = 2131558650;
        public static final int fos_future_play_item_user_app = 2131558651;
        public static final int fos_future_play_pop_image = 2131558652;

        private layout() {}
    }

    public static final class navigation {
        public static final int fos_future_play_app_nav = 2131820561;
        public static final int fos_future_play_nav = 2131820562;
        public static final int fos_future_play_nav_home = 2131820563;

        private navigation() {}
    }

    public static final class style {
        public static final int FiveStarsStyle = 2132083068;
        public static final int TabLayoutItemTextStyle = 2132083203;
        public static final int TabLayoutTextSize = 2132083204;

        private style() {}
    }
}
