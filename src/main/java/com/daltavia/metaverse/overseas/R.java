package com.daltavia.metaverse.overseas;

//资源ID引用类
public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int fos_metaverse_set_loading = 0x7f01001f;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f060240;

    public static final int darker_gray = 0x7f060297;

    public static final int footer_light_grey = 0x7f0602cd;

    public static final int footer_medium_grey = 0x7f0602ce;

    public static final int fos_metaverse_color_login_text = 0x7f0602f3;

    public static final int fos_metaverse_ic_launcher_background = 0x7f0602f4;

    public static final int purple_200 = 0x7f0605bd;

    public static final int purple_500 = 0x7f0605be;

    public static final int purple_700 = 0x7f0605bf;

    public static final int teal_200 = 0x7f0605d1;

    public static final int teal_700 = 0x7f0605d2;

    public static final int white = 0x7f060608;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher_background = 0x7f0803ed;

    public static final int ic_launcher_foreground = 0x7f0803ee;
  }

  public static final class id {
    private id() {}

    public static final int bottomNavigationGroup = 0x7f0a00af;

    public static final int commentSheet = 0x7f0a0135;

    public static final int fos_future_zone = 0x7f0a0245;

    public static final int fos_local = 0x7f0a0246;

    public static final int fos_message = 0x7f0a0250;

    public static final int fos_metaverse_bottom_navigation = 0x7f0a0252;

    public static final int fos_metaverse_nav_home_fragment = 0x7f0a0267;

    public static final int fos_not_net = 0x7f0a0282;

    public static final int fos_upload = 0x7f0a028d;

    public static final int fos_user = 0x7f0a028e;

    public static final int frameLayout = 0x7f0a0294;

    public static final int futureLocalVideo = 0x7f0a02aa;

    public static final int nav_home = 0x7f0a049f;

    public static final int tv = 0x7f0a065f;

    public static final int viewpager = 0x7f0a07ff;
  }

  public static final class layout {
    private layout() {}

    public static final int fos_futrue_activity_home = 0x7f0d0057;

    public static final int fos_future_activity_test = 0x7f0d0068;

    public static final int fos_future_holder_test = 0x7f0d0096;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int fos_future_ic_launcher = 0x7f100016;

    public static final int ic_launcher = 0x7f100039;
  }

  public static final class navigation {
    private navigation() {}

    public static final int fos_metaverse_nav_home = 0x7f11001d;
  }

  public static final class string {
    private string() {}

    public static final int cannot_find_symbol = 0x7f140037;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f140044;

    public static final int connection_error = 0x7f140070;

    public static final int default_web_client_id = 0x7f140072;

    public static final int fos_metaverse_app_name = 0x7f140109;

    public static final int gcm_defaultSenderId = 0x7f140460;

    public static final int google_api_key = 0x7f140461;

    public static final int google_app_id = 0x7f140462;

    public static final int google_crash_reporting_api_key = 0x7f140463;

    public static final int google_storage_bucket = 0x7f140464;

    public static final int headset_detection_activity_title = 0x7f140465;

    public static final int invalid_qr_code = 0x7f14046a;

    public static final int low_storage_error = 0x7f14047f;

    public static final int missing_dependencies = 0x7f1404b3;

    public static final int no_camera_permission = 0x7f1404f5;

    public static final int no_permissions = 0x7f1404f7;

    public static final int project_id = 0x7f140525;

    public static final int reading_qr_code_instructions = 0x7f140526;

    public static final int skip_scanning = 0x7f140535;

    public static final int title_activity_qr_code_capture = 0x7f14053b;

    public static final int viewer_detected = 0x7f14055a;
  }

  public static final class style {
    private style() {}

    public static final int FosFutureTheme = 0x7f15017e;

    public static final int text_14sp_sans_serif_medium = 0x7f1504e5;

    public static final int text_16sp_sans_serif = 0x7f1504e6;

    public static final int vertical_divider = 0x7f15051c;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f170000;

    public static final int data_extraction_rules = 0x7f170001;

    public static final int fos_metaverse_network = 0x7f170007;
  }
}
