/*
 * Converts a warning's data into the TextGeneration.WarningData protobuf message for the verbal
 * message generator. createProtoWarningData is the entry point: it dispatches on the WarningData
 * subtype and hands the payload to the matching private toProto for traffic events, dynamic route
 * guidance or charging stops. Each toProto sets the required enum-mapped fields first, then copies
 * optional values only when they are non-null. All road, exit, stop and operator names go through
 * the TextWithPhonetics conversion at the end. Unmatched value-class constants throw
 * IllegalArgumentException, while enum mappings have no fallback.
 */
package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

import com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure.protos.AudioInstructionOuterClass
import com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure.protos.TextGeneration
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.ChargerType
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.ChargingStopData
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.ChargingStopMessageType
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.DynamicRouteGuidanceData
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.Mode
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.Reason
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.TrafficEventData
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.TrafficEventType
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.WarningData
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.WarningMessageType
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics

/**
 * Exactly one variant of the message is set, the one matching the kind of warning.
 */
internal fun WarningData.createProtoWarningData(): TextGeneration.WarningData {
    val builder = TextGeneration.WarningData.newBuilder()
    // Each branch fills one variant field from the subtype's own data, using the private toProto
    // for that payload type.
    when (this) {
        is WarningData.TrafficEventWarningData -> builder.setTrafficEventData(trafficEventData.toProto())
        is WarningData.DynamicRouteGuidanceWarningData ->
            builder.setDynamicRouteGuidanceData(dynamicRouteGuidanceData.toProto())
        is WarningData.ChargingStopWarningData -> builder.setChargingStopData(chargingStopData.toProto())
    }
    return builder.build()
}

/**
 * Names that are not known are left unset.
 */
private fun TrafficEventData.toProto(): TextGeneration.TrafficEventData {
    val builder = TextGeneration.TrafficEventData.newBuilder()
        .setTrafficEventType(
            when (trafficEventType) {
                // The when is an argument expression over an enum and has no else, so a new
                // TrafficEventType will not compile until it gets a branch here.
                TrafficEventType.TRAFFIC_JAM -> TextGeneration.TrafficEventData.TrafficEventType.TRAFFIC_JAM
            },
        )
    // A null name or number is skipped. For example, a jam with only roadNumber known sets just
    // that field and the event type.
    roadNumber?.let { builder.setRoadNumber(it.toProto()) }
    roadName?.let { builder.setRoadName(it.toProto()) }
    startRoadName?.let { builder.setStartRoadName(it.toProto()) }
    endRoadName?.let { builder.setEndRoadName(it.toProto()) }
    startExitNumber?.let { builder.setStartExitNumber(it.toProto()) }
    endExitNumber?.let { builder.setEndExitNumber(it.toProto()) }
    // The delay is passed through unchanged, so a non-null zero is still set.
    travelDelaySeconds?.let { builder.setTravelDelaySeconds(it) }
    return builder.build()
}

/**
 * Times that are not given are left unset.
 */
private fun DynamicRouteGuidanceData.toProto(): TextGeneration.DynamicRouteGuidanceData {
    val builder = TextGeneration.DynamicRouteGuidanceData.newBuilder()
        .setReason(
            when (reason) {
                // Reason and Mode are value classes, not enums, so these whens need an else. Any
                // other value makes the whole conversion throw IllegalArgumentException.
                Reason.AltRoute -> TextGeneration.DynamicRouteGuidanceData.Reason.kAltRoute
                else -> throw IllegalArgumentException("Unknown reason $reason.")
            },
        )
        .setMode(
            when (mode) {
                Mode.Automatic -> TextGeneration.DynamicRouteGuidanceData.Mode.kAutomatic
                Mode.SemiDynamic -> TextGeneration.DynamicRouteGuidanceData.Mode.kSemiDynamic
                else -> throw IllegalArgumentException("Unknown mode $mode.")
            },
        )
        .setWarningMessageType(
            when (messageType) {
                // Each of the four message types maps to the constant of the same name. Any other
                // value throws as well.
                WarningMessageType.Early -> TextGeneration.DynamicRouteGuidanceData.WarningMessageType.kEarly
                WarningMessageType.Approaching -> TextGeneration.DynamicRouteGuidanceData.WarningMessageType.kApproaching
                WarningMessageType.ApproachingExtended ->
                    TextGeneration.DynamicRouteGuidanceData.WarningMessageType.kApproachingExtended
                WarningMessageType.Accepting -> TextGeneration.DynamicRouteGuidanceData.WarningMessageType.kAccepting
                else -> throw IllegalArgumentException("Unknown warning message type $messageType.")
            },
        )
    // The Kotlin and proto field names differ here: savingSeconds goes to
    // travelTimeAdvantageSeconds and delaySeconds to travelDelaySeconds.
    savingSeconds?.let { builder.setTravelTimeAdvantageSeconds(it) }
    delaySeconds?.let { builder.setTravelDelaySeconds(it) }
    // expirationTimeSeconds is written to estimatedTravelDurationSeconds, and creationTimeMillis
    // to currentTimeMilliseconds. Each is set only when it is non-null.
    expirationTimeSeconds?.let { builder.setEstimatedTravelDurationSeconds(it) }
    creationTimeMillis?.let { builder.setCurrentTimeMilliseconds(it) }
    return builder.build()
}

/**
 * A missing charger type or name is left unset.
 */
private fun ChargingStopData.toProto(): TextGeneration.ChargingStopData {
    val builder = TextGeneration.ChargingStopData.newBuilder()
        .setType(
            when (messageType) {
                // All five message types map by identical name. The enum when has no else, so a
                // new value needs a branch here.
                ChargingStopMessageType.NEXT_CHARGING_STOP_REPLACED ->
                    TextGeneration.ChargingStopData.Type.NEXT_CHARGING_STOP_REPLACED
                ChargingStopMessageType.ALL_CHARGING_STOPS_CHANGED ->
                    TextGeneration.ChargingStopData.Type.ALL_CHARGING_STOPS_CHANGED
                ChargingStopMessageType.NEXT_CHARGING_STOP_REMOVED ->
                    TextGeneration.ChargingStopData.Type.NEXT_CHARGING_STOP_REMOVED
                ChargingStopMessageType.NEXT_CHARGING_STOP_ADDED ->
                    TextGeneration.ChargingStopData.Type.NEXT_CHARGING_STOP_ADDED
                ChargingStopMessageType.RETURN_TO_LAST_CHARGING_STOP ->
                    TextGeneration.ChargingStopData.Type.RETURN_TO_LAST_CHARGING_STOP
            },
        )
    // The mapping runs inside let, so a null chargerType leaves the field unset instead of
    // defaulting to DEFAULT.
    chargerType?.let {
        builder.setChargerType(
            when (it) {
                ChargerType.DEFAULT -> TextGeneration.ChargingStopData.ChargerType.DEFAULT
                ChargerType.FAST -> TextGeneration.ChargingStopData.ChargerType.FAST
            },
        )
    }
    // The names are renamed on the way: newChargePointName goes to chargerOperatorName and
    // chargingStopName to locationName.
    newChargePointName?.let { builder.setChargerOperatorName(it.toProto()) }
    chargingStopName?.let { builder.setLocationName(it.toProto()) }
    return builder.build()
}

/**
 * The language goes as its IETF tag; the phonetic fields stay empty when there is no phonetic
 * string.
 */
private fun TextWithPhonetics.toProto(): AudioInstructionOuterClass.TextWithPhonetic {
    val builder = AudioInstructionOuterClass.TextWithPhonetic.newBuilder()
        .setText(plainText)
        .setLanguage(plainTextLanguage.toLanguageTag())
    // The value and the alphabet come from the same phonetic string, so one is never set without
    // the other.
    phoneticString?.let {
        builder.setPhonetic(it.value)
        builder.setPhoneticAlphabet(it.alphabet)
    }
    return builder.build()
}
