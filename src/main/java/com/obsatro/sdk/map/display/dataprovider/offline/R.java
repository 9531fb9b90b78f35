package com.obsatro.sdk.map.display.dataprovider.offline;

public final class R {
    private R() {
    }
}
