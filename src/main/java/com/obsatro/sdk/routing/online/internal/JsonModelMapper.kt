/*
 * Converts JSON models from the online routing service into the SDK's route summary and charging
 * information types, and turns connector types back into the service's plug type codes. toSummary
 * and toChargingInformation keep no shared state; each reads one model and builds its result in a
 * single pass. Text codes go through when expressions: unknown plug or connector types throw,
 * while unknown current types, plug-and-charge values and payment methods fall back to null or
 * Unknown. connectorTypeToName uses the same strings as the plug type mapping inside
 * toChargingInformation.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.ElectricCurrent
import com.obsatro.quantity.Energy
import com.obsatro.quantity.Power
import com.obsatro.quantity.Voltage
import com.obsatro.quantity.Volume
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.Summary
import com.obsatro.sdk.vehicle.ChargingInformation
import com.obsatro.sdk.vehicle.ConnectorDetails
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.CurrentType
import com.obsatro.sdk.vehicle.PaymentOption
import com.obsatro.sdk.vehicle.PaymentOptionMethod
import com.obsatro.sdk.vehicle.PlugAndChargeSupport
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal fun toSummary(summary: SummaryJsonModel): Summary {
    // A missing departure time falls back to the current system time; a string that is not an ISO
    // offset date-time, such as one without an offset, makes parse throw DateTimeParseException.
    val departureTime = summary.departureTime?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) } ?: ZonedDateTime.now()
    // A missing arrival time reuses the departure time, so the summary then spans a zero-length
    // interval whatever travelTime says.
    val arrivalTime = summary.arrivalTime?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) } ?: departureTime
    val distance = summary.length
    // Second counts become Kotlin Durations, so 125 seconds reads as 2m 5s.
    val travelTime = summary.travelTimeInSeconds.toDuration(DurationUnit.SECONDS)
    val trafficDelay = summary.trafficDelayInSeconds.toDuration(DurationUnit.SECONDS)
    val trafficLength = summary.trafficLength
    // Battery consumption wins when both battery and fuel values are present; the result is null
    // only when both are null. Amounts are narrowed to Float before wrapping.
    val consumption = when {
        summary.batteryConsumptionInkWh != null -> Consumption.Energy(amount = Energy.kilowattHours(summary.batteryConsumptionInkWh.toFloat()))
        summary.fuelConsumptionInLiters != null -> Consumption.Fuel(amount = Volume.liters(summary.fuelConsumptionInLiters.toFloat()))
        else -> null
    }
    // Only the first reachable offset is used; an empty list yields null.
    val reachableRange = summary.reachableRouteOffsets.firstOrNull()?.routeOffset
    val remainingCharge = summary.remainingChargeAtArrivalInkWh?.let { Consumption.Energy(amount = Energy.kilowattHours(it.toFloat())) }

    return Summary(
        length = distance,
        travelTime = travelTime,
        trafficDelay = trafficDelay,
        trafficLength = trafficLength,
        departureTime = departureTime,
        arrivalTime = arrivalTime,
        consumptionForWholeLength = consumption,
        remainingBudget = remainingCharge,
        reachableOffset = reachableRange,
    )
}

internal fun toChargingInformation(chargingInfo: ChargingInformationJsonModel): ChargingInformation {
    // Each local helper translates one field and is used only to build the ConnectorDetails and
    // charging power below.
    fun ChargingPlugTypeJsonModel.toConnectorType(): ConnectorType {
        // Plug type strings must match exactly, including case; any other value aborts the whole
        // conversion with an IllegalArgumentException whose message shows the model object rather
        // than just the string.
        return when (plugType) {
            "IEC_62196_Type_2_Outlet" -> ConnectorType.Iec62196Type2Outlet
            "IEC_62196_Type_1_Connector_Cable_Attached" -> ConnectorType.Iec62196Type1
            "IEC_62196_Type_2_Connector_Cable_Attached" -> ConnectorType.Iec62196Type2CableAttached
            "Combo_to_IEC_62196_Type_1_Base" -> ConnectorType.Iec62196Type1Ccs
            "Combo_to_IEC_62196_Type_2_Base" -> ConnectorType.Iec62196Type2Ccs
            "CHAdeMO" -> ConnectorType.Chademo
            "China_GB_Part_2" -> ConnectorType.Gbt20234Part2
            "China_GB_Part_3" -> ConnectorType.Gbt20234Part3
            "IEC_60309_3_Phase" -> ConnectorType.Iec60309Ac3PhaseRed
            "IEC_60309_1_Phase" -> ConnectorType.Iec60309Ac1PhaseBlue
            "IEC_309_DC_Plug" -> ConnectorType.Iec60309DcWhite
            "Tesla_Connector" -> ConnectorType.Tesla
            "Standard_Household_Country_Specific" -> ConnectorType.StandardHouseholdCountrySpecific
            "IEC_62196_Type_3_Outlet" -> ConnectorType.Iec62196Type3
            else -> throw IllegalArgumentException("Unsupported plug type: $this")
        }
    }

    fun ChargingConnectionInfoJsonModel.toMaxPower(): Power? =
        power?.let { Power.kilowatts(it.toDouble()) }

    // Unlike toMaxPower, which reads the connector's power, this reads the maxPower of the
    // charging stop itself; both are taken as kilowatts.
    fun ChargingInformationJsonModel.toChargingPower(): Power? =
        maxPower?.let { Power.kilowatts(it.toDouble()) }

    fun ChargingConnectionInfoJsonModel.toVoltage(): Voltage? =
        voltage?.let { Voltage.volts(it.toDouble()) }

    fun ChargingConnectionInfoJsonModel.toCurrent(): ElectricCurrent? =
        current?.let { ElectricCurrent.amperes(it.toDouble()) }

    // Unrecognised or missing current types become null instead of failing.
    fun ChargingConnectionInfoJsonModel.toCurrentType(): CurrentType? =
        when (currentType) {
            "Direct_Current" -> CurrentType.Dc
            "Alternating_Current_1_Phase" -> CurrentType.AcSinglePhase
            "Alternating_Current_3_Phase" -> CurrentType.AcThreePhase
            else -> null
        }

    // Anything other than the two exact codes, including null, maps to Unknown.
    fun ChargingConnectionInfoJsonModel.toPlugAndChargeSupport(): PlugAndChargeSupport =
        when (plugAndChargeSupport) {
            "SUPPORTED" -> PlugAndChargeSupport.Supported
            "UNSUPPORTED" -> PlugAndChargeSupport.Unsupported
            else -> PlugAndChargeSupport.Unknown
        }

    return ChargingInformation(
        targetCharge = Energy.kilowattHours(chargingInfo.energy),
        chargingTime = chargingInfo.durationInSeconds.toDuration(DurationUnit.SECONDS),
        chargingParkUuid = UUID.fromString(chargingInfo.chargingParkUuid),
        connectorDetails = ConnectorDetails(
            connectorType = chargingInfo.connectionInfo.plugType.toConnectorType(),
            ratedPower = chargingInfo.connectionInfo.toMaxPower(),
            current = chargingInfo.connectionInfo.toCurrent(),
            voltage = chargingInfo.connectionInfo.toVoltage(),
            currentType = chargingInfo.connectionInfo.toCurrentType(),
            plugAndChargeSupport = chargingInfo.connectionInfo.toPlugAndChargeSupport(),
        ),
        chargingPower = chargingInfo.toChargingPower(),
        chargePointOperatorName = chargingInfo.chargingParkName,
        chargingParkPaymentOptions = chargingInfo.paymentOptions?.map { paymentOption ->
            PaymentOption(
                method = when (paymentOption.method) {
                    "Subscription" -> PaymentOptionMethod.Subscription
                    "Direct" -> PaymentOptionMethod.Direct
                    "No_Payment" -> PaymentOptionMethod.NoPayment
                    else -> PaymentOptionMethod.Unknown
                },
                brands = paymentOption.brands ?: emptyList(),
            )
        } ?: emptyList(),
    )
}

/**
 * Produces the service's plug type code; each branch returns the exact string that toConnectorType
 * maps back to the same ConnectorType, e.g. Chademo gives CHAdeMO. Any ConnectorType outside these
 * fourteen throws.
 */
fun connectorTypeToName(
    connectorType: ConnectorType,
): String = when (connectorType) {
    ConnectorType.Iec62196Type2Outlet -> "IEC_62196_Type_2_Outlet"
    ConnectorType.Iec62196Type1 -> "IEC_62196_Type_1_Connector_Cable_Attached"
    ConnectorType.Iec62196Type2CableAttached -> "IEC_62196_Type_2_Connector_Cable_Attached"
    ConnectorType.Iec62196Type1Ccs -> "Combo_to_IEC_62196_Type_1_Base"
    ConnectorType.Iec62196Type2Ccs -> "Combo_to_IEC_62196_Type_2_Base"
    ConnectorType.Chademo -> "CHAdeMO"
    ConnectorType.Gbt20234Part2 -> "China_GB_Part_2"
    ConnectorType.Gbt20234Part3 -> "China_GB_Part_3"
    ConnectorType.Iec60309Ac3PhaseRed -> "IEC_60309_3_Phase"
    ConnectorType.Iec60309Ac1PhaseBlue -> "IEC_60309_1_Phase"
    ConnectorType.Iec60309DcWhite -> "IEC_309_DC_Plug"
    ConnectorType.Tesla -> "Tesla_Connector"
    ConnectorType.StandardHouseholdCountrySpecific -> "Standard_Household_Country_Specific"
    ConnectorType.Iec62196Type3 -> "IEC_62196_Type_3_Outlet"
    else -> throw IllegalArgumentException("Unsupported connector type: $connectorType")
}
