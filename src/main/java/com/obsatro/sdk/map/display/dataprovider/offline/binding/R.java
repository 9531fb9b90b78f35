package com.obsatro.sdk.map.display.dataprovider.offline.binding;

public final class R {
    private R() {
    }
}
