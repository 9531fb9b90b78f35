/*
 * Carries the connector type text that is exchanged with the online search service. The companion
 * names the known types, and SearchRequestFactory maps ConnectorType values onto these constants.
 * It then reads value from each one for the connectorSet and connector query parameters.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * A connector type of an EV charging point, as the online search service names it. Encoded as the bare string, so unknown values decode too.
 */
@Serializable
@JvmInline
internal value class ConnectorTypeJsonModel(val value: String) {
    /**
     * A value class compares by its wrapped string, so a decoded value equals the constant with
     * the same text. Supporting a new type needs a constant here and a branch in the factory's
     * mapping.
     */
    companion object {
        val StandardHouseholdCountrySpecific = ConnectorTypeJsonModel("StandardHouseholdCountrySpecific")
        val IEC62196Type1 = ConnectorTypeJsonModel("IEC62196Type1")
        val IEC62196Type1CCS = ConnectorTypeJsonModel("IEC62196Type1CCS")
        val IEC62196Type2CableAttached = ConnectorTypeJsonModel("IEC62196Type2CableAttached")
        val IEC62196Type2Outlet = ConnectorTypeJsonModel("IEC62196Type2Outlet")
        val IEC62196Type2CCS = ConnectorTypeJsonModel("IEC62196Type2CCS")
        val IEC62196Type3 = ConnectorTypeJsonModel("IEC62196Type3")
        val Chademo = ConnectorTypeJsonModel("Chademo")
        val GBT20234Part2 = ConnectorTypeJsonModel("GBT20234Part2")
        val GBT20234Part3 = ConnectorTypeJsonModel("GBT20234Part3")
        val IEC60309AC3PhaseRed = ConnectorTypeJsonModel("IEC60309AC3PhaseRed")
        val IEC60309AC1PhaseBlue = ConnectorTypeJsonModel("IEC60309AC1PhaseBlue")
        val IEC60309DCWhite = ConnectorTypeJsonModel("IEC60309DCWhite")
        val Tesla = ConnectorTypeJsonModel("Tesla")
    }
}
