/*
 * Holds one settable session code provider and answers lookups with null until initialize has been
 * called.
 */
package com.obsatro.sdk.telemetry

public object SessionCodeManager {

    private var sessionCodeProvider: SessionCodeProvider? = null

    public fun getSessionCode(domain: SessionCodeProvider.Domain): String? {
        return sessionCodeProvider?.getSessionCode(domain)
    }

    public fun initialize(initializer: SessionCodeProvider) {
        sessionCodeProvider = initializer
    }
}
