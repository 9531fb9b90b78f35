package com.obsatro.sdk.navigation.horizon.dataadapter.safetylocations.online;

public final class R {
    private R() {}
}
