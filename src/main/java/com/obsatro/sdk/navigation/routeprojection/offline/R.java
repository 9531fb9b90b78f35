package com.obsatro.sdk.navigation.routeprojection.offline;

public final class R {
    private R() {
    }
}
