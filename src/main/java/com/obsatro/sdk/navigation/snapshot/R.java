package com.obsatro.sdk.navigation.snapshot;

public final class R {
    private R() {
    }
}
