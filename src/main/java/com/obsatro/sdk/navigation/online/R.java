package com.obsatro.sdk.navigation.online;

public final class R {
    private R() {
    }
}
