package com.obsatro.sdk.traffic.model;

public final class R {

  private R() { }
}
