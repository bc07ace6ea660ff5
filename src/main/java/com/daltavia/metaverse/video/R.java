package com.daltavia.metaverse.video;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fos_metaverse_video_set_loading = 0x7f010020;

    private anim() {}
  }

  public static final class array {
    public static final int FosTextSize12_18 = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs = 0x7f030002;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030003;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030004;

    private array() {}
  }

  public static final class attr {
    public static final int fos_res_epvMaxShowNum = 0x7f040266;

    public static final int fos_res_epvRecycleMode = 0x7f040267;

    public static final int fos_res_epvTextColor = 0x7f040268;

    public static final int fos_res_epvTextMaxScale = 0x7f040269;

    public static final int fos_res_epvTextMinAlpha = 0x7f04026a;

    public static final int fos_res_epvTextPadding = 0x7f04026b;

    public static final int fos_res_epvTextSize = 0x7f04026c;

    private attr() {}
  }

  public static final class color {
    public static final int BLACK = 0x7f060007;

    public static final int GRAY = 0x7f060048;

    public static final int ORANGE = 0x7f0600ec;

    public static final int colorRed = 0x7f060254;

    public static final int fos_metaverse_video_color_dialog_beauty = 0x7f060303;

    private color() {}
  }

  public static final class dimen {
    public static final int fos_metaverse_video_mine_padding = 0x7f0700e3;

    public static final int seekbar_height = 0x7f070325;

    public static final int seekbar_width = 0x7f070326;

    private dimen() {}
  }

  public static final class drawable {
    public static final int fos_future_cover_local_icon = 0x7f08019a;

    public static final int fos_future_draft_video_icon = 0x7f08019d;

    public static final int fos_future_ic_camera_beauty = 0x7f0801b0;

    public static final int fos_future_res_music_close = 0x7f080266;

    public static final int fos_future_selector_camera_flash = 0x7f08026e;

    public static final int fos_future_video_aspect_ratio = 0x7f0802a6;

    public static final int fos_future_video_btn_album_white = 0x7f0802a7;

    public static final int fos_future_video_cover_bg = 0x7f0802a8;

    public static final int fos_future_video_cover_bg_22 = 0x7f0802a9;

    public static final int fos_future_video_cover_local_bg_7 = 0x7f0802aa;

    public static final int fos_future_video_cover_select_pic = 0x7f0802ab;

    public static final int fos_future_video_flash_off = 0x7f0802ac;

    public static final int fos_future_video_flash_on = 0x7f0802ad;

    public static final int fos_future_video_ic_advance = 0x7f0802ae;

    public static final int fos_future_video_ic_classification = 0x7f0802af;

    public static final int fos_future_video_ic_delete = 0x7f0802b0;

    public static final int fos_future_video_ic_f3f3f3_bg = 0x7f0802b1;

    public static final int fos_future_video_ic_ff000000_bg = 0x7f0802b2;

    public static final int fos_future_video_ic_ff000000_bg_22 = 0x7f0802b3;

    public static final int fos_future_video_ic_popupwindo_bg = 0x7f0802b4;

    public static final int fos_future_video_ic_visible = 0x7f0802b5;

    public static final int fos_future_video_ic_visible_private = 0x7f0802b6;

    public static final int fos_future_video_start = 0x7f0802b9;

    public static final int fos_future_video_switch = 0x7f0802ba;

    public static final int fos_metaverse_ic_back = 0x7f0802cc;

    public static final int fos_metaverse_select = 0x7f0802cf;

    public static final int fos_metaverse_select_camera_type = 0x7f0802d0;

    public static final int fos_metaverse_selector_camera_flash = 0x7f0802d1;

    public static final int fos_metaverse_shape_gray_radius_6 = 0x7f0802d2;

    public static final int fos_metaverse_video_aspect_ratio = 0x7f0802d3;

    public static final int fos_metaverse_video_back = 0x7f0802d4;

    public static final int fos_metaverse_video_bg = 0x7f0802d5;

    public static final int fos_metaverse_video_blue = 0x7f0802d6;

    public static final int fos_metaverse_video_btn_album_white = 0x7f0802d7;

    public static final int fos_metaverse_video_close_live = 0x7f0802d8;

    public static final int fos_metaverse_video_cover = 0x7f0802d9;

    public static final int fos_metaverse_video_cover_bg = 0x7f0802da;

    public static final int fos_metaverse_video_flash_off = 0x7f0802db;

    public static final int fos_metaverse_video_flash_on = 0x7f0802dc;

    public static final int fos_metaverse_video_grey = 0x7f0802dd;

    public static final int fos_metaverse_video_ic_add = 0x7f0802de;

    public static final int fos_metaverse_video_ic_add_collection_bg = 0x7f0802df;

    public static final int fos_metaverse_video_ic_advance = 0x7f0802e0;

    public static final int fos_metaverse_video_ic_audit_bg = 0x7f0802e1;

    public static final int fos_metaverse_video_ic_back = 0x7f0802e2;

    public static final int fos_metaverse_video_ic_back_bg = 0x7f0802e3;

    public static final int fos_metaverse_video_ic_bt_bg = 0x7f0802e4;

    public static final int fos_metaverse_video_ic_camera = 0x7f0802e5;

    public static final int fos_metaverse_video_ic_camera_beauty = 0x7f0802e6;

    public static final int fos_metaverse_video_ic_camera_close_filter = 0x7f0802e7;

    public static final int fos_metaverse_video_ic_camera_filter = 0x7f0802e8;

    public static final int fos_metaverse_video_ic_camera_rec_red_point = 0x7f0802e9;

    public static final int fos_metaverse_video_ic_camera_smooth = 0x7f0802ea;

    public static final int fos_metaverse_video_ic_camera_white = 0x7f0802eb;

    public static final int fos_metaverse_video_ic_classification = 0x7f0802ec;

    public static final int fos_metaverse_video_ic_collection = 0x7f0802ed;

    public static final int fos_metaverse_video_ic_collection_bg = 0x7f0802ee;

    public static final int fos_metaverse_video_ic_collection_works_bg = 0x7f0802ef;

    public static final int fos_metaverse_video_ic_launcher_background = 0x7f0802f0;

    public static final int fos_metaverse_video_ic_mine = 0x7f0802f1;

    public static final int fos_metaverse_video_ic_mine_select = 0x7f0802f2;

    public static final int fos_metaverse_video_ic_none = 0x7f0802f3;

    public static final int fos_metaverse_video_ic_popupwindo_bg = 0x7f0802f4;

    public static final int fos_metaverse_video_ic_publish_bg = 0x7f0802f5;

    public static final int fos_metaverse_video_ic_publish_bg_blue = 0x7f0802f6;

    public static final int fos_metaverse_video_ic_release = 0x7f0802f7;

    public static final int fos_metaverse_video_ic_release_bt = 0x7f0802f8;

    public static final int fos_metaverse_video_ic_report_icon = 0x7f0802f9;

    public static final int fos_metaverse_video_ic_space = 0x7f0802fa;

    public static final int fos_metaverse_video_ic_space_select = 0x7f0802fb;

    public static final int fos_metaverse_video_ic_space_video_label = 0x7f0802fc;

    public static final int fos_metaverse_video_ic_upvote_icon = 0x7f0802fd;

    public static final int fos_metaverse_video_ic_usb_camera_rota = 0x7f0802fe;

    public static final int fos_metaverse_video_ic_user_collection_bg = 0x7f0802ff;

    public static final int fos_metaverse_video_ic_user_video_collection = 0x7f080300;

    public static final int fos_metaverse_video_ic_video_label_bg = 0x7f080301;

    public static final int fos_metaverse_video_ic_visible = 0x7f080302;

    public static final int fos_metaverse_video_icon_back_white = 0x7f080303;

    public static final int fos_metaverse_video_layer_bg_adjust_seek_bar = 0x7f080304;

    public static final int fos_metaverse_video_layer_music_seekbar = 0x7f080305;

    public static final int fos_metaverse_video_layer_video_seekbar = 0x7f080306;

    public static final int fos_metaverse_video_mic = 0x7f080307;

    public static final int fos_metaverse_video_music = 0x7f080308;

    public static final int fos_metaverse_video_music_bg = 0x7f080309;

    public static final int fos_metaverse_video_music_bg_blue = 0x7f08030a;

    public static final int fos_metaverse_video_pause = 0x7f08030b;

    public static final int fos_metaverse_video_people_count = 0x7f08030c;

    public static final int fos_metaverse_video_play = 0x7f08030d;

    public static final int fos_metaverse_video_process_bg = 0x7f08030e;

    public static final int fos_metaverse_video_select = 0x7f08030f;

    public static final int fos_metaverse_video_select_camera_type = 0x7f080310;

    public static final int fos_metaverse_video_selector_beauty_item = 0x7f080311;

    public static final int fos_metaverse_video_selector_camera_flash = 0x7f080312;

    public static final int fos_metaverse_video_selector_mine = 0x7f080313;

    public static final int fos_metaverse_video_selector_music_dialog = 0x7f080314;

    public static final int fos_metaverse_video_selector_space = 0x7f080315;

    public static final int fos_metaverse_video_selector_upload_video = 0x7f080316;

    public static final int fos_metaverse_video_selector_video_frame_select = 0x7f080317;

    public static final int fos_metaverse_video_shape_btn_permission = 0x7f080318;

    public static final int fos_metaverse_video_shape_gray_radius_6 = 0x7f080319;

    public static final int fos_metaverse_video_shape_imageloader_default_cover_bg = 0x7f08031a;

    public static final int fos_metaverse_video_start = 0x7f08031b;

    public static final int fos_metaverse_video_stop = 0x7f08031c;

    public static final int fos_metaverse_video_switch = 0x7f08031d;

    public static final int fos_res_bg14_grey = 0x7f08032d;

    public static final int fos_res_land_space_icon = 0x7f080353;

    public static final int fos_res_music_1 = 0x7f08037f;

    public static final int fos_res_music_2 = 0x7f080380;

    public static final int ic_launcher_foreground = 0x7f0803ee;

    private drawable() {}
  }

  public static final class font {
    public static final int noto_sans_bold = 0x7f090004;

    public static final int noto_sans_regular = 0x7f090005;

    private font() {}
  }

  public static final class id {
    public static final int bt_bar = 0x7f0a00bb;

    public static final int cl_1 = 0x7f0a010b;

    public static final int cl_add_img = 0x7f0a010c;

    public static final int cl_camera_feature = 0x7f0a010d;

    public static final int cl_create_collection = 0x7f0a010e;

    public static final int cl_live_setting_edit_text = 0x7f0a010f;

    public static final int cl_live_setting_image = 0x7f0a0110;

    public static final int cl_select_music = 0x7f0a0112;

    public static final int cl_title = 0x7f0a0113;

    public static final int cl_upload = 0x7f0a0115;

    public static final int cl_video_null = 0x7f0a0116;

    public static final int cl_view = 0x7f0a0117;

    public static final int cons_close = 0x7f0a014a;

    public static final int cons_detail = 0x7f0a0150;

    public static final int cons_music = 0x7f0a0157;

    public static final int cons_select_music = 0x7f0a0166;

    public static final int cons_volume = 0x7f0a0171;

    public static final int dialog_beauty_seekbar = 0x7f0a01a1;

    public static final int easy_popup_window_report = 0x7f0a01be;

    public static final int editor_layout = 0x7f0a01c5;

    public static final int et_collection = 0x7f0a01d7;

    public static final int et_video = 0x7f0a01e5;

    public static final int fl_camera_content = 0x7f0a022e;

    public static final int fl_dis_window = 0x7f0a0230;

    public static final int fl_popup_dismiss = 0x7f0a0231;

    public static final int fl_video_label = 0x7f0a0234;

    public static final int fos_future_draftVideoFragment = 0x7f0a0241;

    public static final int fos_future_publicVideoFragment = 0x7f0a0243;

    public static final int fos_future_videoCoverFragment = 0x7f0a0244;

    public static final int fos_metaverse_nav_home_fragment = 0x7f0a0267;

    public static final int fos_metaverse_videoAction_fos_metaverse_video_media_camera_fragment_to_fos_metaverse_videopreviewfragment = 0x7f0a0271;

    public static final int fos_metaverse_videoAction_fos_metaverse_video_media_camera_usb_fragment_to_fos_metaverse_videopreviewfragment = 0x7f0a0272;

    public static final int fos_metaverse_videoAction_fos_metaverse_videocamerapermissionfragment_to_fos_metaverse_video_media_camera_fragment = 0x7f0a0273;

    public static final int fos_metaverse_videoAction_fos_metaverse_videocamerapermissionfragment_to_fos_metaverse_video_media_camera_usb_fragment = 0x7f0a0274;

    public static final int fos_metaverse_videoAction_fos_metaverse_videocamerapermissionfragment_to_fos_metaverse_video_media_live_setting_fragment = 0x7f0a0275;

    public static final int fos_metaverse_videoAction_global_fos_metaverse_videocamerapermissionfragment = 0x7f0a0276;

    public static final int fos_metaverse_videoCamerapermissionfragment = 0x7f0a0277;

    public static final int fos_metaverse_videoPreviewfragment = 0x7f0a0278;

    public static final int fos_metaverse_videoSpacefragment = 0x7f0a0279;

    public static final int fos_metaverse_videoUserfragment = 0x7f0a027a;

    public static final int fos_metaverse_video_iv_video_loading = 0x7f0a027b;

    public static final int fos_metaverse_video_iv_video_null = 0x7f0a027c;

    public static final int fos_metaverse_video_media_camera_fragment = 0x7f0a027d;

    public static final int fos_metaverse_video_media_camera_usb_fragment = 0x7f0a027e;

    public static final int fos_metaverse_video_media_live_setting_fragment = 0x7f0a027f;

    public static final int fos_metaverse_video_nav_media = 0x7f0a0280;

    public static final int gl_1 = 0x7f0a02be;

    public static final int gl_34 = 0x7f0a02bf;

    public static final int gl_67 = 0x7f0a02c0;

    public static final int gl_camera_feature_h_23 = 0x7f0a02c1;

    public static final int gl_camera_feature_h_42 = 0x7f0a02c2;

    public static final int gl_camera_feature_h_8 = 0x7f0a02c3;

    public static final int gl_camera_feature_h_80 = 0x7f0a02c4;

    public static final int gl_camera_feature_h_906 = 0x7f0a02c5;

    public static final int gl_h_002 = 0x7f0a02c6;

    public static final int gl_h_03 = 0x7f0a02c7;

    public static final int gl_h_04 = 0x7f0a02c8;

    public static final int gl_h_10 = 0x7f0a02ca;

    public static final int gl_h_13 = 0x7f0a02cd;

    public static final int gl_h_2 = 0x7f0a02ce;

    public static final int gl_h_21 = 0x7f0a02d0;

    public static final int gl_h_25 = 0x7f0a02d2;

    public static final int gl_h_29 = 0x7f0a02d3;

    public static final int gl_h_33 = 0x7f0a02d5;

    public static final int gl_h_5 = 0x7f0a02d8;

    public static final int gl_h_526 = 0x7f0a02d9;

    public static final int gl_h_57 = 0x7f0a02da;

    public static final int gl_h_6 = 0x7f0a02db;

    public static final int gl_h_71 = 0x7f0a02dd;

    public static final int gl_h_79 = 0x7f0a02e0;

    public static final int gl_h_80 = 0x7f0a02e1;

    public static final int gl_h_88 = 0x7f0a02e5;

    public static final int gl_h_90 = 0x7f0a02e8;

    public static final int gl_h_95 = 0x7f0a02e9;

    public static final int gl_v_007 = 0x7f0a02ef;

    public static final int gl_v_05 = 0x7f0a02f0;

    public static final int gl_v_06 = 0x7f0a02f2;

    public static final int gl_v_063 = 0x7f0a02f3;

    public static final int gl_v_077 = 0x7f0a02f4;

    public static final int gl_v_093 = 0x7f0a02f6;

    public static final int gl_v_10 = 0x7f0a02f8;

    public static final int gl_v_2 = 0x7f0a02f9;

    public static final int gl_v_20 = 0x7f0a02fa;

    public static final int gl_v_5 = 0x7f0a02ff;

    public static final int gl_v_80 = 0x7f0a0302;

    public static final int gl_v_90 = 0x7f0a0304;

    public static final int gl_v_91 = 0x7f0a0306;

    public static final int gl_v_93 = 0x7f0a0307;

    public static final int gl_v_94 = 0x7f0a0308;

    public static final int gl_v_95 = 0x7f0a0309;

    public static final int group_media_feature = 0x7f0a031a;

    public static final int half_singing = 0x7f0a0320;

    public static final int id_set = 0x7f0a033d;

    public static final int item_cl_camera_beauty = 0x7f0a035f;

    public static final int item_fl_camera_beauty = 0x7f0a0360;

    public static final int item_iv_camera_beauty = 0x7f0a0362;

    public static final int item_suggest_list_content = 0x7f0a0367;

    public static final int item_tv_camera_beauty = 0x7f0a036a;

    public static final int ivVideoFrame = 0x7f0a0376;

    public static final int iv_3d_space = 0x7f0a0377;

    public static final int iv_add = 0x7f0a037c;

    public static final int iv_agree = 0x7f0a037f;

    public static final int iv_app_icon = 0x7f0a0381;

    public static final int iv_back = 0x7f0a038a;

    public static final int iv_camera_album = 0x7f0a038d;

    public static final int iv_camera_aspect = 0x7f0a038e;

    public static final int iv_camera_beauty = 0x7f0a038f;

    public static final int iv_camera_filter = 0x7f0a0390;

    public static final int iv_camera_flash = 0x7f0a0391;

    public static final int iv_camera_start = 0x7f0a0392;

    public static final int iv_camera_switch = 0x7f0a0393;

    public static final int iv_camera_usb_rota = 0x7f0a0394;

    public static final int iv_classification = 0x7f0a0397;

    public static final int iv_close = 0x7f0a0399;

    public static final int iv_collection = 0x7f0a039d;

    public static final int iv_collection_background = 0x7f0a039e;

    public static final int iv_collection_bg = 0x7f0a039f;

    public static final int iv_cover = 0x7f0a03a4;

    public static final int iv_delete = 0x7f0a03a6;

    public static final int iv_drafts = 0x7f0a03ab;

    public static final int iv_head = 0x7f0a03b2;

    public static final int iv_icon = 0x7f0a03b5;

    public static final int iv_land_space = 0x7f0a03b7;

    public static final int iv_like_icon = 0x7f0a03ba;

    public static final int iv_live_bg_replace = 0x7f0a03bb;

    public static final int iv_local = 0x7f0a03bd;

    public static final int iv_music = 0x7f0a03c7;

    public static final int iv_pause = 0x7f0a03ce;

    public static final int iv_photo = 0x7f0a03d4;

    public static final int iv_release = 0x7f0a03db;

    public static final int iv_right_classification = 0x7f0a03dd;

    public static final int iv_select_pic = 0x7f0a03e4;

    public static final int iv_title_icon = 0x7f0a03ed;

    public static final int iv_user = 0x7f0a03f0;

    public static final int iv_user_collection_bg = 0x7f0a03f2;

    public static final int iv_user_icon = 0x7f0a03f4;

    public static final int iv_user_photo = 0x7f0a03f5;

    public static final int iv_video_background = 0x7f0a03f6;

    public static final int iv_video_bg = 0x7f0a03f7;

    public static final int iv_visible = 0x7f0a03fc;

    public static final int ll_detail = 0x7f0a041b;

    public static final int ll_permission_camera = 0x7f0a041c;

    public static final int ll_permission_mic = 0x7f0a041d;

    public static final int ll_report = 0x7f0a041e;

    public static final int ll_upvote = 0x7f0a0420;

    public static final int ll_upvote_collection = 0x7f0a0421;

    public static final int ll_user_set = 0x7f0a0422;

    public static final int music_seek_bar = 0x7f0a0488;

    public static final int nav_home = 0x7f0a049f;

    public static final int nav_home_fragment = 0x7f0a04a0;

    public static final int nav_video_fragment = 0x7f0a04bf;

    public static final int recStateIv = 0x7f0a0529;

    public static final int rl_classification = 0x7f0a0544;

    public static final int rl_collection = 0x7f0a0545;

    public static final int rl_visible = 0x7f0a0547;

    public static final int rvVideoFrame = 0x7f0a0552;

    public static final int rv_collection = 0x7f0a0556;

    public static final int rv_dialog_beauty = 0x7f0a0558;

    public static final int rv_label_type = 0x7f0a055f;

    public static final int rv_music = 0x7f0a0562;

    public static final int rv_select_color = 0x7f0a056a;

    public static final int rv_type_label = 0x7f0a056f;

    public static final int rv_upload = 0x7f0a0570;

    public static final int rv_user_collection = 0x7f0a0571;

    public static final int rv_user_video = 0x7f0a0572;

    public static final int rv_video_label = 0x7f0a0573;

    public static final int rv_visible = 0x7f0a0574;

    public static final int seek_video_play = 0x7f0a05a6;

    public static final int tab_label = 0x7f0a060e;

    public static final int takePictureTipViewStub = 0x7f0a0620;

    public static final int tv_3d_space = 0x7f0a0676;

    public static final int tv_agree = 0x7f0a067f;

    public static final int tv_agreement = 0x7f0a0680;

    public static final int tv_album = 0x7f0a0681;

    public static final int tv_all = 0x7f0a0682;

    public static final int tv_audit = 0x7f0a068b;

    public static final int tv_camera_album = 0x7f0a0696;

    public static final int tv_camera_permission_info = 0x7f0a0697;

    public static final int tv_camera_permission_title = 0x7f0a0698;

    public static final int tv_camera_time = 0x7f0a0699;

    public static final int tv_cancel = 0x7f0a069a;

    public static final int tv_collection = 0x7f0a06a1;

    public static final int tv_collection_sum = 0x7f0a06a3;

    public static final int tv_collection_title = 0x7f0a06a4;

    public static final int tv_confirm = 0x7f0a06aa;

    public static final int tv_creat_time = 0x7f0a06b1;

    public static final int tv_delete = 0x7f0a06b5;

    public static final int tv_dialog_beauty_title = 0x7f0a06bb;

    public static final int tv_drafts = 0x7f0a06c4;

    public static final int tv_end_time = 0x7f0a06c7;

    public static final int tv_like = 0x7f0a06e7;

    public static final int tv_limit = 0x7f0a06e8;

    public static final int tv_live_bg_replace = 0x7f0a06e9;

    public static final int tv_live_title_detail = 0x7f0a06ea;

    public static final int tv_media_camera = 0x7f0a06f5;

    public static final int tv_media_live = 0x7f0a06f6;

    public static final int tv_media_video = 0x7f0a06f7;

    public static final int tv_move = 0x7f0a0700;

    public static final int tv_music = 0x7f0a0701;

    public static final int tv_next = 0x7f0a0704;

    public static final int tv_private = 0x7f0a071e;

    public static final int tv_process = 0x7f0a071f;

    public static final int tv_release = 0x7f0a072b;

    public static final int tv_release_works = 0x7f0a072c;

    public static final int tv_save = 0x7f0a0733;

    public static final int tv_save_cover = 0x7f0a0734;

    public static final int tv_seek_value = 0x7f0a0739;

    public static final int tv_soundtrack = 0x7f0a0747;

    public static final int tv_start_live = 0x7f0a0749;

    public static final int tv_start_time = 0x7f0a074a;

    public static final int tv_text = 0x7f0a0757;

    public static final int tv_time = 0x7f0a075a;

    public static final int tv_title = 0x7f0a075f;

    public static final int tv_title_num = 0x7f0a0762;

    public static final int tv_type = 0x7f0a076b;

    public static final int tv_upload = 0x7f0a076f;

    public static final int tv_upvote_num = 0x7f0a0770;

    public static final int tv_upvote_num_colleciont = 0x7f0a0771;

    public static final int tv_user = 0x7f0a0772;

    public static final int tv_user_id = 0x7f0a0777;

    public static final int tv_user_label = 0x7f0a0778;

    public static final int tv_user_like = 0x7f0a0779;

    public static final int tv_user_name = 0x7f0a077b;

    public static final int tv_user_video_visible = 0x7f0a077c;

    public static final int tv_user_works = 0x7f0a077d;

    public static final int tv_video_format = 0x7f0a077f;

    public static final int tv_video_null = 0x7f0a0780;

    public static final int tv_video_title = 0x7f0a0781;

    public static final int tv_video_type = 0x7f0a0782;

    public static final int tv_video_upload = 0x7f0a0783;

    public static final int tv_visible = 0x7f0a0786;

    public static final int tv_volume = 0x7f0a0787;

    public static final int tv_works = 0x7f0a078e;

    public static final int tv_works_sum = 0x7f0a078f;

    public static final int vClickType = 0x7f0a07cd;

    public static final int v_media_feature = 0x7f0a07d9;

    public static final int videoFrameContent = 0x7f0a07df;

    public static final int video_layout = 0x7f0a07e2;

    public static final int video_seek_bar = 0x7f0a07e5;

    public static final int video_view = 0x7f0a07e9;

    public static final int view_1 = 0x7f0a07ec;

    public static final int view_3d_space = 0x7f0a07ee;

    public static final int view_back_bg = 0x7f0a07ef;

    public static final int view_loading = 0x7f0a07f3;

    public static final int view_release = 0x7f0a07f6;

    public static final int view_user = 0x7f0a07fc;

    private id() {}
  }

  public static final class layout {
    public static final int fos_future_draft_video_delete_fragment = 0x7f0d006e;

    public static final int fos_future_leave_pop = 0x7f0d00a0;

    public static final int fos_future_leave_video_pop = 0x7f0d00a1;

    public static final int fos_future_media_land_space_pop = 0x7f0d00e6;

    public static final int fos_future_public_video_activity = 0x7f0d0109;

    public static final int fos_future_publish_video_fragment = 0x7f0d010a;

    public static final int fos_future_video_cover_fragment = 0x7f0d0119;

    public static final int fos_metaverse_video_activity_collection = 0x7f0d0125;

    public static final int fos_metaverse_video_activity_create_collection = 0x7f0d0126;

    public static final int fos_metaverse_video_activity_home_video = 0x7f0d0127;

    public static final int fos_metaverse_video_activity_media = 0x7f0d0128;

    public static final int fos_metaverse_video_activity_mix = 0x7f0d0129;

    public static final int fos_metaverse_video_activity_release = 0x7f0d012a;

    public static final int fos_metaverse_video_dialog_beauty = 0x7f0d012b;

    public static final int fos_metaverse_video_dialog_music = 0x7f0d012c;

    public static final int fos_metaverse_video_fragment_camera_permission = 0x7f0d012d;

    public static final int fos_metaverse_video_fragment_media_camera = 0x7f0d012e;

    public static final int fos_metaverse_video_fragment_media_live_setting = 0x7f0d012f;

    public static final int fos_metaverse_video_fragment_preview = 0x7f0d0130;

    public static final int fos_metaverse_video_fragment_space = 0x7f0d0131;

    public static final int fos_metaverse_video_fragment_user = 0x7f0d0132;

    public static final int fos_metaverse_video_holder_video_frame = 0x7f0d0133;

    public static final int fos_metaverse_video_item_beauty = 0x7f0d0134;

    public static final int fos_metaverse_video_item_music = 0x7f0d0135;

    public static final int fos_metaverse_video_item_text = 0x7f0d0136;

    public static final int fos_metaverse_video_pop_camera_type = 0x7f0d0137;

    public static final int fos_metaverse_video_recycle_text_list = 0x7f0d0138;

    public static final int fos_metaverse_video_type = 0x7f0d0139;

    public static final int fos_metaverse_video_upload_item = 0x7f0d013a;

    public static final int fos_metaverse_video_view_bottom_nav_bar = 0x7f0d013b;

    public static final int fos_metaverse_video_view_collection = 0x7f0d013c;

    public static final int fos_metaverse_video_view_collection_item = 0x7f0d013d;

    public static final int fos_metaverse_video_view_label_type = 0x7f0d013e;

    public static final int fos_metaverse_video_view_load = 0x7f0d013f;

    public static final int fos_metaverse_video_view_report = 0x7f0d0140;

    public static final int fos_metaverse_video_view_report_reason = 0x7f0d0141;

    public static final int fos_metaverse_video_view_setting_video = 0x7f0d0142;

    public static final int fos_metaverse_video_view_user_label_item = 0x7f0d0143;

    public static final int fos_metaverse_video_view_user_video_visible = 0x7f0d0144;

    public static final int fos_metaverse_video_view_video_item = 0x7f0d0145;

    private layout() {}
  }

  public static final class navigation {
    public static final int fos_future_video_nav_home = 0x7f11001c;

    public static final int fos_metaverse_video_nav_home = 0x7f11001e;

    public static final int fos_metaverse_video_nav_media = 0x7f11001f;

    private navigation() {}
  }

  public static final class style {
    public static final int MetaTextViewRegular = 0x7f1501a8;

    public static final int TabLayoutItemTextStyle = 0x7f150203;

    public static final int TabLayoutTextSize = 0x7f150204;

    public static final int video_seek_bar = 0x7f15051d;

    private style() {}
  }

  public static final class styleable {
    public static final int[] fos_res_EasyPickerView = new int[] {
        0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b,
        0x7f04026c
    };

    public static final int fos_res_EasyPickerView_fos_res_epvMaxShowNum = 0;

    public static final int fos_res_EasyPickerView_fos_res_epvRecycleMode = 1;

    public static final int fos_res_EasyPickerView_fos_res_epvTextColor = 2;

    public static final int fos_res_EasyPickerView_fos_res_epvTextMaxScale = 3;

    public static final int fos_res_EasyPickerView_fos_res_epvTextMinAlpha = 4;

    public static final int fos_res_EasyPickerView_fos_res_epvTextPadding = 5;

    public static final int fos_res_EasyPickerView_fos_res_epvTextSize = 6;

    private styleable() {}
  }
}
