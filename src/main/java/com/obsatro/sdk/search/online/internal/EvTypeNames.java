/*
 * Translates SDK vehicle ConnectorType and FuelType values, passed as their underlying ints, into
 * the fixed name strings used by online search. Each method compares the value against the known
 * constants one after another and returns the name tied to the first match. Anything unmatched is
 * logged at ERROR level under the OnlineSearch tag and yields null, so every caller must handle a
 * null name. The two methods share no state and can be called in any order.
 */
package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.logging.common.LogLevel;
import com.obsatro.sdk.logging.logger.Logger;
import com.obsatro.sdk.vehicle.ConnectorType;
import com.obsatro.sdk.vehicle.FuelType;

public abstract class EvTypeNames {
    public EvTypeNames() {
    }

    // Maps a connector type to its service name; logs and returns null for unknown types.
    public static final String connectorTypeName(int connectorType) {
        // Checks run top to bottom and the first equal constant wins, so a value equal to two
        // constants would get the earlier name; equals_impl0 compares the raw int values of
        // ConnectorType.
        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getStandardHouseholdCountrySpecific_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "StandardHouseholdCountrySpecific";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getIec62196Type1_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "IEC62196Type1";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getIec62196Type1Ccs_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            // Returned names differ in casing from the SDK getters, e.g. Iec62196Type1Ccs becomes
            // IEC62196Type1CCS, so they cannot be derived mechanically from the constant names and
            // must be kept as literals.
            return "IEC62196Type1CCS";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getIec62196Type2CableAttached_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "IEC62196Type2CableAttached";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getIec62196Type2Outlet_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "IEC62196Type2Outlet";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getIec62196Type2Ccs_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "IEC62196Type2CCS";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getIec62196Type3_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "IEC62196Type3";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getChademo_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "Chademo";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getGbt20234Part2_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "GBT20234Part2";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getGbt20234Part3_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "GBT20234Part3";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getIec60309Ac3PhaseRed_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "IEC60309AC3PhaseRed";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getIec60309Ac1PhaseBlue_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "IEC60309AC1PhaseBlue";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getIec60309DcWhite_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "IEC60309DCWhite";
        }

        if(ConnectorType.equals_impl0(connectorType, ConnectorType.Companion.getTesla_wa1mrkU())) {
            ConnectorType2.Companion.getClass();
            return "Tesla";
        }

        // Reached only when none of the fourteen connector constants matched.
        Logger logger = Logger.INSTANCE;
        LogLevel level = LogLevel.ERROR;
        // isLoggable guards the write, so when ERROR logging is disabled the message string built
        // from ConnectorType.toString_impl is never concatenated.
        if(logger.isLoggable(level)) {
            logger.__writeln_internal_do_not_use__("OnlineSearch", level, "Unknown connector type received: " + ConnectorType.toString_impl(connectorType), null);
        }

        // null reports an unsupported connector type instead of throwing.
        return null;
    }

    // Maps a fuel type to its service name; logs and returns null for unknown types.
    public static final String fuelTypeName(int fuelType) {
        // Same first-match scan as for connectors, over ten fuel constants; a value equal to none
        // of them falls through to the log and null below.
        if(FuelType.equals_impl0(fuelType, FuelType.Companion.getPetrol_eI_Si0M())) {
            CachedImageEntry.Companion.getClass();
            return "Petrol";
        }

        if(FuelType.equals_impl0(fuelType, FuelType.Companion.getLpg_eI_Si0M())) {
            CachedImageEntry.Companion.getClass();
            return "LPG";
        }

        if(FuelType.equals_impl0(fuelType, FuelType.Companion.getDiesel_eI_Si0M())) {
            CachedImageEntry.Companion.getClass();
            return "Diesel";
        }

        if(FuelType.equals_impl0(fuelType, FuelType.Companion.getBioDiesel_eI_Si0M())) {
            CachedImageEntry.Companion.getClass();
            // Spellings differ from the getters: BioDiesel maps to Biodiesel, and
            // CommercialVehicleDiesel below maps to DieselForCommercialVehicles.
            return "Biodiesel";
        }

        if(FuelType.equals_impl0(fuelType, FuelType.Companion.getCommercialVehicleDiesel_eI_Si0M())) {
            CachedImageEntry.Companion.getClass();
            return "DieselForCommercialVehicles";
        }

        if(FuelType.equals_impl0(fuelType, FuelType.Companion.getE85_eI_Si0M())) {
            CachedImageEntry.Companion.getClass();
            return "E85";
        }

        if(FuelType.equals_impl0(fuelType, FuelType.Companion.getLng_eI_Si0M())) {
            CachedImageEntry.Companion.getClass();
            return "LNG";
        }

        if(FuelType.equals_impl0(fuelType, FuelType.Companion.getCng_eI_Si0M())) {
            CachedImageEntry.Companion.getClass();
            return "CNG";
        }

        if(FuelType.equals_impl0(fuelType, FuelType.Companion.getHydrogen_eI_Si0M())) {
            CachedImageEntry.Companion.getClass();
            return "Hydrogen";
        }

        if(FuelType.equals_impl0(fuelType, FuelType.Companion.getAdBlue_eI_Si0M())) {
            CachedImageEntry.Companion.getClass();
            return "AdBlue";
        }

        Logger logger = Logger.INSTANCE;
        LogLevel level = LogLevel.ERROR;
        if(logger.isLoggable(level)) {
            // Uses the same OnlineSearch tag and ERROR level as the unknown-connector message,
            // guarded the same way.
            logger.__writeln_internal_do_not_use__("OnlineSearch", level, "Unknown fuel type received: " + FuelType.toString_impl(fuelType), null);
        }

        // Callers receive null for any fuel type not listed above.
        return null;
    }
}
