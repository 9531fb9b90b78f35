package com.obsatro.sdk.datamanagement.nds.update;

public final class R {
    private R() {
        // Default constructor is private
        // Exist only defeat instantiation.
    }
}
