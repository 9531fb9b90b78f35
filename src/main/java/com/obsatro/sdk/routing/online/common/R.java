package com.obsatro.sdk.routing.online.common;

public final class R {
    private R() {
    }
}
