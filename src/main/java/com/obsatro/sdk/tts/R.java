package com.obsatro.sdk.tts;

public final class R {

  private R() { }
}
