package com.obsatro.sdk.search.hybrid;

public final class R {
    private R() {
    }
}
