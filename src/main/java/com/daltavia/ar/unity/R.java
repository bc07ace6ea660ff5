package com.daltavia.ar.unity;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int backColor = 0x7f04005d;
    public static final int backColorPress = 0x7f04005e;
    public static final int fosCustomIndex = 0x7f040250;
    public static final int fosCustomValue = 0x7f040251;
    public static final int fosText = 0x7f040252;
    public static final int fosTextColor = 0x7f040253;
    public static final int fosTextSize = 0x7f040254;
    public static final int fullscreenBackgroundColor = 0x7f040276;
    public static final int fullscreenTextColor = 0x7f040277;
    public static final int iconDrawable = 0x7f040298;
    public static final int iconDrawablePress = 0x7f040299;
    public static final int progress_circle_color = 0x7f040440;
    public static final int progress_circle_size = 0x7f040441;
    public static final int progress_reached_bar_height = 0x7f040442;
    public static final int progress_reached_color = 0x7f040443;
    public static final int progress_unreached_bar_height = 0x7f040444;
    public static final int progress_unreached_color = 0x7f040445;
    public static final int sBackgroundColorOff = 0x7f04046c;
    public static final int sBackgroundColorOn = 0x7f04046d;
    public static final int sButtonColor = 0x7f04046e;
    public static final int sMargin = 0x7f04046f;
    public static final int spacing = 0x7f0404c4;
    public static final int style = 0x7f0404ef;
    public static final int textColorPress = 0x7f040554;

    private attr() {
    }
  }

  public static final class color {
    public static final int fos_xr_sdk_color_black = 0x7f060379;
    public static final int fos_xr_sdk_color_black_overlay = 0x7f06037a;
    public static final int fos_xr_sdk_color_button_bg = 0x7f06037b;
    public static final int fos_xr_sdk_color_button_press = 0x7f06037c;
    public static final int fos_xr_sdk_color_connect = 0x7f06037d;
    public static final int fos_xr_sdk_color_gray_hand = 0x7f06037e;
    public static final int fos_xr_sdk_color_input_bg = 0x7f06037f;
    public static final int fos_xr_sdk_color_light_blue_600 = 0x7f060380;
    public static final int fos_xr_sdk_color_light_blue_900 = 0x7f060381;
    public static final int fos_xr_sdk_color_light_blue_A200 = 0x7f060382;
    public static final int fos_xr_sdk_color_light_blue_A400 = 0x7f060383;
    public static final int fos_xr_sdk_color_purple_200 = 0x7f060384;
    public static final int fos_xr_sdk_color_purple_500 = 0x7f060385;
    public static final int fos_xr_sdk_color_purple_700 = 0x7f060386;
    public static final int fos_xr_sdk_color_teal_200 = 0x7f060387;
    public static final int fos_xr_sdk_color_teal_700 = 0x7f060388;
    public static final int fos_xr_sdk_color_textSelect = 0x7f060389;
    public static final int fos_xr_sdk_color_textUnSelect = 0x7f06038a;
    public static final int fos_xr_sdk_color_white = 0x7f06038b;

    private color() {
    }
  }

  public static final class drawable {
    public static final int back_button = 0x7f0800c2;
    public static final int back_button_new = 0x7f0800c3;
    public static final int background = 0x7f0800c4;
    public static final int blue_hand = 0x7f0800c5;
    public static final int blue_hand_selector = 0x7f0800c6;
    public static final int buttonbg = 0x7f0800d6;
    public static final int buttonbg_press = 0x7f0800d7;
    public static final int buttonselector = 0x7f0800d8;
    public static final int connect = 0x7f080109;
    public static final int connectselector = 0x7f08010a;
    public static final int corners_input_bg = 0x7f08010b;
    public static final int ctrl_background = 0x7f08010c;
    public static final int download_button = 0x7f080113;
    public static final int fos_btn_praise_style = 0x7f080172;
    public static final int gray_hand = 0x7f0803e2;
    public static final int gray_hand_selector = 0x7f0803e3;
    public static final int gridview_point = 0x7f0803e4;
    public static final int gridview_point_high_light = 0x7f0803e5;
    public static final int gridview_point_mid_light = 0x7f0803e6;
    public static final int home_button = 0x7f0803e7;
    public static final int ic_launcher_background = 0x7f0803ed;
    public static final int left_background = 0x7f080408;
    public static final int left_bk = 0x7f080409;
    public static final int left_bk_press = 0x7f08040a;
    public static final int like_button = 0x7f08040b;
    public static final int lock_button = 0x7f08040c;
    public static final int nes_a = 0x7f080461;
    public static final int nes_abxy = 0x7f080462;
    public static final int nes_b = 0x7f080463;
    public static final int nes_start = 0x7f080464;
    public static final int nes_x = 0x7f080465;
    public static final int nes_y = 0x7f080466;
    public static final int pause_button = 0x7f080473;
    public static final int play_button = 0x7f080474;
    public static final int reset_background = 0x7f080478;
    public static final int reset_button = 0x7f080479;
    public static final int reset_button_new = 0x7f08047a;
    public static final int right_background = 0x7f08047b;
    public static final int right_bk = 0x7f08047c;
    public static final int right_bk_press = 0x7f08047d;
    public static final int ring_background = 0x7f08047e;
    public static final int ring_button = 0x7f08047f;
    public static final int slider_background = 0x7f080481;
    public static final int space_button = 0x7f080482;
    public static final int space_button_new = 0x7f080483;
    public static final int vciv_et_bg = 0x7f08050b;
    public static final int vciv_et_cursor = 0x7f08050c;
    public static final int vciv_paste_bg = 0x7f08050d;
    public static final int xbox_abxy = 0x7f080510;
    public static final int xbox_arrow_down = 0x7f080511;
    public static final int xbox_back = 0x7f080512;
    public static final int xbox_center_button = 0x7f080513;
    public static final int xbox_ok = 0x7f080514;
    public static final int xbox_select_or_start = 0x7f080515;

    private drawable() {
    }
  }

  public static final class id {
    public static final int back = 0x7f0a009f;
    public static final int back_btn = 0x7f0a00a0;
    public static final int connect = 0x7f0a013f;
    public static final int connect_device = 0x7f0a0140;
    public static final int ctrl_layout = 0x7f0a0188;
    public static final int download_btn = 0x7f0a01ac;
    public static final int download_text = 0x7f0a01ad;
    public static final int fos_xr_second = 0x7f0a028f;
    public static final int hand_layout = 0x7f0a0321;
    public static final int hand_tip = 0x7f0a0322;
    public static final int home = 0x7f0a032d;
    public static final int iconBottom = 0x7f0a0334;
    public static final int iconLeft = 0x7f0a0335;
    public static final int iconRight = 0x7f0a0336;
    public static final int iconUp = 0x7f0a0337;
    public static final int image_icon = 0x7f0a0343;
    public static final int left_hand = 0x7f0a040f;
    public static final int like_btn = 0x7f0a0412;
    public static final int lock = 0x7f0a0426;
    public static final int next_text = 0x7f0a04cd;
    public static final int play_btn = 0x7f0a0503;
    public static final int playbtn_text = 0x7f0a0507;
    public static final int point_item = 0x7f0a0509;
    public static final int pre_text = 0x7f0a050e;
    public static final int reset = 0x7f0a0532;
    public static final int reset_layout = 0x7f0a0533;
    public static final int right_hand = 0x7f0a053b;
    public static final int ring = 0x7f0a053e;
    public static final int ring_connected = 0x7f0a053f;
    public static final int ring_layout = 0x7f0a0540;
    public static final int ring_search = 0x7f0a0541;
    public static final int ring_searched = 0x7f0a0542;
    public static final int searched_device = 0x7f0a05a2;
    public static final int searching_icon = 0x7f0a05a3;
    public static final int searching_tip = 0x7f0a05a4;
    public static final int slide_button = 0x7f0a05c8;
    public static final int space = 0x7f0a05d4;
    public static final int space_btn = 0x7f0a05d8;
    public static final int touch_bottom = 0x7f0a064f;
    public static final int touch_circle = 0x7f0a0650;
    public static final int touch_grid = 0x7f0a0651;
    public static final int touch_layout = 0x7f0a0652;
    public static final int touch_point = 0x7f0a0654;
    public static final int touch_top = 0x7f0a0655;
    public static final int unlock_layout = 0x7f0a07c4;
    public static final int video_tile = 0x7f0a07e7;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_fos_xr_main = 0x7f0d001c;
    public static final int activity_fos_xr_second = 0x7f0d001d;
    public static final int controller_view = 0x7f0d0034;
    public static final int gridview_item = 0x7f0d0176;
    public static final int threespace_controller_view = 0x7f0d01d6;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int appicon = 0x7f100000;
    public static final int arrow_down = 0x7f100001;
    public static final int arrow_down_press = 0x7f100002;
    public static final int back = 0x7f100003;
    public static final int back_btn = 0x7f100004;
    public static final int back_press = 0x7f100005;
    public static final int bg = 0x7f100006;
    public static final int bg_touch_panel = 0x7f100007;
    public static final int bottom_circle_select = 0x7f100008;
    public static final int bottom_circle_unselect = 0x7f100009;
    public static final int down_arrow = 0x7f100014;
    public static final int download_icon = 0x7f100015;
    public static final int fos_icon_back = 0x7f100017;
    public static final int fos_icon_center = 0x7f100018;
    public static final int fos_icon_download = 0x7f100019;
    public static final int fos_icon_mode = 0x7f10001a;
    public static final int fos_icon_pause = 0x7f10001b;
    public static final int fos_icon_praise = 0x7f10001c;
    public static final int fos_icon_praise_select = 0x7f10001d;
    public static final int heart_d = 0x7f10002a;
    public static final int heart_s = 0x7f10002b;
    public static final int home = 0x7f10002c;
    public static final int home_press = 0x7f10002d;
    public static final int ic_launcher = 0x7f100039;
    public static final int ic_launcher_round = 0x7f10003a;
    public static final int lock = 0x7f10003f;
    public static final int lock_press = 0x7f100040;
    public static final int logo = 0x7f100041;
    public static final int password_close = 0x7f100042;
    public static final int password_open = 0x7f100043;
    public static final int point = 0x7f100044;
    public static final int reset = 0x7f100051;
    public static final int reset_center = 0x7f100052;
    public static final int reset_press = 0x7f100053;
    public static final int ring = 0x7f100054;
    public static final int ring_press = 0x7f100055;
    public static final int scaning = 0x7f100056;
    public static final int select_d = 0x7f100057;
    public static final int slider_background = 0x7f100058;
    public static final int slider_lock = 0x7f100059;
    public static final int slider_unlock = 0x7f10005a;
    public static final int space = 0x7f10005b;
    public static final int space_press = 0x7f10005c;
    public static final int spacemode = 0x7f10005d;
    public static final int top_circle_select = 0x7f10005e;
    public static final int top_circle_unselect = 0x7f10005f;
    public static final int touch_bg = 0x7f100060;
    public static final int touch_bottom = 0x7f100061;
    public static final int touch_circle = 0x7f100062;
    public static final int touch_panel_center_icon = 0x7f100063;
    public static final int touch_panel_down = 0x7f100064;
    public static final int touch_panel_up = 0x7f100065;
    public static final int touch_top = 0x7f100066;
    public static final int up_arrow = 0x7f100067;
    public static final int video_pause = 0x7f100068;
    public static final int video_play = 0x7f100069;
    public static final int xbot_button_background = 0x7f10006a;
    public static final int xbox_back = 0x7f10006b;
    public static final int xbox_back_press = 0x7f10006c;
    public static final int xbox_button = 0x7f10006d;
    public static final int xbox_button_background = 0x7f10006e;
    public static final int xbox_button_press = 0x7f10006f;
    public static final int xbox_ok = 0x7f100070;
    public static final int xbox_ok_press = 0x7f100071;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int agree = 0x7f140020;
    public static final int app_name = 0x7f14002b;
    public static final int code_login = 0x7f14003e;
    public static final int complete = 0x7f14006f;
    public static final int dummy_button = 0x7f140075;
    public static final int dummy_content = 0x7f140076;
    public static final int enter_AR = 0x7f140077;
    public static final int forget_password = 0x7f1400bb;
    public static final int game_view_content_description = 0x7f14045f;
    public static final int immRegister = 0x7f140468;
    public static final int login = 0x7f14047d;
    public static final int logo_text = 0x7f14047e;
    public static final int noAccount = 0x7f1404f4;
    public static final int password = 0x7f1404fa;
    public static final int phone_num = 0x7f14051a;
    public static final int please_input_password = 0x7f140523;
    public static final int please_input_phone = 0x7f140524;
    public static final int title_activity_arglass_test = 0x7f14053a;
    public static final int user_agreemment = 0x7f140559;
    public static final int welcome = 0x7f14055b;

    private string() {
    }
  }

  public static final class style {
    public static final int BaseFosXRTheme = 0x7f15011c;
    public static final int BaseUnityTheme = 0x7f15011d;
    public static final int FosXRTheme = 0x7f150181;
    public static final int GameTheme = 0x7f150183;
    public static final int ThemeOverlay_AR_FullscreenContainer = 0x7f1502ea;
    public static final int Theme_FosArUnityTheme = 0x7f15029e;
    public static final int TranslucentTheme = 0x7f15035a;
    public static final int UnityThemeSelector = 0x7f15035c;
    public static final int UnityThemeSelector_Translucent = 0x7f15035d;
    public static final int Widget_Theme_AR_ActionBar_Fullscreen = 0x7f1504d2;
    public static final int Widget_Theme_AR_ButtonBar_Fullscreen = 0x7f1504d3;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] FullscreenAttrs = { 0x7f040276, 0x7f040277 };
    public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
    public static final int FullscreenAttrs_fullscreenTextColor = 1;
    public static final int[] HorizontalProgressBarWithCircle = { 0x7f040440, 0x7f040441, 0x7f040442, 0x7f040443, 0x7f040444, 0x7f040445 };
    public static final int HorizontalProgressBarWithCircle_progress_circle_color = 0;
    public static final int HorizontalProgressBarWithCircle_progress_circle_size = 1;
    public static final int HorizontalProgressBarWithCircle_progress_reached_bar_height = 2;
    public static final int HorizontalProgressBarWithCircle_progress_reached_color = 3;
    public static final int HorizontalProgressBarWithCircle_progress_unreached_bar_height = 4;
    public static final int HorizontalProgressBarWithCircle_progress_unreached_color = 5;
    public static final int[] SlideButton = { 0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f };
    public static final int SlideButton_sBackgroundColorOff = 0;
    public static final int SlideButton_sBackgroundColorOn = 1;
    public static final int SlideButton_sButtonColor = 2;
    public static final int SlideButton_sMargin = 3;
    public static final int[] buttonExtendM = { 0x7f04005d, 0x7f04005e, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040298, 0x7f040299, 0x7f0404c4, 0x7f0404ef, 0x7f040554 };
    public static final int buttonExtendM_backColor = 0;
    public static final int buttonExtendM_backColorPress = 1;
    public static final int buttonExtendM_fosCustomIndex = 2;
    public static final int buttonExtendM_fosCustomValue = 3;
    public static final int buttonExtendM_fosText = 4;
    public static final int buttonExtendM_fosTextColor = 5;
    public static final int buttonExtendM_fosTextSize = 6;
    public static final int buttonExtendM_iconDrawable = 7;
    public static final int buttonExtendM_iconDrawablePress = 8;
    public static final int buttonExtendM_spacing = 9;
    public static final int buttonExtendM_style = 10;
    public static final int buttonExtendM_textColorPress = 11;

    private styleable() {
    }
  }
}
