package com.obsatro.sdk.navigation.datastoremaintenance;

public final class R {
    private R() {}
}
