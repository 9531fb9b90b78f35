package com.obsatro.sdk.navigation.service;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ic_logo = 2131231419;

    private drawable() {}
  }

  public static final class string {
    public static final int distance_to_maneuver = 2131886223;

    public static final int notification_content = 2131886704;

    public static final int notification_title = 2131886707;

    private string() {}
  }
}
