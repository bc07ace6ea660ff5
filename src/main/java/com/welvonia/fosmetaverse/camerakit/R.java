package com.welvonia.fosmetaverse.camerakit;

public final class R {
  private R() {}

  public static final class color {
    public static final int fos_metaverse_camera_black=0x7f0602e1;

    public static final int fos_metaverse_camera_contents_text=0x7f0602e2;

    public static final int fos_metaverse_camera_encode_view=0x7f0602e3;

    public static final int fos_metaverse_camera_possible_result_points=0x7f0602e4;

    public static final int fos_metaverse_camera_purple_200=0x7f0602e5;

    public static final int fos_metaverse_camera_purple_500=0x7f0602e6;

    public static final int fos_metaverse_camera_purple_700=0x7f0602e7;

    public static final int fos_metaverse_camera_result_minor_text=0x7f0602e8;

    public static final int fos_metaverse_camera_result_points=0x7f0602e9;

    public static final int fos_metaverse_camera_result_text=0x7f0602ea;

    public static final int fos_metaverse_camera_result_view=0x7f0602eb;

    public static final int fos_metaverse_camera_status_text=0x7f0602ec;

    public static final int fos_metaverse_camera_teal_200=0x7f0602ed;

    public static final int fos_metaverse_camera_teal_700=0x7f0602ee;

    public static final int fos_metaverse_camera_transparent=0x7f0602ef;

    public static final int fos_metaverse_camera_viewfinder_laser=0x7f0602f0;

    public static final int fos_metaverse_camera_viewfinder_mask=0x7f0602f1;

    public static final int fos_metaverse_camera_white=0x7f0602f2;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_bankcard=0x7f0803e9;

    public static final int ic_launcher_background=0x7f0803ed;

    public static final int ic_launcher_foreground=0x7f0803ee;

    public static final int ic_scan_test=0x7f0803f8;

    public static final int icon_album=0x7f0803fa;

    public static final int icon_back=0x7f0803fb;

    public static final int jdme_scan_corner_bottom_left=0x7f080402;

    public static final int jdme_scan_corner_bottom_right=0x7f080403;

    public static final int jdme_scan_corner_top_left=0x7f080404;

    public static final int jdme_scan_corner_top_right=0x7f080405;

    public static final int jdme_scan_laser=0x7f080406;

    public static final int jdme_scan_my_qt=0x7f080407;

    private drawable() {}
  }

  public static final class id {
    public static final int activity_localocr_tv_ocrResult=0x7f0a005a;

    public static final int decode=0x7f0a0193;

    public static final int decode_failed=0x7f0a0194;

    public static final int decode_succeeded=0x7f0a0195;

    public static final int gl_l_007=0x7f0a02eb;

    public static final int gl_l_074=0x7f0a02ec;

    public static final int gl_l_086=0x7f0a02ed;

    public static final int gl_v_058=0x7f0a02f1;

    public static final int gl_v_0809=0x7f0a02f5;

    public static final int icon_back=0x7f0a0338;

    public static final int iv_ablum=0x7f0a0378;

    public static final int launch_product_query=0x7f0a0408;

    public static final int maskView=0x7f0a0436;

    public static final int previewView=0x7f0a0511;

    public static final int preview_view=0x7f0a0512;

    public static final int quit=0x7f0a051b;

    public static final int restart_preview=0x7f0a0535;

    public static final int return_scan_result=0x7f0a0536;

    public static final int status_view=0x7f0a0601;

    public static final int tv2=0x7f0a0662;

    public static final int viewfinder_view=0x7f0a07fd;

    private id() {}
  }

  public static final class layout {
    public static final int activity_localocr=0x7f0d001e;

    public static final int activity_scanocr=0x7f0d001f;

    public static final int activity_test2=0x7f0d0020;

    public static final int capture=0x7f0d0028;

    public static final int capture_scan=0x7f0d0029;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f100039;

    public static final int ic_launcher_round=0x7f10003a;

    private mipmap() {}
  }

  public static final class raw {
    public static final int beep=0x7f130002;

    public static final int enm=0x7f13000a;

    private raw() {}
  }

  public static final class string {
    public static final int fos_metaverse_camera_app_picker_name=0x7f14010a;

    public static final int fos_metaverse_camera_area_of_the_screen=0x7f14010b;

    public static final int fos_metaverse_camera_bookmark_picker_name=0x7f14010c;

    public static final int fos_metaverse_camera_button_add_calendar=0x7f14010d;

    public static final int fos_metaverse_camera_button_add_contact=0x7f14010e;

    public static final int fos_metaverse_camera_button_book_search=0x7f14010f;

    public static final int fos_metaverse_camera_button_cancel=0x7f140110;

    public static final int fos_metaverse_camera_button_custom_product_search=0x7f140111;

    public static final int fos_metaverse_camera_button_dial=0x7f140112;

    public static final int fos_metaverse_camera_button_email=0x7f140113;

    public static final int fos_metaverse_camera_button_get_directions=0x7f140114;

    public static final int fos_metaverse_camera_button_mms=0x7f140115;

    public static final int fos_metaverse_camera_button_ok=0x7f140116;

    public static final int fos_metaverse_camera_button_open_browser=0x7f140117;

    public static final int fos_metaverse_camera_button_product_search=0x7f140118;

    public static final int fos_metaverse_camera_button_search_book_contents=0x7f140119;

    public static final int fos_metaverse_camera_button_share_app=0x7f14011a;

    public static final int fos_metaverse_camera_button_share_bookmark=0x7f14011b;

    public static final int fos_metaverse_camera_button_share_by_email=0x7f14011c;

    public static final int fos_metaverse_camera_button_share_by_sms=0x7f14011d;

    public static final int fos_metaverse_camera_button_share_clipboard=0x7f14011e;

    public static final int fos_metaverse_camera_button_share_contact=0x7f14011f;

    public static final int fos_metaverse_camera_button_show_map=0x7f140120;

    public static final int fos_metaverse_camera_button_sms=0x7f140121;

    public static final int fos_metaverse_camera_button_web_search=0x7f140122;

    public static final int fos_metaverse_camera_button_wifi=0x7f140123;

    public static final int fos_metaverse_camera_contents_contact=0x7f140124;

    public static final int fos_metaverse_camera_contents_email=0x7f140125;

    public static final int fos_metaverse_camera_contents_location=0x7f140126;

    public static final int fos_metaverse_camera_contents_phone=0x7f140127;

    public static final int fos_metaverse_camera_contents_sms=0x7f140128;

    public static final int fos_metaverse_camera_contents_text=0x7f140129;

    public static final int fos_metaverse_camera_history_clear_one_history_text=0x7f14012a;

    public static final int fos_metaverse_camera_history_clear_text=0x7f14012b;

    public static final int fos_metaverse_camera_history_email_title=0x7f14012c;

    public static final int fos_metaverse_camera_history_empty=0x7f14012d;

    public static final int fos_metaverse_camera_history_empty_detail=0x7f14012e;

    public static final int fos_metaverse_camera_history_send=0x7f14012f;

    public static final int fos_metaverse_camera_history_title=0x7f140130;

    public static final int fos_metaverse_camera_menu_encode_mecard=0x7f140131;

    public static final int fos_metaverse_camera_menu_encode_vcard=0x7f140132;

    public static final int fos_metaverse_camera_menu_help=0x7f140133;

    public static final int fos_metaverse_camera_menu_history=0x7f140134;

    public static final int fos_metaverse_camera_menu_settings=0x7f140135;

    public static final int fos_metaverse_camera_menu_share=0x7f140136;

    public static final int fos_metaverse_camera_msg_bulk_mode_scanned=0x7f140137;

    public static final int fos_metaverse_camera_msg_camera_framework_bug=0x7f140138;

    public static final int fos_metaverse_camera_msg_default_format=0x7f140139;

    public static final int fos_metaverse_camera_msg_default_meta=0x7f14013a;

    public static final int fos_metaverse_camera_msg_default_mms_subject=0x7f14013b;

    public static final int fos_metaverse_camera_msg_default_status=0x7f14013c;

    public static final int fos_metaverse_camera_msg_default_time=0x7f14013d;

    public static final int fos_metaverse_camera_msg_default_type=0x7f14013e;

    public static final int fos_metaverse_camera_msg_encode_contents_failed=0x7f14013f;

    public static final int fos_metaverse_camera_msg_error=0x7f140140;

    public static final int fos_metaverse_camera_msg_google_books=0x7f140141;

    public static final int fos_metaverse_camera_msg_google_product=0x7f140142;

    public static final int fos_metaverse_camera_msg_intent_failed=0x7f140143;

    public static final int fos_metaverse_camera_msg_invalid_value=0x7f140144;

    public static final int fos_metaverse_camera_msg_redirect=0x7f140145;

    public static final int fos_metaverse_camera_msg_sbc_book_not_searchable=0x7f140146;

    public static final int fos_metaverse_camera_msg_sbc_failed=0x7f140147;

    public static final int fos_metaverse_camera_msg_sbc_no_page_returned=0x7f140148;

    public static final int fos_metaverse_camera_msg_sbc_page=0x7f140149;

    public static final int fos_metaverse_camera_msg_sbc_results=0x7f14014a;

    public static final int fos_metaverse_camera_msg_sbc_searching_book=0x7f14014b;

    public static final int fos_metaverse_camera_msg_sbc_snippet_unavailable=0x7f14014c;

    public static final int fos_metaverse_camera_msg_share_explanation=0x7f14014d;

    public static final int fos_metaverse_camera_msg_share_text=0x7f14014e;

    public static final int fos_metaverse_camera_msg_sure=0x7f14014f;

    public static final int fos_metaverse_camera_msg_unmount_usb=0x7f140150;

    public static final int fos_metaverse_camera_notifyMsg=0x7f140151;

    public static final int fos_metaverse_camera_preferences_actions_title=0x7f140152;

    public static final int fos_metaverse_camera_preferences_auto_focus_title=0x7f140153;

    public static final int fos_metaverse_camera_preferences_auto_open_web_title=0x7f140154;

    public static final int fos_metaverse_camera_preferences_bulk_mode_summary=0x7f140155;

    public static final int fos_metaverse_camera_preferences_bulk_mode_title=0x7f140156;

    public static final int fos_metaverse_camera_preferences_copy_to_clipboard_title=0x7f140157;

    public static final int fos_metaverse_camera_preferences_custom_product_search_summary=0x7f140158;

    public static final int fos_metaverse_camera_preferences_custom_product_search_title=0x7f140159;

    public static final int fos_metaverse_camera_preferences_decode_1D_industrial_title=0x7f14015a;

    public static final int fos_metaverse_camera_preferences_decode_1D_product_title=0x7f14015b;

    public static final int fos_metaverse_camera_preferences_decode_Aztec_title=0x7f14015c;

    public static final int fos_metaverse_camera_preferences_decode_Data_Matrix_title=0x7f14015d;

    public static final int fos_metaverse_camera_preferences_decode_PDF417_title=0x7f14015e;

    public static final int fos_metaverse_camera_preferences_decode_QR_title=0x7f14015f;

    public static final int fos_metaverse_camera_preferences_device_bug_workarounds_title=0x7f140160;

    public static final int fos_metaverse_camera_preferences_disable_barcode_scene_mode_title=0x7f140161;

    public static final int fos_metaverse_camera_preferences_disable_continuous_focus_summary=0x7f140162;

    public static final int fos_metaverse_camera_preferences_disable_continuous_focus_title=0x7f140163;

    public static final int fos_metaverse_camera_preferences_disable_exposure_title=0x7f140164;

    public static final int fos_metaverse_camera_preferences_disable_metering_title=0x7f140165;

    public static final int fos_metaverse_camera_preferences_front_light_auto=0x7f140166;

    public static final int fos_metaverse_camera_preferences_front_light_off=0x7f140167;

    public static final int fos_metaverse_camera_preferences_front_light_on=0x7f140168;

    public static final int fos_metaverse_camera_preferences_front_light_summary=0x7f140169;

    public static final int fos_metaverse_camera_preferences_front_light_title=0x7f14016a;

    public static final int fos_metaverse_camera_preferences_general_title=0x7f14016b;

    public static final int fos_metaverse_camera_preferences_history_summary=0x7f14016c;

    public static final int fos_metaverse_camera_preferences_history_title=0x7f14016d;

    public static final int fos_metaverse_camera_preferences_invert_scan_summary=0x7f14016e;

    public static final int fos_metaverse_camera_preferences_invert_scan_title=0x7f14016f;

    public static final int fos_metaverse_camera_preferences_name=0x7f140170;

    public static final int fos_metaverse_camera_preferences_orientation_title=0x7f140171;

    public static final int fos_metaverse_camera_preferences_play_beep_title=0x7f140172;

    public static final int fos_metaverse_camera_preferences_remember_duplicates_summary=0x7f140173;

    public static final int fos_metaverse_camera_preferences_remember_duplicates_title=0x7f140174;

    public static final int fos_metaverse_camera_preferences_result_title=0x7f140175;

    public static final int fos_metaverse_camera_preferences_scanning_title=0x7f140176;

    public static final int fos_metaverse_camera_preferences_search_country=0x7f140177;

    public static final int fos_metaverse_camera_preferences_supplemental_summary=0x7f140178;

    public static final int fos_metaverse_camera_preferences_supplemental_title=0x7f140179;

    public static final int fos_metaverse_camera_preferences_vibrate_title=0x7f14017a;

    public static final int fos_metaverse_camera_result_address_book=0x7f14017b;

    public static final int fos_metaverse_camera_result_calendar=0x7f14017c;

    public static final int fos_metaverse_camera_result_email_address=0x7f14017d;

    public static final int fos_metaverse_camera_result_geo=0x7f14017e;

    public static final int fos_metaverse_camera_result_isbn=0x7f14017f;

    public static final int fos_metaverse_camera_result_product=0x7f140180;

    public static final int fos_metaverse_camera_result_sms=0x7f140181;

    public static final int fos_metaverse_camera_result_tel=0x7f140182;

    public static final int fos_metaverse_camera_result_text=0x7f140183;

    public static final int fos_metaverse_camera_result_uri=0x7f140184;

    public static final int fos_metaverse_camera_result_wifi=0x7f140185;

    public static final int fos_metaverse_camera_sbc_name=0x7f140186;

    public static final int fos_metaverse_camera_scan=0x7f140187;

    public static final int fos_metaverse_camera_wifi_changing_network=0x7f140188;

    private string() {}
  }

  public static final class style {
    public static final int fos_metaverse_camera_CaptureTheme=0x7f1504df;

    public static final int fos_metaverse_camera_Theme_Fos=0x7f1504e0;

    private style() {}
  }
}
