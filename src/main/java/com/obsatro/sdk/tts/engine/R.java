package com.obsatro.sdk.tts.engine;

public final class R {

  private R() { }
}
