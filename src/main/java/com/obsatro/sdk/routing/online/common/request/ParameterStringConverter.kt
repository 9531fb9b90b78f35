/*
 * Maps routing option values to the exact strings sent as query parameter values. Each converter
 * lists its supported values in a when expression, and any value outside that list throws
 * IllegalArgumentException instead of producing a string. A new option value therefore needs its
 * own branch here before it can be sent in a request.
 */
package com.obsatro.sdk.routing.online.common.request

import com.obsatro.sdk.routing.options.ChargingStopsStrategy
import com.obsatro.sdk.routing.options.RouteInformationMode
import com.obsatro.sdk.routing.options.calculation.ArrivalSidePreference
import com.obsatro.sdk.routing.options.calculation.Hilliness
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.calculation.Windingness
import com.obsatro.sdk.routing.options.guidance.RoadShieldReferences

/**
 * A null receiver returns null, so the result can go straight to addParameterIfNotNull, which then
 * adds nothing; Route becomes "strict" here.
 */
internal fun ReconstructionMode?.toGenesisParameterString(): String? =
    when (this) {
        ReconstructionMode.Route -> "strict"
        ReconstructionMode.Track -> "track"
        ReconstructionMode.Update -> "update"
        null -> null
        else -> throw IllegalArgumentException("Unsupported ReconstructionMode value. Can't be converted to parameter string.")
    }

/**
 * Same as the Genesis converter except that Route becomes "route" rather than "strict"; Track and
 * Update give identical strings.
 */
internal fun ReconstructionMode?.toOrbisParameterString(): String? =
    when (this) {
        ReconstructionMode.Route -> "route"
        ReconstructionMode.Track -> "track"
        ReconstructionMode.Update -> "update"
        null -> null
        else -> throw IllegalArgumentException("Unsupported ReconstructionMode value. Can't be converted to parameter string.")
    }

/**
 * Windingness and Hilliness use the same low, normal and high strings.
 */
internal fun Windingness.toParameterString(): String =
    when (this) {
        Windingness.Low -> "low"
        Windingness.Normal -> "normal"
        Windingness.High -> "high"
        else -> throw IllegalArgumentException("Unsupported windingness value. Can't be converted to parameter string.")
    }

internal fun Hilliness.toParameterString(): String =
    when (this) {
        Hilliness.Low -> "low"
        Hilliness.Normal -> "normal"
        Hilliness.High -> "high"
        else -> throw IllegalArgumentException("Unsupported hilliness value. Can't be converted to parameter string.")
    }

/**
 * Values are camel-cased, so FirstIncrement becomes "firstIncrement".
 */
internal fun RouteInformationMode.toParameterString(): String =
    when (this) {
        RouteInformationMode.FirstIncrement -> "firstIncrement"
        RouteInformationMode.Complete -> "complete"
        else -> throw IllegalArgumentException("Unsupported RouteInformationMode value. Can't be converted to parameter string.")
    }

/**
 * CurbSide becomes "curbSide" and AnySide "anySide"; any other preference is rejected.
 */
internal fun ArrivalSidePreference.toParameterString(): String =
    when (this) {
        ArrivalSidePreference.AnySide -> "anySide"
        ArrivalSidePreference.CurbSide -> "curbSide"
        else -> throw IllegalArgumentException("Unsupported ArrivalSidePreference value. Can't be converted to parameter string.")
    }

internal fun RoadShieldReferences.toParameterString(): String =
    when (this) {
        RoadShieldReferences.None -> "none"
        RoadShieldReferences.All -> "all"
        else -> throw IllegalArgumentException("Unsupported RoadShieldReferences value. Can't be converted to parameter string.")
    }

/**
 * Unlike the other converters, the error message includes the rejected value.
 */
internal fun ChargingStopsStrategy.toParameterString(): String =
    when (this) {
        ChargingStopsStrategy.AutomaticFastest -> "automaticFastest"
        ChargingStopsStrategy.ManualFastest -> "manualFastest"
        else -> throw IllegalArgumentException("Unsupported ChargingStopsStrategy value: $this. Can't be converted to parameter string.")
    }
