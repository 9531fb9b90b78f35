package com.obsatro.sdk.navigation.mapmatching.tilestore;

public final class R {
    private R() {}
}
