package com.obsatro.sdk.navigation.hybrid;

public final class R {
    private R() {}
}
