package com.obsatro.sdk.navigation.lanepathgenerator.hybrid;

public final class R {
    private R() {}
}
