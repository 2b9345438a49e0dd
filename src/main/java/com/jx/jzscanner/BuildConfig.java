package com.jx.jzscanner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean isDebug = DEBUG;
  public static final String APPLICATION_ID = "com.jx.jzscanner";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "JZScanner_102";
  public static final int VERSION_CODE = 210;
  public static final String VERSION_NAME = "210";
}
