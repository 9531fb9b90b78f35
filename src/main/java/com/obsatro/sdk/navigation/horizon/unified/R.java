package com.obsatro.sdk.navigation.horizon.unified;

public final class R {
    private R() {}
}
