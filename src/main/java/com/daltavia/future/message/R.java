package com.daltavia.future.message;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int fos_metaverse_set_loading = 2130771999;

    private anim() {
    }
  }

  public static final class color {
    public static final int fos_future_color_login_text = 2131100379;

    private color() {
    }
  }

  public static final class drawable {
    public static final int fos_future_home_download = 2131231139;
    public static final int fos_future_home_share = 2131231142;
    public static final int fos_future_message_collection = 2131231278;
    public static final int fos_future_message_comment = 2131231279;
    public static final int fos_future_message_fans = 2131231280;
    public static final int fos_future_message_system = 2131231283;
    public static final int fos_future_message_zan = 2131231285;
    public static final int fos_future_red_dot = 2131231330;
    public static final int img = 2131231742;
    public static final int img_1 = 2131231743;
    public static final int img_5 = 2131231744;
    public static final int svg_system_message_icon = 2131231877;

    private drawable() {
    }
  }

  public static final class id {
    public static final int FutureMessageFragment = 2131361798;
    public static final int callback_attention = 2131362025;
    public static final int common_notify_item = 2131362103;
    public static final int cons_collection = 2131362123;
    public static final int cons_comment = 2131362124;
    public static final int cons_fans = 2131362129;
    public static final int cons_oder = 2131362138;
    public static final int cons_zan = 2131362163;
    public static final int empty_view = 2131362254;
    public static final int fos_future_network_error_fragment = 2131362370;
    public static final int futureMessageCollectionFragment = 2131362483;
    public static final int futureMessageCommentFragment = 2131362484;
    public static final int futureMessageFansFragment = 2131362485;
    public static final int futureMessageSystemFragment = 2131362486;
    public static final int futureMessageZanFragment = 2131362487;
    public static final int gl_h_03 = 2131362503;
    public static final int gl_h_08 = 2131362505;
    public static final int gl_v_05 = 2131362544;
    public static final int gl_v_5 = 2131362559;
    public static final int gl_v_95 = 2131362569;
    public static final int icon_message_view = 2131362618;
    public static final int item_layout = 2131362660;
    public static final int iv = 2131362671;
    public static final int iv_back = 2131362698;
    public static final int iv_collection = 2131362717;
    public static final int iv_comment = 2131362721;
    public static final int iv_fans = 2131362735;
    public static final int iv_photo = 2131362772;
    public static final int iv_praise_icon = 2131362774;
    public static final int iv_red_dot = 2131362778;
    public static final int iv_zan = 2131362816;
    public static final int message_collect_item_root = 2131362907;
    public static final int message_comment_item_root = 2131362908;
    public static final int message_content = 2131362909;
    public static final int message_fans_item_root = 2131362910;
    public static final int message_home_root = 2131362911;
    public static final int message_title = 2131362912;
    public static final int message_zan_item_root = 2131362913;
    public static final int nav_futureMessageCollectionFragment = 2131362967;
    public static final int nav_futureMessageCommentFragment = 2131362968;
    public static final int nav_futureMessageFansFragment = 2131362969;
    public static final int nav_futureMessageSystemFragment = 2131362970;
    public static final int nav_futureMessageZanFragment = 2131362971;
    public static final int nav_message = 2131362986;
    public static final int notify_icon = 2131363031;
    public static final int rv = 2131363151;
    public static final int rv_message_content = 2131363169;
    public static final int slide_id = 2131363273;
    public static final int slide_layout = 2131363274;
    public static final int system_message_root = 2131363339;
    public static final int tv_context = 2131363500;
    public static final int tv_info_order = 2131363550;
    public static final int tv_look_detail = 2131363568;
    public static final int tv_main_title = 2131363570;
    public static final int tv_name = 2131363586;
    public static final int tv_num_collect = 2131363592;
    public static final int tv_num_comment = 2131363593;
    public static final int tv_num_fans = 2131363594;
    public static final int tv_oder_num = 2131363595;
    public static final int tv_praise_num = 2131363612;
    public static final int tv_subtitle = 2131363664;
    public static final int tv_time = 2131363674;
    public static final int tv_time_date = 2131363675;
    public static final int tv_timestamp = 2131363677;
    public static final int tv_title = 2131363679;
    public static final int tv_updata_info = 2131363693;
    public static final int tv_video_title = 2131363713;
    public static final int tv_zan_num = 2131363733;
    public static final int video_notify_item = 2131363811;
    public static final int video_share_layout = 2131363814;
    public static final int view_2 = 2131363821;
    public static final int view_line = 2131363826;

    private id() {
    }
  }

  public static final class layout {
    public static final int fos_future_comment_item = 2131558509;
    public static final int fos_future_fans_item = 2131558512;
    public static final int fos_future_fragment_collection = 2131558517;
    public static final int fos_future_fragment_collection_item = 2131558518;
    public static final int fos_future_fragment_comment = 2131558519;
    public static final int fos_future_fragment_fans = 2131558524;
    public static final int fos_future_fragment_message = 2131558536;
    public static final int fos_future_fragment_system = 2131558545;
    public static final int fos_future_fragment_zan = 2131558547;
    public static final int fos_future_message_common_notify = 2131558632;
    public static final int fos_future_message_item = 2131558633;
    public static final int fos_future_message_item2 = 2131558634;
    public static final int fos_future_message_page = 2131558635;
    public static final int fos_future_message_video_notify = 2131558636;
    public static final int fos_future_system_item = 2131558675;
    public static final int fos_future_system_item1 = 2131558676;
    public static final int fos_future_zan_item = 2131558686;

    private layout() {
    }
  }

  public static final class navigation {
    public static final int fos_future_nav_message = 2131820556;

    private navigation() {
    }
  }
}
