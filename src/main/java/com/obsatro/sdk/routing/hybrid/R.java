package com.obsatro.sdk.routing.hybrid;

public final class R {
    private R() {
    }
}
