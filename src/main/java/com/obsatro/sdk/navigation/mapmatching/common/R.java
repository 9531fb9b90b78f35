package com.obsatro.sdk.navigation.mapmatching.common;

public final class R {
    private R() {}
}
