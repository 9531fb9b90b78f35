package com.obsatro.sdk.navigation.mapmatching.unified;

public final class R {
    private R() {}
}
