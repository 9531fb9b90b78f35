package com.obsatro.sdk.mapreferences.nds;

public final class R {
    private R() {
    }
}
