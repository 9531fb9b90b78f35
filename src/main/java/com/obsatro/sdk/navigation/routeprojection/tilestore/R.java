package com.obsatro.sdk.navigation.routeprojection.tilestore;

public final class R {
    private R() {
    }
}
