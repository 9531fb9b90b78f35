package com.obsatro.sdk.testmap;

public final class R {
    private R() {
    }
}
