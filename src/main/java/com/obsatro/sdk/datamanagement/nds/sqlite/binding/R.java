package com.obsatro.sdk.datamanagement.nds.sqlite.binding;

public final class R {
    private R() {
        // Default constructor is private
        // Exist only defeat instantiation.
    }
}
