package com.obsatro.sdk.navigation.offline;

public final class R {
    private R() {
    }
}
