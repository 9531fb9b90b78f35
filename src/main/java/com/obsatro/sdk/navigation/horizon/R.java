package com.obsatro.sdk.navigation.horizon;

public final class R {
    private R() {}
}
