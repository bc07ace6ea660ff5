package com.daltavia.future.home;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fos_metaverse_set_loading = 2130771999;

        private anim() {
        }
    }

    public static final class color {
        public static final int fos_future_selector_btn_follow = 2131100382;

        private color() {
        }
    }

    public static final class drawable {
        public static final int default_user = 2131230989;
        public static final int fos_future_add_attention = 2131231110;
        public static final int fos_future_comment_group = 2131231126;
        public static final int fos_future_download_more = 2131231132;
        public static final int fos_future_home_delete = 2131231138;
        public static final int fos_future_home_download = 2131231139;
        public static final int fos_future_home_history_delete = 2131231140;
        public static final int fos_future_home_share = 2131231142;
        public static final int fos_future_ic_ar_btn_enter_icon = 2131231144;
        public static final int fos_future_ic_ar_btn_enter_icon_light = 2131231145;
        public static final int fos_future_ic_ar_enter_arrow = 2131231146;
        public static final int fos_future_ic_ar_enter_arrow_light = 2131231147;
        public static final int fos_future_ic_ar_my_btn_icon = 2131231148;
        public static final int fos_future_ic_ar_space_icon_off = 2131231149;
        public static final int fos_future_ic_ar_space_icon_on = 2131231150;
        public static final int fos_future_ic_ar_suggest_btn_icon = 2131231151;
        public static final int fos_future_ic_future_zone_icon_off = 2131231153;
        public static final int fos_future_ic_future_zone_icon_on = 2131231154;
        public static final int fos_future_icon = 2131231157;
        public static final int fos_future_local_empty_white = 2131231163;
        public static final int fos_future_local_off = 2131231164;
        public static final int fos_future_local_on = 2131231165;
        public static final int fos_future_local_white = 2131231166;
        public static final int fos_future_mall_off = 2131231237;
        public static final int fos_future_mall_on = 2131231238;
        public static final int fos_future_mall_white = 2131231253;
        public static final int fos_future_me_off = 2131231266;
        public static final int fos_future_me_on = 2131231267;
        public static final int fos_future_me_white = 2131231275;
        public static final int fos_future_media_seek_bar_style = 2131231276;
        public static final int fos_future_media_shape_circle = 2131231277;
        public static final int fos_future_message_off = 2131231281;
        public static final int fos_future_message_on = 2131231282;
        public static final int fos_future_message_white = 2131231284;
        public static final int fos_future_off = 2131231287;
        public static final int fos_future_on = 2131231288;
        public static final int fos_future_selector_local_icon = 2131231343;
        public static final int fos_future_selector_local_icon_white = 2131231344;
        public static final int fos_future_selector_message_icon = 2131231345;
        public static final int fos_future_selector_message_icon_white = 2131231346;
        public static final int fos_future_selector_short_video_glass_bg = 2131231347;
        public static final int fos_future_selector_short_video_share_btn = 2131231348;
        public static final int fos_future_selector_store_icon = 2131231349;
        public static final int fos_future_selector_user_icon = 2131231350;
        public static final int fos_future_selector_user_icon_white = 2131231351;
        public static final int fos_future_selector_video_collect = 2131231352;
        public static final int fos_future_selector_video_like = 2131231353;
        public static final int fos_future_shape_ar_button = 2131231355;
        public static final int fos_future_shape_ar_enter = 2131231356;
        public static final int fos_future_shape_ar_enter_light = 2131231357;
        public static final int fos_future_shape_dialog_background = 2131231358;
        public static final int fos_future_upload = 2131231396;
        public static final int img = 2131231742;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnNotLogin = 2131361981;
        public static final int cl_record = 2131362065;
        public static final int cl_view = 2131362071;
        public static final int commentSheet = 2131362101;
        public static final int con_select = 2131362107;
        public static final int cons = 2131362113;
        public static final int cons_detail = 2131362128;
        public static final int cons_glass = 2131362130;
        public static final int cons_search = 2131362148;
        public static final int cons_time = 2131362157;
        public static final int cons_video = 2131362159;
        public static final int empty_video_view = 2131362253;
        public static final int empty_view = 2131362254;
        public static final int et_input = 2131362266;
        public static final int et_search = 2131362274;
        public static final int fos_future_network_error_fragment = 2131362370;
        public static final int fos_player_controller_view = 2131362439;
        public static final int fragment_container = 2131362448;
        public static final int framelayout = 2131362468;
        public static final int futureLocalVideo = 2131362474;
        public static final int futureReportFragment = 2131362488;
        public static final int futureShareFragment = 2131362490;
        public static final int futureZoneFragment = 2131362491;
        public static final int gl_h_03 = 2131362503;
        public static final int gl_h_08 = 2131362505;
        public static final int gl_h_4 = 2131362518;
        public static final int gl_h_9 = 2131362535;
        public static final int gl_h_98 = 2131362538;
        public static final int gl_v_05 = 2131362544;
        public static final int gl_v_5 = 2131362559;
        public static final int gl_v_95 = 2131362569;
        public static final int groupController = 2131362578;
        public static final int group_login = 2131362585;
        public static final int group_space_feature_personal = 2131362588;
        public static final int item_select_type = 2131362662;
        public static final int iv = 2131362671;
        public static final int ivNotLogin = 2131362675;
        public static final int iv_add = 2131362684;
        public static final int iv_add_lottie = 2131362685;
        public static final int iv_back = 2131362698;
        public static final int iv_banner = 2131362699;
        public static final int iv_clear_input = 2131362712;
        public static final int iv_close = 2131362713;
        public static final int iv_collect_lottie = 2131362716;
        public static final int iv_collection = 2131362717;
        public static final int iv_delete = 2131362726;
        public static final int iv_download = 2131362728;
        public static final int iv_expand = 2131362733;
        public static final int iv_glass = 2131362736;
        public static final int iv_head = 2131362738;
        public static final int iv_lottie = 2131362752;
        public static final int iv_love = 2131362753;
        public static final int iv_love_lottie = 2131362754;
        public static final int iv_message = 2131362757;
        public static final int iv_pause = 2131362766;
        public static final int iv_record_delete = 2131362777;
        public static final int iv_report = 2131362780;
        public static final int iv_search = 2131362785;
        public static final int iv_select = 2131362786;
        public static final int iv_share = 2131362790;
        public static final int iv_video_type = 2131362808;
        public static final int iv_zan = 2131362816;
        public static final int loadingLineView = 2131362851;
        public static final int look_count = 2131362859;
        public static final int mediaPageFragment = 2131362896;
        public static final int media_player_back = 2131362900;
        public static final int media_player_view = 2131362901;
        public static final int nav_future = 2131362958;
        public static final int nav_futureShareFragment = 2131362973;
        public static final int nav_searchVideoFragment = 2131363002;
        public static final int nav_video = 2131363006;
        public static final int pb_down_progress = 2131363065;
        public static final int playView = 2131363074;
        public static final int play_or_pause = 2131363076;
        public static final int play_time = 2131363077;
        public static final int player_view = 2131363080;
        public static final int publish_user_name = 2131363096;
        public static final int publish_user_photo = 2131363097;
        public static final int recommendVideoFragment = 2131363114;
        public static final int rv = 2131363151;
        public static final int rvAt = 2131363152;
        public static final int rv_history_record = 2131363164;
        public static final int rv_search_all = 2131363176;
        public static final int rv_second = 2131363177;
        public static final int searchVideoFragment = 2131363209;
        public static final int seekbar = 2131363239;
        public static final int shortControllerView = 2131363256;
        public static final int shortView = 2131363257;
        public static final int space_bottom_feature_personal = 2131363287;
        public static final int sr_home = 2131363313;
        public static final int tablayout = 2131363344;
        public static final int total_time = 2131363404;
        public static final int tvNotLoginText = 2131363439;
        public static final int tvNotLoginTitle = 2131363440;
        public static final int tv_at = 2131363465;
        public static final int tv_cancel = 2131363482;
        public static final int tv_collection_count = 2131363490;
        public static final int tv_comment_count = 2131363494;
        public static final int tv_content = 2131363499;
        public static final int tv_context = 2131363500;
        public static final int tv_delete = 2131363509;
        public static final int tv_divider_line = 2131363519;
        public static final int tv_down = 2131363520;
        public static final int tv_duration = 2131363525;
        public static final int tv_expand = 2131363529;
        public static final int tv_finish = 2131363534;
        public static final int tv_follow = 2131363535;
        public static final int tv_follow_state = 2131363538;
        public static final int tv_isauthor = 2131363554;
        public static final int tv_love_count = 2131363569;
        public static final int tv_more = 2131363582;
        public static final int tv_more_friend = 2131363583;
        public static final int tv_name = 2131363586;
        public static final int tv_nicheng = 2131363589;
        public static final int tv_num = 2131363591;
        public static final int tv_process = 2131363615;
        public static final int tv_process_value = 2131363616;
        public static final int tv_report = 2131363629;
        public static final int tv_repy = 2131363630;
        public static final int tv_save = 2131363635;
        public static final int tv_search = 2131363639;
        public static final int tv_search_history = 2131363640;
        public static final int tv_send = 2131363645;
        public static final int tv_share = 2131363649;
        public static final int tv_share_count = 2131363650;
        public static final int tv_size = 2131363654;
        public static final int tv_status = 2131363659;
        public static final int tv_text = 2131363671;
        public static final int tv_time = 2131363674;
        public static final int tv_title = 2131363679;
        public static final int v_input = 2131363794;
        public static final int v_more_friend = 2131363802;
        public static final int videoFrameContent = 2131363807;
        public static final int video_title = 2131363816;
        public static final int view = 2131363818;
        public static final int viewController = 2131363819;
        public static final int viewpager = 2131363839;
        public static final int vp_short = 2131363843;

        private id() {
        }
    }

    public static final class layout {
        public static final int fos_future_follow_item = 2131558513;
        public static final int fos_future_fragment_comment_pop = 2131558520;
        public static final int fos_future_fragment_comment_pop_second = 2131558521;
        public static final int fos_future_fragment_download_pop = 2131558523;
        public static final int fos_future_fragment_follow_video = 2131558528;
        public static final int fos_future_fragment_future_zone = 2131558529;
        public static final int fos_future_fragment_live_video = 2131558530;
        public static final int fos_future_fragment_local_video = 2131558531;
        public static final int fos_future_fragment_mall_video = 2131558532;
        public static final int fos_future_fragment_media_page = 2131558535;
        public static final int fos_future_fragment_recommend_video = 2131558537;
        public static final int fos_future_fragment_report = 2131558538;
        public static final int fos_future_fragment_share = 2131558539;
        public static final int fos_future_fragment_share_pop = 2131558540;
        public static final int fos_future_fragment_short_video = 2131558542;
        public static final int fos_future_fragment_short_video_item = 2131558543;
        public static final int fos_future_fragment_short_video_item2 = 2131558544;
        public static final int fos_future_framget_video_search = 2131558548;
        public static final int fos_future_holder_recommend_video_banner = 2131558549;
        public static final int fos_future_home_comment_item_aite = 2131558551;
        public static final int fos_future_home_comment_item_first = 2131558552;
        public static final int fos_future_home_comment_item_second = 2131558553;
        public static final int fos_future_home_share_item = 2131558554;
        public static final int fos_future_local_item = 2131558562;
        public static final int fos_future_logout_pop = 2131558565;
        public static final int fos_future_media_player = 2131558631;
        public static final int fos_future_page_video = 2131558638;
        public static final int fos_future_recommend_item = 2131558667;
        public static final int fos_future_recommend_item_banner = 2131558668;
        public static final int fos_future_report_activity = 2131558669;
        public static final int fos_future_report_reason_list = 2131558670;
        public static final int fos_future_share_activity = 2131558671;
        public static final int fos_future_title_pop = 2131558677;
        public static final int fos_future_video_play_activity = 2131558682;
        public static final int fos_future_video_search_history_item = 2131558683;
        public static final int fos_future_view_short_video = 2131558684;
        public static final int fos_future_view_short_video_player_control = 2131558685;
        public static final int local_player_control_view = 2131558780;
        public static final int short_video_player_control_view = 2131558868;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int fos_future_nav_future_center = 2131820554;
        public static final int fos_future_nav_video = 2131820559;

        private navigation() {
        }
    }
}
