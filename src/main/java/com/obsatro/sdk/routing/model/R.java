package com.obsatro.sdk.routing.model;

public final class R {
    private R() {
    }
}
