package com.obsatro.sdk.onboard.directions;

public final class R {
    private R() {
    }
}
