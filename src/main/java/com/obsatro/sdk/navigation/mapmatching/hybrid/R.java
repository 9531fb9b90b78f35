package com.obsatro.sdk.navigation.mapmatching.hybrid;

public final class R {
    private R() {}
}
