package com.pelvorix.navigation.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelvorix.navigation.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "standard";
  public static final int VERSION_CODE = 689;
  public static final String VERSION_NAME = "1.6.73";
  public static final Boolean status_legal_accepted = false;
  public static final String tomtomsdkversion = "1.25.22";
  public static final String BUILD_DATE_AND_TIME = "2026-10-29 11:57.49";
  public static final String VERSION_STRING = "1.6.73";
}
