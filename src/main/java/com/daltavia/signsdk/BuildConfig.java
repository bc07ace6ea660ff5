package com.daltavia.signsdk;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.daltavia.signsdk";
  public static final String BUILD_TYPE = "release";
  public static final String API_HOST = "https://api.vendor.example/";
  public static final String API_OVERSEAS_HOST = "https://enapi.vendor.example/";
  public static final String API_NAME = "api/";
  public static final String THIRDPARTY = "thirdparty/";
  public static final String API_VERSION = "uc/";
}
