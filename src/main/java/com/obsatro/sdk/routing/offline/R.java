package com.obsatro.sdk.routing.offline;

public final class R {
    private R() {
    }
}
