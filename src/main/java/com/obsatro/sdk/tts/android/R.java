package com.obsatro.sdk.tts.android;

public final class R {

  private R() { }
}
