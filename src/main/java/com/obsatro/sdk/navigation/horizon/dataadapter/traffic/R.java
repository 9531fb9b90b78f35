package com.obsatro.sdk.navigation.horizon.dataadapter.traffic;

public final class R {
    private R() {}
}
