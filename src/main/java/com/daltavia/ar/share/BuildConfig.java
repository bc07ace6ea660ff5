package com.daltavia.ar.share;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.daltavia.ar.share";
  public static final String BUILD_TYPE = "release";
  public static final String FosXRShareVersion = "1.0.1";
}
