package com.daltavia.service;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.daltavia.service";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final Boolean useVoice = true;
}
