package com.daltavia.ar.service;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.daltavia.ar.service";
  public static final String BUILD_TYPE = "release";
  public static final String FosXRServiceVersion = "1.0.2";
}
