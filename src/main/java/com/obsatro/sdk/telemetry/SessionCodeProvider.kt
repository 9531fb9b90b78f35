package com.obsatro.sdk.telemetry

/**
 * Provides session codes that link requests of an online service to the telemetry of the same
 * session.
 */
public interface SessionCodeProvider {
    /**
     * Returns the session code for requests of the given [domain], or null when none may or can be
     * given, for example without the user's consent.
     */
    public fun getSessionCode(domain: Domain): String?

    /**
     * The online service a session code is requested for.
     */
    public enum class Domain {
        /**
         * Route planning requests.
         */
        Routing,
    }
}
