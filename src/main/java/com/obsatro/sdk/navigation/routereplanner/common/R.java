package com.obsatro.sdk.navigation.routereplanner.common;

public final class R {
    private R() {
    }
}
