package com.obsatro.sdk.navigation.junctionviewengine.common;

public final class R {
    private R() {}
}
