package com.obsatro.sdk.map.visualization.common;

public final class R {
    private R() {
    }
}
