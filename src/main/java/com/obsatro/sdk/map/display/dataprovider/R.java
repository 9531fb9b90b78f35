package com.obsatro.sdk.map.display.dataprovider;

public final class R {
    private R() {
    }
}
