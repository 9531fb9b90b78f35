package com.obsatro.sdk.hazards.model;

public final class R {
    private R() {
        // Default constructor is private
        // Exist only defeat instantiation.
    }
}
