package com.obsatro.sdk.navigation.routereplanner.offline;

public final class R {
    private R() {
    }
}
