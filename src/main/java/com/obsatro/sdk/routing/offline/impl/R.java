package com.obsatro.sdk.routing.offline.impl;

public final class R {
    private R() {
    }
}
