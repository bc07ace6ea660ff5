package com.daltavia.future.me;

public final class R {
  private R() {}

  public static final class color {
    public static final int fos_future_selector_btn_follow = 0x7f0602de;

    private color() {}
  }

  public static final class drawable {
    public static final int fos_future_ar_icon = 0x7f080188;

    public static final int fos_future_back_white = 0x7f08018a;

    public static final int fos_future_bg10_161616 = 0x7f08018b;

    public static final int fos_future_bg10_f4f4f4 = 0x7f08018c;

    public static final int fos_future_bg13_grey = 0x7f08018d;

    public static final int fos_future_bg20_white = 0x7f08018e;

    public static final int fos_future_bg5_grey = 0x7f08018f;

    public static final int fos_future_coin_icon = 0x7f080193;

    public static final int fos_future_common_circle_bg10_white = 0x7f080199;

    public static final int fos_future_empty_bg = 0x7f08019e;

    public static final int fos_future_glass_icon = 0x7f0801a1;

    public static final int fos_future_ic_ar_btn_enter_icon = 0x7f0801a8;

    public static final int fos_future_ic_ar_btn_enter_icon_light = 0x7f0801a9;

    public static final int fos_future_ic_ar_enter_arrow = 0x7f0801aa;

    public static final int fos_future_ic_ar_enter_arrow_light = 0x7f0801ab;

    public static final int fos_future_ic_ar_my_btn_icon = 0x7f0801ac;

    public static final int fos_future_ic_ar_space_icon_off = 0x7f0801ad;

    public static final int fos_future_ic_ar_space_icon_on = 0x7f0801ae;

    public static final int fos_future_ic_ar_suggest_btn_icon = 0x7f0801af;

    public static final int fos_future_iv_back = 0x7f0801b6;

    public static final int fos_future_iv_back_black = 0x7f0801b7;

    public static final int fos_future_iv_head_icon = 0x7f0801b8;

    public static final int fos_future_language_select_icon = 0x7f0801b9;

    public static final int fos_future_me_about = 0x7f080219;

    public static final int fos_future_me_auto = 0x7f08021a;

    public static final int fos_future_me_bg = 0x7f08021b;

    public static final int fos_future_me_button_off = 0x7f08021c;

    public static final int fos_future_me_button_on = 0x7f08021d;

    public static final int fos_future_me_card_icon = 0x7f08021e;

    public static final int fos_future_me_icon = 0x7f08021f;

    public static final int fos_future_me_lauguage = 0x7f080220;

    public static final int fos_future_me_notification = 0x7f080221;

    public static final int fos_future_me_pay = 0x7f080225;

    public static final int fos_future_me_person_icon = 0x7f080226;

    public static final int fos_future_me_private = 0x7f080227;

    public static final int fos_future_me_pwd = 0x7f080228;

    public static final int fos_future_me_selector_check = 0x7f080229;

    public static final int fos_future_me_update = 0x7f08022a;

    public static final int fos_future_order_icon = 0x7f080239;

    public static final int fos_future_pc_icon = 0x7f08023c;

    public static final int fos_future_person_capture = 0x7f08023d;

    public static final int fos_future_person_icon = 0x7f08023e;

    public static final int fos_future_person_pay_select = 0x7f08023f;

    public static final int fos_future_person_scan_ic = 0x7f080240;

    public static final int fos_future_person_select_off_icon = 0x7f080241;

    public static final int fos_future_person_vip_default = 0x7f080242;

    public static final int fos_future_personal_ic_finish_button_bg = 0x7f080243;

    public static final int fos_future_personal_ic_vip_scan_bt = 0x7f080244;

    public static final int fos_future_right_black_icon = 0x7f080269;

    public static final int fos_future_right_icon = 0x7f08026a;

    public static final int fos_future_search_icon = 0x7f08026b;

    public static final int fos_future_selector_btn_follow = 0x7f08026d;

    public static final int fos_future_setting_icon = 0x7f08027a;

    public static final int fos_future_shape_ar_button = 0x7f08027b;

    public static final int fos_future_shape_ar_enter = 0x7f08027c;

    public static final int fos_future_shape_ar_enter_light = 0x7f08027d;

    public static final int fos_future_stroke_bg13 = 0x7f08029d;

    public static final int fos_future_vip_ic_head_default = 0x7f0802bb;

    public static final int fos_future_vip_icon = 0x7f0802bc;

    public static final int fos_future_zan_icon = 0x7f0802bf;

    public static final int fos_res_me_edit_icon = 0x7f080371;

    public static final int img = 0x7f0803fe;

    private drawable() {}
  }

  public static final class id {
    public static final int FutureMeFragment = 0x7f0a0005;

    public static final int btn_ar_enter = 0x7f0a00c4;

    public static final int btn_ar_my_app = 0x7f0a00c5;

    public static final int btn_ar_suggest_app = 0x7f0a00c6;

    public static final int btn_next = 0x7f0a00d6;

    public static final int btn_pc_enter = 0x7f0a00d7;

    public static final int check_account = 0x7f0a00f8;

    public static final int check_auto = 0x7f0a00f9;

    public static final int check_auto_play = 0x7f0a00fa;

    public static final int check_notice = 0x7f0a00fc;

    public static final int check_shield = 0x7f0a00fe;

    public static final int check_update = 0x7f0a0100;

    public static final int check_wx = 0x7f0a0101;

    public static final int check_zfb = 0x7f0a0102;

    public static final int con = 0x7f0a013a;

    public static final int cons = 0x7f0a0141;

    public static final int cons_bg = 0x7f0a0146;

    public static final int cons_birth = 0x7f0a0147;

    public static final int cons_brief_introduction = 0x7f0a0149;

    public static final int cons_detail = 0x7f0a0150;

    public static final int cons_glass = 0x7f0a0152;

    public static final int cons_head = 0x7f0a0153;

    public static final int cons_integral_mall = 0x7f0a0155;

    public static final int cons_mall = 0x7f0a0156;

    public static final int cons_open = 0x7f0a015b;

    public static final int cons_order = 0x7f0a015c;

    public static final int cons_pay = 0x7f0a015e;

    public static final int cons_person = 0x7f0a015f;

    public static final int cons_scan = 0x7f0a0163;

    public static final int cons_search = 0x7f0a0164;

    public static final int cons_setting = 0x7f0a0167;

    public static final int cons_sex = 0x7f0a0168;

    public static final int cons_vip = 0x7f0a0170;

    public static final int cons_wait = 0x7f0a0172;

    public static final int controls_wrapper = 0x7f0a017c;

    public static final int et_remark = 0x7f0a01e1;

    public static final int et_search = 0x7f0a01e2;

    public static final int fos_box = 0x7f0a0240;

    public static final int fos_future_network_error_fragment = 0x7f0a0242;

    public static final int fos_metaverse_ar_icon = 0x7f0a0251;

    public static final int futureFollowFragment = 0x7f0a02a8;

    public static final int futureMeEditFragment = 0x7f0a02b0;

    public static final int futureMeNikeNameFragment = 0x7f0a02b1;

    public static final int futureMeUpdateBriefIntroductionFragment = 0x7f0a02b2;

    public static final int gl_h_03 = 0x7f0a02c7;

    public static final int gl_h_08 = 0x7f0a02c9;

    public static final int gl_h_10 = 0x7f0a02ca;

    public static final int gl_h_234 = 0x7f0a02d1;

    public static final int gl_h_32 = 0x7f0a02d4;

    public static final int gl_h_33 = 0x7f0a02d5;

    public static final int gl_h_48 = 0x7f0a02d7;

    public static final int gl_h_85 = 0x7f0a02e4;

    public static final int gl_l_10 = 0x7f0a02ee;

    public static final int gl_v_007 = 0x7f0a02ef;

    public static final int gl_v_05 = 0x7f0a02f0;

    public static final int gl_v_093 = 0x7f0a02f6;

    public static final int gl_v_10 = 0x7f0a02f8;

    public static final int gl_v_5 = 0x7f0a02ff;

    public static final int gl_v_625 = 0x7f0a0301;

    public static final int gl_v_9 = 0x7f0a0303;

    public static final int gl_v_90 = 0x7f0a0304;

    public static final int gl_v_904 = 0x7f0a0305;

    public static final int gl_v_95 = 0x7f0a0309;

    public static final int group_coin = 0x7f0a0313;

    public static final int group_fans = 0x7f0a0315;

    public static final int group_follow = 0x7f0a0316;

    public static final int group_friend = 0x7f0a0317;

    public static final int group_language = 0x7f0a0318;

    public static final int group_pwd = 0x7f0a031b;

    public static final int group_zan = 0x7f0a031d;

    public static final int image_view_logo = 0x7f0a0345;

    public static final int item_suggest_list_content = 0x7f0a0367;

    public static final int iv = 0x7f0a036f;

    public static final int iv_about = 0x7f0a0379;

    public static final int iv_account = 0x7f0a037a;

    public static final int iv_account_cancel = 0x7f0a037b;

    public static final int iv_ar_arrow = 0x7f0a0382;

    public static final int iv_ar_enter_icon = 0x7f0a0383;

    public static final int iv_ar_my_icon = 0x7f0a0384;

    public static final int iv_ar_suggest_icon = 0x7f0a0385;

    public static final int iv_auto = 0x7f0a0388;

    public static final int iv_auto_play = 0x7f0a0389;

    public static final int iv_back = 0x7f0a038a;

    public static final int iv_brief = 0x7f0a038c;

    public static final int iv_capture = 0x7f0a0395;

    public static final int iv_close = 0x7f0a0399;

    public static final int iv_coin = 0x7f0a039a;

    public static final int iv_coin_right = 0x7f0a039b;

    public static final int iv_conceal = 0x7f0a03a2;

    public static final int iv_edit = 0x7f0a03ac;

    public static final int iv_glass = 0x7f0a03b0;

    public static final int iv_head = 0x7f0a03b2;

    public static final int iv_language = 0x7f0a03b8;

    public static final int iv_language_right = 0x7f0a03b9;

    public static final int iv_login_pwd = 0x7f0a03bf;

    public static final int iv_more = 0x7f0a03c6;

    public static final int iv_notice = 0x7f0a03ca;

    public static final int iv_order = 0x7f0a03cc;

    public static final int iv_pause = 0x7f0a03ce;

    public static final int iv_pc_arrow = 0x7f0a03cf;

    public static final int iv_pc_enter_icon = 0x7f0a03d0;

    public static final int iv_person = 0x7f0a03d1;

    public static final int iv_pwd = 0x7f0a03d7;

    public static final int iv_pwd_arrow = 0x7f0a03d8;

    public static final int iv_rule = 0x7f0a03de;

    public static final int iv_scan = 0x7f0a03df;

    public static final int iv_search = 0x7f0a03e1;

    public static final int iv_select = 0x7f0a03e2;

    public static final int iv_setting = 0x7f0a03e5;

    public static final int iv_shield = 0x7f0a03e7;

    public static final int iv_super_vip = 0x7f0a03ec;

    public static final int iv_update = 0x7f0a03ef;

    public static final int iv_user_head = 0x7f0a03f3;

    public static final int iv_vip = 0x7f0a03f9;

    public static final int iv_vip_1 = 0x7f0a03fa;

    public static final int iv_vip_2 = 0x7f0a03fb;

    public static final int iv_wx = 0x7f0a03fe;

    public static final int iv_zan = 0x7f0a0400;

    public static final int iv_zfb = 0x7f0a0401;

    public static final int languageFragment = 0x7f0a0406;

    public static final int nav_futureCoinFragment = 0x7f0a048f;

    public static final int nav_futureFollowFragment = 0x7f0a0490;

    public static final int nav_futureMeEditFragment = 0x7f0a0494;

    public static final int nav_futureMeNikeNameFragment = 0x7f0a0495;

    public static final int nav_futureMeUpdateBriefIntroductionFragment = 0x7f0a0496;

    public static final int nav_home_fragment = 0x7f0a04a0;

    public static final int nav_languageFragment = 0x7f0a04a3;

    public static final int nav_me = 0x7f0a04a9;

    public static final int nav_noSuperVipFragment = 0x7f0a04ab;

    public static final int nav_person_info = 0x7f0a04b0;

    public static final int nav_person_setting = 0x7f0a04b1;

    public static final int nav_person_vip = 0x7f0a04b2;

    public static final int nav_superVipFragment = 0x7f0a04bb;

    public static final int net_error = 0x7f0a04c8;

    public static final int noSuperVipFragment = 0x7f0a04d0;

    public static final int progress_circular = 0x7f0a0515;

    public static final int rv = 0x7f0a054f;

    public static final int rv_data = 0x7f0a0557;

    public static final int settingFragment = 0x7f0a05b4;

    public static final int space_click_about = 0x7f0a05d9;

    public static final int space_click_account_cancel = 0x7f0a05da;

    public static final int space_click_auto = 0x7f0a05db;

    public static final int space_click_auto_play = 0x7f0a05dc;

    public static final int space_click_coin = 0x7f0a05dd;

    public static final int space_click_conceal = 0x7f0a05de;

    public static final int space_click_language = 0x7f0a05df;

    public static final int space_click_login_pwd = 0x7f0a05e0;

    public static final int space_click_notice = 0x7f0a05e1;

    public static final int space_click_person = 0x7f0a05e2;

    public static final int space_click_pwd = 0x7f0a05e3;

    public static final int space_click_update = 0x7f0a05e4;

    public static final int superVipFragment = 0x7f0a0607;

    public static final int tab_layout = 0x7f0a060f;

    public static final int tablayout = 0x7f0a0610;

    public static final int title = 0x7f0a0641;

    public static final int tv_account = 0x7f0a0679;

    public static final int tv_address = 0x7f0a067b;

    public static final int tv_ar_enter_connect_state = 0x7f0a0685;

    public static final int tv_ar_enter_text = 0x7f0a0686;

    public static final int tv_ar_my_text = 0x7f0a0687;

    public static final int tv_ar_suggest_text = 0x7f0a0688;

    public static final int tv_back = 0x7f0a068d;

    public static final int tv_birth = 0x7f0a0690;

    public static final int tv_brief_introduction = 0x7f0a0692;

    public static final int tv_brief_title = 0x7f0a0693;

    public static final int tv_cancel = 0x7f0a069a;

    public static final int tv_coin = 0x7f0a06a0;

    public static final int tv_concern = 0x7f0a06a8;

    public static final int tv_concern_count = 0x7f0a06a9;

    public static final int tv_content = 0x7f0a06ab;

    public static final int tv_context = 0x7f0a06ac;

    public static final int tv_count = 0x7f0a06ad;

    public static final int tv_create_time = 0x7f0a06b2;

    public static final int tv_date = 0x7f0a06b3;

    public static final int tv_draft = 0x7f0a06c3;

    public static final int tv_edit = 0x7f0a06c6;

    public static final int tv_fail = 0x7f0a06cb;

    public static final int tv_fans = 0x7f0a06cc;

    public static final int tv_fans_count = 0x7f0a06cd;

    public static final int tv_finish = 0x7f0a06ce;

    public static final int tv_follow = 0x7f0a06cf;

    public static final int tv_follow_cancel = 0x7f0a06d0;

    public static final int tv_follow_count = 0x7f0a06d1;

    public static final int tv_follow_state = 0x7f0a06d2;

    public static final int tv_friend = 0x7f0a06d3;

    public static final int tv_friend_count = 0x7f0a06d4;

    public static final int tv_glass_version = 0x7f0a06d6;

    public static final int tv_id = 0x7f0a06da;

    public static final int tv_integral_mall = 0x7f0a06e0;

    public static final int tv_language = 0x7f0a06e5;

    public static final int tv_mall = 0x7f0a06f4;

    public static final int tv_money = 0x7f0a06fb;

    public static final int tv_name = 0x7f0a0702;

    public static final int tv_nicheng = 0x7f0a0705;

    public static final int tv_num = 0x7f0a0707;

    public static final int tv_oss = 0x7f0a070e;

    public static final int tv_out = 0x7f0a0713;

    public static final int tv_pc_enter_connect_state = 0x7f0a0715;

    public static final int tv_pc_enter_text = 0x7f0a0716;

    public static final int tv_person_info = 0x7f0a0718;

    public static final int tv_pwd = 0x7f0a0722;

    public static final int tv_pwd_title = 0x7f0a0723;

    public static final int tv_rule = 0x7f0a0731;

    public static final int tv_save = 0x7f0a0733;

    public static final int tv_scan = 0x7f0a0735;

    public static final int tv_sex = 0x7f0a073e;

    public static final int tv_sex_and_location = 0x7f0a073f;

    public static final int tv_sex_value = 0x7f0a0740;

    public static final int tv_super_vip = 0x7f0a0753;

    public static final int tv_sure = 0x7f0a0754;

    public static final int tv_text = 0x7f0a0757;

    public static final int tv_time = 0x7f0a075a;

    public static final int tv_title = 0x7f0a075f;

    public static final int tv_title_money = 0x7f0a0761;

    public static final int tv_version = 0x7f0a077e;

    public static final int tv_vip = 0x7f0a0784;

    public static final int tv_vip_title = 0x7f0a0785;

    public static final int tv_wait_status = 0x7f0a0789;

    public static final int tv_wait_title = 0x7f0a078a;

    public static final int tv_wx = 0x7f0a0790;

    public static final int tv_zan = 0x7f0a0793;

    public static final int tv_zan_count = 0x7f0a0794;

    public static final int tv_zfb = 0x7f0a0796;

    public static final int ucrop = 0x7f0a07bc;

    public static final int ucrop_photobox = 0x7f0a07be;

    public static final int uploadProgressBar = 0x7f0a07c6;

    public static final int user_info_background = 0x7f0a07c8;

    public static final int v_setting_background = 0x7f0a07db;

    public static final int view = 0x7f0a07ea;

    public static final int view_1 = 0x7f0a07ec;

    public static final int view_loading = 0x7f0a07f3;

    public static final int viewpager = 0x7f0a07ff;

    public static final int vipScanFragment = 0x7f0a0800;

    public static final int webveiw = 0x7f0a0805;

    private id() {}
  }

  public static final class layout {
    public static final int fos_futrue_language_fragment = 0x7f0d0059;

    public static final int fos_future_activity_clip_photo = 0x7f0d0062;

    public static final int fos_future_activity_no_super_vip = 0x7f0d0063;

    public static final int fos_future_activity_not_net_error = 0x7f0d0064;

    public static final int fos_future_activity_person_edit = 0x7f0d0065;

    public static final int fos_future_activity_setting = 0x7f0d0066;

    public static final int fos_future_activity_super_vip = 0x7f0d0067;

    public static final int fos_future_activity_vip = 0x7f0d0069;

    public static final int fos_future_activity_vip_scan = 0x7f0d006a;

    public static final int fos_future_activity_webview = 0x7f0d006b;

    public static final int fos_future_coin_item = 0x7f0d006c;

    public static final int fos_future_edit_user_head = 0x7f0d006f;

    public static final int fos_future_fragment_account_pop = 0x7f0d0072;

    public static final int fos_future_fragment_ar_zone = 0x7f0d0073;

    public static final int fos_future_fragment_coin = 0x7f0d0074;

    public static final int fos_future_fragment_common_pop = 0x7f0d007a;

    public static final int fos_future_fragment_follow = 0x7f0d007d;

    public static final int fos_future_fragment_follow_list = 0x7f0d007e;

    public static final int fos_future_fragment_follow_pop = 0x7f0d007f;

    public static final int fos_future_fragment_me = 0x7f0d0085;

    public static final int fos_future_fragment_me_video = 0x7f0d0086;

    public static final int fos_future_fragment_shield_video = 0x7f0d008d;

    public static final int fos_future_fragment_vip_pop = 0x7f0d0092;

    public static final int fos_future_item_vip_list = 0x7f0d009e;

    public static final int fos_future_language_item = 0x7f0d009f;

    public static final int fos_future_me_account_cancel_pop = 0x7f0d00e0;

    public static final int fos_future_me_follow_item = 0x7f0d00e1;

    public static final int fos_future_me_more = 0x7f0d00e2;

    public static final int fos_future_me_setting = 0x7f0d00e3;

    public static final int fos_future_me_video_item = 0x7f0d00e4;

    public static final int fos_future_me_zan_pop = 0x7f0d00e5;

    public static final int fos_future_other_activity = 0x7f0d00ed;

    public static final int fos_future_pop_item = 0x7f0d0108;

    public static final int fos_future_shield_pop = 0x7f0d0110;

    public static final int fos_future_update_brief_fragment = 0x7f0d0116;

    public static final int fos_future_update_nikename_fragment = 0x7f0d0117;

    public static final int fos_future_user_activity = 0x7f0d0118;

    private layout() {}
  }

  public static final class navigation {
    public static final int fos_future_nav_me = 0x7f11000b;

    public static final int fos_future_nav_person_edit = 0x7f11000d;

    public static final int fos_future_nav_setting = 0x7f11000e;

    public static final int fos_future_nav_vip = 0x7f110010;

    private navigation() {}
  }
}
