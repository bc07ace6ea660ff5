package com.daltavia.module.notification;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int fos_metaverse_notification_download=2131231437;

    public static final int fos_metaverse_notification_progress=2131231438;

    private drawable() {}
  }

  public static final class id {
    public static final int iv_download_app_self=2131362729;

    public static final int iv_download_icon=2131362730;

    public static final int progress_download=2131363094;

    public static final int tv_download_title=2131363522;

    private id() {}
  }

  public static final class layout {
    public static final int fos_metaverse_notification_view_apk_download=2131558692;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=2131755065;

    public static final int ic_launcher_round=2131755066;

    public static final int ic_notification=2131755067;

    public static final int ic_notification_foreground=2131755068;

    public static final int ic_notification_round=2131755069;

    private mipmap() {}
  }
}
