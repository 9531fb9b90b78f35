package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.FuelType

internal abstract class EvTypeNames {
    companion object {
        // Maps a connector type to its service name; logs and returns null for unknown types.
        @JvmStatic
        fun connectorTypeName(connectorType: ConnectorType): String? =
            // Branches are tried in order and the first match returns. A new connector type needs
            // its own branch above the logging fallback, or it yields null.
            when (connectorType) {
                ConnectorType.StandardHouseholdCountrySpecific -> "StandardHouseholdCountrySpecific"
                ConnectorType.Iec62196Type1 -> "IEC62196Type1"
                ConnectorType.Iec62196Type1Ccs -> "IEC62196Type1CCS"
                ConnectorType.Iec62196Type2CableAttached -> "IEC62196Type2CableAttached"
                ConnectorType.Iec62196Type2Outlet -> "IEC62196Type2Outlet"
                ConnectorType.Iec62196Type2Ccs -> "IEC62196Type2CCS"
                ConnectorType.Iec62196Type3 -> "IEC62196Type3"
                ConnectorType.Chademo -> "Chademo"
                ConnectorType.Gbt20234Part2 -> "GBT20234Part2"
                ConnectorType.Gbt20234Part3 -> "GBT20234Part3"
                ConnectorType.Iec60309Ac3PhaseRed -> "IEC60309AC3PhaseRed"
                ConnectorType.Iec60309Ac1PhaseBlue -> "IEC60309AC1PhaseBlue"
                ConnectorType.Iec60309DcWhite -> "IEC60309DCWhite"
                ConnectorType.Tesla -> "Tesla"
                else -> {
                    // An unmatched type is logged at ERROR under the "OnlineSearch" tag instead of
                    // throwing. The message string is built only when ERROR logging is enabled.
                    if (Logger.isLoggable(LogLevel.ERROR)) {
                        Logger.__writeln_internal_do_not_use__("OnlineSearch", LogLevel.ERROR, "Unknown connector type received: $connectorType", null)
                    }
                    // Null means the type has no name here, so callers must handle it rather than
                    // assume a string.
                    null
                }
            }

        // Maps a fuel type to its service name; logs and returns null for unknown types.
        @JvmStatic
        fun fuelTypeName(fuelType: FuelType): String? =
            // Branches are tried in order and the first match returns. A fuel type without a
            // branch falls through to the log and null.
            when (fuelType) {
                FuelType.petrol -> "Petrol"
                FuelType.lpg -> "LPG"
                FuelType.diesel -> "Diesel"
                // The returned spelling differs from the getter: "Biodiesel" for BioDiesel, and
                // "DieselForCommercialVehicles" for CommercialVehicleDiesel below.
                FuelType.bioDiesel -> "Biodiesel"
                FuelType.commercialVehicleDiesel -> "DieselForCommercialVehicles"
                FuelType.e85 -> "E85"
                FuelType.lng -> "LNG"
                FuelType.cng -> "CNG"
                FuelType.hydrogen -> "Hydrogen"
                FuelType.adBlue -> "AdBlue"
                else -> {
                    // The message string is built only when ERROR logging is enabled.
                    if (Logger.isLoggable(LogLevel.ERROR)) {
                        Logger.__writeln_internal_do_not_use__("OnlineSearch", LogLevel.ERROR, "Unknown fuel type received: $fuelType", null)
                    }
                    // Null signals an unmapped fuel type, so callers must handle it.
                    null
                }
            }
    }
}
