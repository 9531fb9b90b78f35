package com.obsatro.sdk.telemetry

/**
 * Defines the consent for [Event]s.
 */
@JvmInline
value class Consent private constructor(private val consent: Int) {
    /**
     * The private constructor limits Consent to these four values, ranging from None (-1) to
     * Personalized (2).
     */
    companion object {
        /**
         * Events are allowed to be stored in a personalized format.
         */
        val Personalized: Consent = Consent(2)

        /**
         * Events are allowed to be stored in a pseudonymized format.
         */
        val Pseudonymized: Consent = Consent(1)

        /**
         * Events are allowed to be stored in an anonymized format.
         */
        val Anonymized: Consent = Consent(0)

        /**
         * Events must not be stored.
         */
        val None: Consent = Consent(-1)
    }
}
