package com.daltavia.futurespace.controller;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int fos_future_space_color_selector_text_enable = 2131100383;

    private color() {
    }
  }

  public static final class drawable {
    public static final int fos_future_space_bottom_select = 2131231360;

    public static final int fos_future_space_ic_back = 2131231361;

    public static final int fos_future_space_ic_bottom_unselect = 2131231362;

    public static final int fos_future_space_ic_btn_home = 2131231363;

    public static final int fos_future_space_ic_btn_lock = 2131231364;

    public static final int fos_future_space_ic_button = 2131231365;

    public static final int fos_future_space_ic_center = 2131231366;

    public static final int fos_future_space_ic_danmu_off = 2131231367;

    public static final int fos_future_space_ic_danmu_on = 2131231368;

    public static final int fos_future_space_ic_download = 2131231369;

    public static final int fos_future_space_ic_download_disable = 2131231370;

    public static final int fos_future_space_ic_like = 2131231371;

    public static final int fos_future_space_ic_media_pause = 2131231372;

    public static final int fos_future_space_ic_media_play = 2131231373;

    public static final int fos_future_space_ic_mode_3dof = 2131231374;

    public static final int fos_future_space_ic_mode_fix = 2131231375;

    public static final int fos_future_space_ic_top_select = 2131231376;

    public static final int fos_future_space_ic_top_unselect = 2131231377;

    public static final int fos_future_space_ic_unlike = 2131231378;

    public static final int fos_future_space_seek_bar_style = 2131231379;

    public static final int fos_future_space_selector_bottom = 2131231380;

    public static final int fos_future_space_selector_dan_mu = 2131231381;

    public static final int fos_future_space_selector_download = 2131231382;

    public static final int fos_future_space_selector_like = 2131231383;

    public static final int fos_future_space_selector_media = 2131231384;

    public static final int fos_future_space_selector_mode = 2131231385;

    public static final int fos_future_space_selector_top = 2131231386;

    public static final int fos_future_space_shape_et_dan_mu = 2131231387;

    public static final int fos_future_space_shape_touch = 2131231388;

    private drawable() {
    }
  }

  public static final class id {
    public static final int btn_back = 2131361991;

    public static final int btn_center = 2131361993;

    public static final int btn_dan_mu = 2131361994;

    public static final int btn_download = 2131361995;

    public static final int btn_home = 2131361998;

    public static final int btn_last = 2131361999;

    public static final int btn_like = 2131362000;

    public static final int btn_lock = 2131362001;

    public static final int btn_media = 2131362004;

    public static final int btn_mode = 2131362005;

    public static final int btn_next = 2131362006;

    public static final int content = 2131362166;

    public static final int et_dan_mu = 2131362265;

    public static final int futureContent = 2131362471;

    public static final int gl_h_128 = 2131362508;

    public static final int gl_h_5 = 2131362520;

    public static final int gl_h_726 = 2131362526;

    public static final int gl_h_762 = 2131362527;

    public static final int gl_h_816 = 2131362530;

    public static final int gl_h_84_1 = 2131362531;

    public static final int gl_h_89 = 2131362534;

    public static final int gl_v_10 = 2131362552;

    public static final int gl_v_90 = 2131362564;

    public static final int iv_circle = 2131362710;

    public static final int iv_header_img = 2131362739;

    public static final int mediaInfoGroup = 2131362895;

    public static final int sk_media = 2131363267;

    public static final int touchView = 2131363406;

    public static final int tvMediaEndTime = 2131363436;

    public static final int tvMediaStartTime = 2131363437;

    public static final int tvMediaTouchInfo = 2131363438;

    public static final int tv_info = 2131363548;

    public static final int tv_last = 2131363558;

    public static final int tv_next = 2131363588;

    public static final int v_control_location = 2131363792;

    public static final int v_video_info = 2131363804;

    private id() {
    }
  }

  public static final class layout {
    public static final int fos_future_space_controll_view_2 = 2131558673;

    public static final int fos_future_space_view_control = 2131558674;

    private layout() {
    }
  }

  public static final class string {
    public static final int fos_future_space_alert = 2132017393;

    public static final int fos_future_space_back = 2132017394;

    public static final int fos_future_space_btn_home = 2132017395;

    public static final int fos_future_space_btn_lock = 2132017396;

    public static final int fos_future_space_dan_mu_hint = 2132017397;

    public static final int fos_future_space_download = 2132017398;

    public static final int fos_future_space_last = 2132017399;

    public static final int fos_future_space_media_play = 2132017400;

    public static final int fos_future_space_media_stop = 2132017401;

    public static final int fos_future_space_mode = 2132017402;

    public static final int fos_future_space_next = 2132017403;

    public static final int fos_future_space_submit = 2132017404;

    private string() {
    }
  }
}
