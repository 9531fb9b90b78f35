package com.obsatro.sdk.datamanagement.hybridnavigationdata;

public final class R {
    private R() {
        // Default constructor is private
        // Exist only defeat instantiation.
    }
}
