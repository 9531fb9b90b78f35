/*
 * Turns SDK values into Sensoris protobuf parts for FCD events: an envelope carrying a timestamp,
 * a WGS84 position with coordinates scaled to integers, and MetaCodes codes for tunnel category,
 * connector, ETC transponder, fuel and hazmat class. Scaling exponents are read from the
 * Geographic descriptor on each call, so the integers follow the schema. Each code mapper is a
 * when whose else branch returns that code set's UNKNOWN entry, so unlisted values still give a
 * valid code.
 */
package com.obsatro.sdk.telemetry.fcd

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.EtcTransponderAvailabilityType
import com.obsatro.sdk.vehicle.FuelType
import com.obsatro.sdk.vehicle.HazmatClass
import com.obsatro.trace.fcd.event.codes.meta.MetaCodes
import org.sensoris.types.base.EventEnvelope
import org.sensoris.types.base.SensorisBaseTypes
import org.sensoris.types.base.eventEnvelope
import org.sensoris.types.spatial.PositionAndAccuracy
import org.sensoris.types.spatial.PositionAndAccuracyKt
import org.sensoris.types.spatial.positionAndAccuracy

/**
 * The Long is passed through unchanged as the timestamp's posix time, so callers must supply it in
 * the unit that field expects.
 */
internal fun eventEnvelope(
    eventTimestamp: Long,
): EventEnvelope = eventEnvelope {
    timestamp = eventTimestamp.toSensorisTimestamp()
}

/**
 * Each coordinate is multiplied by ten to its field's declared exponent, then cut to a Long by
 * toLong, which drops the fraction toward zero: a scaled value of -3.7 becomes -3. A null altitude
 * leaves that field unset.
 */
internal fun positionAndAccuracy(
    geoPoint: GeoPoint,
    altitude: Distance? = null,
): PositionAndAccuracy = positionAndAccuracy {
    geographicWgs84 = PositionAndAccuracyKt.geographic {
        // Field numbers 2, 1 and 3 select the latitude, longitude and altitude fields. Each call
        // must pass the number of the field it fills, because the exponent is looked up per field.
        latitude = geoPoint.latitude.times10Pow(getExponentOfField(2)).toSensorisInt64Value()
        longitude = geoPoint.longitude.times10Pow(getExponentOfField(1)).toSensorisInt64Value()
        altitude?.let {
            // The parameter altitude shadows the message field inside the builder, so
            // this.altitude is needed to name the field. The Distance is converted to meters
            // before scaling.
            this.altitude = it.inMeters().times10Pow(getExponentOfField(3)).toSensorisInt64Value()
        }
    }
}

// Reads the scaling exponent declared in the options of the given Geographic field.
private fun getExponentOfField(fieldNumber: Int): Int = PositionAndAccuracy.Geographic.getDescriptor()
    .findFieldByNumber(fieldNumber)
    .options
    .getExtension(SensorisBaseTypes.exponent)
    .toInt()

/**
 * Only categories B to E have a code; any other value gives UNKNOWN_ADR_CODE instead of failing.
 */
internal fun AdrTunnelRestrictionCode.toProtobufAdrTunnelRestrictionCode() = when (this) {
    AdrTunnelRestrictionCode.B -> MetaCodes.AdrTunnelRestrictionCode.ADR_B
    AdrTunnelRestrictionCode.C -> MetaCodes.AdrTunnelRestrictionCode.ADR_C
    AdrTunnelRestrictionCode.D -> MetaCodes.AdrTunnelRestrictionCode.ADR_D
    AdrTunnelRestrictionCode.E -> MetaCodes.AdrTunnelRestrictionCode.ADR_E
    else -> MetaCodes.AdrTunnelRestrictionCode.UNKNOWN_ADR_CODE
}

/**
 * Each listed connector maps to the constant of the same standard; an unlisted one gives
 * UNKNOWN_CONNECTOR_TYPE.
 */
@Suppress("CyclomaticComplexMethod")
internal fun ConnectorType.toProtobufConnectorType() = when (this) {
    ConnectorType.StandardHouseholdCountrySpecific ->
        MetaCodes.ConnectorType
            .STANDARD_HOUSEHOLD_COUNTRY_SPECIFIC
    ConnectorType.Iec62196Type1 -> MetaCodes.ConnectorType
        .IEC_62196_TYPE_1
    ConnectorType.Iec62196Type1Ccs -> MetaCodes.ConnectorType
        .IEC_62196_TYPE_1_CCS
    ConnectorType.Iec62196Type2CableAttached -> MetaCodes.ConnectorType
        .IEC_62196_TYPE_2_CABLE_ATTACHED
    ConnectorType.Iec62196Type2Outlet -> MetaCodes.ConnectorType
        .IEC_62196_TYPE_2_OUTLET
    ConnectorType.Iec62196Type2Ccs -> MetaCodes.ConnectorType
        .IEC_62196_TYPE_2_CCS
    ConnectorType.Iec62196Type3 -> MetaCodes.ConnectorType
        .IEC_62196_TYPE_3
    ConnectorType.Chademo -> MetaCodes.ConnectorType
        .CHADEMO
    ConnectorType.Gbt20234Part2 -> MetaCodes.ConnectorType
        .GBT_20234_PART_2
    ConnectorType.Gbt20234Part3 -> MetaCodes.ConnectorType
        .GBT_20234_PART_3
    ConnectorType.Iec60309Ac3PhaseRed -> MetaCodes.ConnectorType
        .IEC_60309_AC3_PHASE_RED
    ConnectorType.Iec60309Ac1PhaseBlue -> MetaCodes.ConnectorType
        .IEC_60309_AC1_PHASE_BLUE
    ConnectorType.Iec60309DcWhite -> MetaCodes.ConnectorType
        .IEC_60309_DC_WHITE
    ConnectorType.Tesla -> MetaCodes.ConnectorType
        .TESLA
    else -> MetaCodes.ConnectorType.UNKNOWN_CONNECTOR_TYPE
}

/**
 * An explicit Unknown maps to ETC_TRANSPONDER_UNKNOWN. Only unmatched values fall to
 * UNKNOWN_ETC_TRANSPONDER_AVAILABILITY.
 */
internal fun EtcTransponderAvailabilityType.toProtobufEtcTransponderAvailabilityType() = when (this) {
    EtcTransponderAvailabilityType.Available ->
        MetaCodes.EtcTransponderAvailabilityType
            .ETC_TRANSPONDER_AVAILABLE
    EtcTransponderAvailabilityType.NotAvailable ->
        MetaCodes.EtcTransponderAvailabilityType
            .ETC_TRANSPONDER_UNAVAILABLE
    EtcTransponderAvailabilityType.Unknown ->
        MetaCodes.EtcTransponderAvailabilityType
            .ETC_TRANSPONDER_UNKNOWN
    else ->
        MetaCodes.EtcTransponderAvailabilityType
            .UNKNOWN_ETC_TRANSPONDER_AVAILABILITY
}

/**
 * Some names differ from their codes, such as commercialVehicleDiesel becoming
 * DIESEL_FOR_COMMERCIAL_VEHICLES.
 */
internal fun FuelType.toProtobufFuelType() = when (this) {
    FuelType.petrol ->
        MetaCodes.FuelType
            .PETROL
    FuelType.lpg ->
        MetaCodes.FuelType
            .LPG
    FuelType.diesel ->
        MetaCodes.FuelType
            .DIESEL
    FuelType.bioDiesel ->
        MetaCodes.FuelType
            .BIODIESEL
    FuelType.commercialVehicleDiesel ->
        MetaCodes.FuelType
            .DIESEL_FOR_COMMERCIAL_VEHICLES
    FuelType.e85 ->
        MetaCodes.FuelType.E85
    FuelType.lng ->
        MetaCodes.FuelType
            .LNG
    FuelType.cng ->
        MetaCodes.FuelType
            .CNG
    FuelType.hydrogen ->
        MetaCodes.FuelType.HYDROGEN
    FuelType.adBlue ->
        MetaCodes.FuelType.ADBLUE
    else -> MetaCodes.FuelType.UNKNOWN_FUEL_TYPE
}

/**
 * unClass2Gas maps to the flammable gas code, and the intl classes map to the ROW_HAZMAT codes.
 */
@Suppress("CyclomaticComplexMethod")
internal fun HazmatClass.toProtobufHazmatCode() = when (this) {
    HazmatClass.unClass1Explosive -> MetaCodes.HazmatCode.UN_HAZMAT_CLASS1_EXPLOSIVE
    HazmatClass.unClass2Gas -> MetaCodes.HazmatCode.UN_HAZMAT_CLASS2_FLAMMABLE_GAS
    HazmatClass.unClass3FlammableLiquid -> MetaCodes.HazmatCode.UN_HAZMAT_CLASS3_FLAMMABLE_LIQUID
    HazmatClass.unClass4FlammableSolid -> MetaCodes.HazmatCode.UN_HAZMAT_CLASS4_FLAMMABLE_SOLID
    HazmatClass.unClass5Oxidizing -> MetaCodes.HazmatCode.UN_HAZMAT_CLASS5_OXIDIZING
    HazmatClass.unClass6Toxic -> MetaCodes.HazmatCode.UN_HAZMAT_CLASS6_TOXIC
    HazmatClass.unClass7Radioactive -> MetaCodes.HazmatCode.UN_HAZMAT_CLASS7_RADIOACTIVE
    HazmatClass.unClass8Corrosive -> MetaCodes.HazmatCode.UN_HAZMAT_CLASS8_CORROSIVE
    HazmatClass.unClass9Misc -> MetaCodes.HazmatCode.UN_HAZMAT_CLASS9_MISC
    HazmatClass.intlExplosive -> MetaCodes.HazmatCode.ROW_HAZMAT_EXPLOSIVE
    HazmatClass.intlGeneral -> MetaCodes.HazmatCode.ROW_HAZMAT_GENERAL
    HazmatClass.intlHarmfulToWater -> MetaCodes.HazmatCode.ROW_HAZMAT_HARMFUL_TO_WATER
    else -> MetaCodes.HazmatCode.UNKNOWN_HAZMAT_CODE
}
