package com.obsatro.sdk.datamanagement.datasource;

public final class R {
    private R() {
        // Default constructor is private
        // Exist only defeat instantiation.
    }
}
