package com.obsatro.sdk.navigation.routeprojection.hybrid;

public final class R {
    private R() {
    }
}
