package com.obsatro.sdk.navigation.horizon.hybrid;

public final class R {
    private R() {}
}
