package com.obsatro.sdk.routing.coroutines;

public final class R {
    private R() {
    }
}
