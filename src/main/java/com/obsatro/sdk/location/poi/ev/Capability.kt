/*
 * Lists the capabilities a charging point can have as constants of an inline value class over an
 * Int. Only the companion can create them, because the constructor is private, and they are mostly
 * stored as a plain Int. toString maps each constant back to its own name.
 */
package com.obsatro.sdk.location.poi.ev

/**
 * A capability of a charging point, such as payment by card or plug and charge.
 */
@JvmInline
public value class Capability private constructor(private val value: Int) {

    /**
     * Equality of value classes compares the wrapped Int, so each branch matches one code. The
     * else branch keeps the when exhaustive and prints an empty string.
     */
    override fun toString(): String = when (this) {
        ChargingProfileCapable -> "ChargingProfileCapable"
        ChargingPreferencesCapable -> "ChargingPreferencesCapable"
        ChipCardSupport -> "ChipCardSupport"
        ContactlessCardSupport -> "ContactlessCardSupport"
        CreditCardPayable -> "CreditCardPayable"
        DebitCardPayable -> "DebitCardPayable"
        PedTerminal -> "PedTerminal"
        RemoteStartStopCapable -> "RemoteStartStopCapable"
        Reservable -> "Reservable"
        RfidReader -> "RfidReader"
        StartSessionConnectorRequired -> "StartSessionConnectorRequired"
        TokenGroupCapable -> "TokenGroupCapable"
        UnlockCapable -> "UnlockCapable"
        PlugAndCharge -> "PlugAndCharge"
        else -> ""
    }

    /**
     * Codes run from 0 to 13 with no gaps or repeats. A new capability needs a fresh code and a
     * matching toString branch, or it prints as an empty string.
     */
    public companion object {
        public val ChargingProfileCapable: Capability = Capability(0)
        public val ChargingPreferencesCapable: Capability = Capability(1)
        public val ChipCardSupport: Capability = Capability(2)
        public val ContactlessCardSupport: Capability = Capability(3)
        public val CreditCardPayable: Capability = Capability(4)
        public val DebitCardPayable: Capability = Capability(5)
        public val PedTerminal: Capability = Capability(6)
        public val RemoteStartStopCapable: Capability = Capability(7)
        public val Reservable: Capability = Capability(8)
        public val RfidReader: Capability = Capability(9)
        public val StartSessionConnectorRequired: Capability = Capability(10)
        public val TokenGroupCapable: Capability = Capability(11)
        public val UnlockCapable: Capability = Capability(12)
        public val PlugAndCharge: Capability = Capability(13)
    }
}
