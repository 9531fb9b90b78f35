package com.obsatro.sdk.search.additionaldata.online;

public final class R {
    private R() {
    }
}
