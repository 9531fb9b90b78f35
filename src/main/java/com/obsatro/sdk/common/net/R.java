package com.obsatro.sdk.common.net;

public final class R {
    private R() {
        // Default constructor is private
        // Exist only defeat instantiation.
    }
}
