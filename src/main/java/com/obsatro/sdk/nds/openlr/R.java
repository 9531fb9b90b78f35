package com.obsatro.sdk.nds.openlr;

public final class R {
    private R() {
    }
}
