package com.obsatro.sdk.navigation.lanepathgeneratorengine.common;

public final class R {
    private R() {}
}
