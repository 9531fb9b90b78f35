package com.obsatro.sdk.map.gesture;

public final class R {
    private R() {
    }
}
