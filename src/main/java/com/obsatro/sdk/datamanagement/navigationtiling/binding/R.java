package com.obsatro.sdk.datamanagement.navigationtiling.binding;

public final class R {
    private R() {
        // Default constructor is private
        // Exist only defeat instantiation.
    }
}
