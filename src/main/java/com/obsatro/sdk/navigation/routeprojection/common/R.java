package com.obsatro.sdk.navigation.routeprojection.common;

public final class R {
    private R() {
    }
}
