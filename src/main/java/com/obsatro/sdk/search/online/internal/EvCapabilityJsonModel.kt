/*
 * Carries the text of an EV charging point capability, as the online search service names it. The
 * companion names the known capabilities, and equality goes by the wrapped string, so a decoded
 * value matches the constant with the same text.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * A capability of an EV charging point, as the online search service names it. Encoded as the bare string, so unknown values decode too.
 */
@Serializable
@JvmInline
internal value class EvCapabilityJsonModel(val value: String) {
    /**
     * PlugAndCharge has the same text that SearchRequestFactory sends as the capability parameter
     * when only plug-and-charge capable stations are wanted. Any decoded string that no constant
     * here matches is still kept as its own value.
     */
    companion object {
        val ChargingProfileCapable = EvCapabilityJsonModel("ChargingProfileCapable")
        val ChargingPreferencesCapable = EvCapabilityJsonModel("ChargingPreferencesCapable")
        val ChipCardSupport = EvCapabilityJsonModel("ChipCardSupport")
        val ContactlessCardSupport = EvCapabilityJsonModel("ContactlessCardSupport")
        val CreditCardPayable = EvCapabilityJsonModel("CreditCardPayable")
        val DebitCardPayable = EvCapabilityJsonModel("DebitCardPayable")
        val PedTerminal = EvCapabilityJsonModel("PedTerminal")
        val RemoteStartStopCapable = EvCapabilityJsonModel("RemoteStartStopCapable")
        val Reservable = EvCapabilityJsonModel("Reservable")
        val RfidReader = EvCapabilityJsonModel("RfidReader")
        val StartSessionConnectorRequired = EvCapabilityJsonModel("StartSessionConnectorRequired")
        val TokenGroupCapable = EvCapabilityJsonModel("TokenGroupCapable")
        val UnlockCapable = EvCapabilityJsonModel("UnlockCapable")
        val PlugAndCharge = EvCapabilityJsonModel("PlugAndCharge")
    }
}
