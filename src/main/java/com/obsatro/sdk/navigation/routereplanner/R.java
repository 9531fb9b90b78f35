package com.obsatro.sdk.navigation.routereplanner;

public final class R {
    private R() {
    }
}
