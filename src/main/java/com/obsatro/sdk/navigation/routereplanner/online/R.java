package com.obsatro.sdk.navigation.routereplanner.online;

public final class R {
    private R() {
    }
}
