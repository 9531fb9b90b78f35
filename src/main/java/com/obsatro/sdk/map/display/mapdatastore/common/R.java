package com.obsatro.sdk.map.display.mapdatastore.common;

public final class R {
    private R() {
    }
}
