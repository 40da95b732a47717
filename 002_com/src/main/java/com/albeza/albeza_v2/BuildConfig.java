package com.albeza.albeza_v2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.albeza.albeza_v2_jhmf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jhmf";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.1.2";
  public static final boolean IS_RELEASE = true;
}
