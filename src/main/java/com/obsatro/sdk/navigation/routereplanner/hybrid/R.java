package com.obsatro.sdk.navigation.routereplanner.hybrid;

public final class R {
    private R() {
    }
}
