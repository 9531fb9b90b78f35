package com.obsatro.sdk.navigation.mapmatching.offline;

public final class R {
    private R() {}
}
