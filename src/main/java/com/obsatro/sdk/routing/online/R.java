package com.obsatro.sdk.routing.online;

public final class R {
    private R() {
    }
}
