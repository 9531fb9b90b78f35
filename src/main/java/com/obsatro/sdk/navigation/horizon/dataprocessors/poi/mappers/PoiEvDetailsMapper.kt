/*
 * Maps the JSON models of an EV charging park into domain objects: park to stations to charging
 * points to connectors, plus an optional operator and a set of service providers. Current-type and
 * connector-type strings are translated through fixed tables that throw IllegalArgumentException
 * on unknown values. The park-level mapper catches any Throwable from the whole tree, logs a
 * warning and returns null. As a result, one bad connector anywhere drops the entire park.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.mappers

import com.obsatro.quantity.ElectricCurrent
import com.obsatro.quantity.Power
import com.obsatro.quantity.Voltage
import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.ev.ChargePointOperator
import com.obsatro.sdk.location.poi.ev.ChargePointOperatorId
import com.obsatro.sdk.location.poi.ev.ChargingPark
import com.obsatro.sdk.location.poi.ev.ChargingPoint
import com.obsatro.sdk.location.poi.ev.ChargingStation
import com.obsatro.sdk.location.poi.ev.Connector
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours.PoiEvChargingParkJsonModel
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours.PoiEvChargingPointJsonModel
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours.PoiEvChargingPointOperatorJsonModel
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours.PoiEvChargingStationJsonModel
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours.PoiEvConnectorJsonModel
import com.obsatro.sdk.vehicle.ConnectorDetails
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.CurrentType

/**
 * Only the three listed codes are accepted. Any other value throws, and the park mapper turns that
 * into a null park.
 */
internal fun String.toPowerType() = when (this) {
    "kDC" -> CurrentType.Dc
    "kAC1" -> CurrentType.AcSinglePhase
    "kAC3" -> CurrentType.AcThreePhase
    else -> throw IllegalArgumentException("Unknown current type: $this")
}

/**
 * "kType2" maps to the outlet variant of Type 2. Unrecognised codes throw, and that failure is
 * absorbed by the park mapper.
 */
internal fun String.toConnectorType() = when (this) {
    "kIEC60309Ac1PhaseBlue" -> ConnectorType.Iec60309Ac1PhaseBlue
    "kCCSType1" -> ConnectorType.Iec62196Type1Ccs
    "kCCSType2" -> ConnectorType.Iec62196Type2Ccs
    "kTesla" -> ConnectorType.Tesla
    "kType1" -> ConnectorType.Iec62196Type1
    "kType2" -> ConnectorType.Iec62196Type2Outlet
    "kType3" -> ConnectorType.Iec62196Type3
    "kCHADEMO" -> ConnectorType.Chademo
    "kHousehold" -> ConnectorType.StandardHouseholdCountrySpecific
    "kIEC60309Ac3PhaseRed" -> ConnectorType.Iec60309Ac3PhaseRed
    "kIEC60309DcPhaseWhite" -> ConnectorType.Iec60309DcWhite
    "kGBTCombo" -> ConnectorType.Gbt20234Part3
    "kGBT" -> ConnectorType.Gbt20234Part2
    else -> throw IllegalArgumentException("Unknown connector type: $this")
}

/**
 * Every connector gets the same fixed id, "connector". Missing power, current or voltage stays
 * null, while present values are converted with toInt. Both type strings are required and throw if
 * unknown.
 */
internal fun PoiEvConnectorJsonModel.toDomain(): Connector {
    return Connector(
        id = Connector.Id(id = "connector"),
        connectorDetails =
            ConnectorDetails(
                connectorType = connectorType.toConnectorType(),
                ratedPower = maxPower?.let { Power.watts(it.toInt()) },
                current = current?.let { ElectricCurrent.amperes(it.toInt()) },
                currentType = currentType.toPowerType(),
                voltage = voltage?.let { Voltage.volts(it.toInt()) },
            ),
    )
}

internal fun PoiEvChargingPointJsonModel.toDomain() =
    ChargingPoint(
        evseId = chargingPointId,
        connectors = chargingConnectors.map { it.toDomain() },
    )

internal fun PoiEvChargingStationJsonModel.toDomain() =
    ChargingStation(
        id = ChargingStation.Id(chargingStationId),
        chargingPoints = chargingPoints.map { it.toDomain() },
    )

/**
 * If both id and name are present, the operator gets both. If only the name is present, it gets a
 * brand alone. An empty name gives null even when an id exists, so id "X" with name "" yields no
 * operator.
 */
internal fun PoiEvChargingPointOperatorJsonModel.toDomain() =
    if (id.isNotEmpty() && name.isNotEmpty()) {
        ChargePointOperator(id = ChargePointOperatorId(id), brand = Brand(name))
    } else if (name.isNotEmpty()) {
        ChargePointOperator(Brand(name))
    } else {
        null
    }

internal fun PoiEvChargingParkJsonModel.toDomain() =
    try {
        ChargingPark(
            chargingStations = chargingStations.map { it.toDomain() },
            chargePointOperators = setOfNotNull(chargingPointOperator?.toDomain()),
            eMobilityServiceProviders = serviceProviders.map { EMobilityServiceProvider(Brand(it)) }.toSet(),
        )
    } catch (throwable: Throwable) {
        val level = LogLevel.WARN
        // The message is built and written only when WARN logging is enabled.
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__("@Horizon", level, "Error while parsing EV charging park: $throwable", null)
        }
        // Returning null tells the caller that the park could not be mapped.
        null
    }
