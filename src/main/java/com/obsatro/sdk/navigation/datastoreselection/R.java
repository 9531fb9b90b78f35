package com.obsatro.sdk.navigation.datastoreselection;

public final class R {
    private R() {}
}
