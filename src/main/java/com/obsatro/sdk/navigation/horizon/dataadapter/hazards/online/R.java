package com.obsatro.sdk.navigation.horizon.dataadapter.hazards.online;

public final class R {
    private R() {}
}
