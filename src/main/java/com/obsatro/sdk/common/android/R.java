package com.obsatro.sdk.common.android;

public final class R {
    private R() {
        // Default constructor is private
        // Exist only defeat instantiation.
    }
}
