package com.obsatro.sdk.location.simulation;

public final class R {
  private R() {
  }
}
