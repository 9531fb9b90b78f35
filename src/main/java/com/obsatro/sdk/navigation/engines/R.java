package com.obsatro.sdk.navigation.engines;

public final class R {
    private R() {}
}
