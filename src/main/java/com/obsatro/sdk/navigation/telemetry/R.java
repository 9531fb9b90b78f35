package com.obsatro.sdk.navigation.telemetry;

public final class R {
    private R() {
    }
}
