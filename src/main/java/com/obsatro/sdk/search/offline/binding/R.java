package com.obsatro.sdk.search.offline.binding;

public final class R {
    private R() {
    }
}
