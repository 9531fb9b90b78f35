package com.obsatro.sdk.navigation.routereplanner.internal;

public final class R {
    private R() {
    }
}
