package com.obsatro.sdk.map.display.common.internal;

public final class PitchLevel implements StyleOption {
    public final int value;

    public PitchLevel(int value) {
        this.value = value;
    }
}
