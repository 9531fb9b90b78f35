package com.obsatro.sdk.navigation.routeprojection.unified;

public final class R {
    private R() {
    }
}
