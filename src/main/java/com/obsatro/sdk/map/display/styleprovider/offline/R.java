package com.obsatro.sdk.map.display.styleprovider.offline;

public final class R {
    private R() {
    }
}
