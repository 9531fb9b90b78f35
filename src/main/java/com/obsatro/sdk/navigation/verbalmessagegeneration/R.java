package com.obsatro.sdk.navigation.verbalmessagegeneration;

public final class R {
    private R() {
    }
}
