package com.obsatro.sdk.safetylocations.model;

public final class R {
    private R() {
    }
}
