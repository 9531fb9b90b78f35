package com.obsatro.sdk.navigation.navigation.internal;

/**
 * Stores the code exactly as given, with no range check.
 */
public final class ErrorCodeEvent extends NavigationEvent {
    public final int code;

    public ErrorCodeEvent(int code) {
        this.code = code;
    }
}
