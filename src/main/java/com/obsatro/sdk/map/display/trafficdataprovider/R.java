package com.obsatro.sdk.map.display.trafficdataprovider;

public final class R {
    private R() {
    }
}
