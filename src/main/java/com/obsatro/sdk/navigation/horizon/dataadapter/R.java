package com.obsatro.sdk.navigation.horizon.dataadapter;

public final class R {
    private R() {}
}
