package com.obsatro.sdk.search.offline;

public final class R {
    private R() {
    }
}
