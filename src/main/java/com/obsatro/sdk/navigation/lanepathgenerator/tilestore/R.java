package com.obsatro.sdk.navigation.lanepathgenerator.tilestore;

public final class R {
    private R() {}
}
