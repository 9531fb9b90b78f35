package com.obsatro.sdk.mapreferences.unified;

public final class R {
    private R() {
    }
}
