package com.daltavia.metaverse.overseas;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daltavia.metaverse.overseas";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 202410252;
  public static final String VERSION_NAME = "4.0.7";
}
