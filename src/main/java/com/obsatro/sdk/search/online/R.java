package com.obsatro.sdk.search.online;

public final class R {
    private R() {
    }
}
