package com.obsatro.sdk.map.display.dataprovider.hybrid;

public final class R {
    private R() {
    }
}
