/*
 * Maps a protobuf SpeedLimits message to SpeedLimitsAttribute by deriving the speed and the type
 * separately from the same raw speed. The three sentinel speeds yield a null speed and a sentinel
 * type. Any other speed is converted to km/h, and its type is taken from the message's type field.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.SpeedLimitsOuterClass.SpeedLimits
import com.obsatro.quantity.Speed
import com.obsatro.quantity.Speed.Companion.kilometersPerHour
import com.obsatro.sdk.navigation.horizon.attributes.SpeedLimitsAttribute

// Special speed values: 0 = no speed limit data, 4096 = no speed limit, 32767 = variable speed limit.
@Suppress("DEPRECATION")
internal fun SpeedLimits.toSpeedLimitsAttribute(): SpeedLimitsAttribute =
    SpeedLimitsAttribute(
        speed = this.convertSpeed(),
        type = when (speed) {
            0 ->
                SpeedLimitsAttribute.Type.UnavailableSpeedLimit

            4096 ->
                SpeedLimitsAttribute.Type.NoSpeedLimit

            32767 ->
                SpeedLimitsAttribute.Type.VariableSpeedLimit

            else -> convertType()!!
        }
    )

/**
 * Returns null for kInvalidValue, and the caller applies !!, so an ordinary speed paired with
 * kInvalidValue throws NullPointerException. Any unlisted constant throws IllegalArgumentException
 * instead.
 */
private fun SpeedLimits.convertType(): SpeedLimitsAttribute.Type? = when (type) {
    SpeedLimits.SpeedLimitType.kInvalidValue ->
        null

    SpeedLimits.SpeedLimitType.kImplicit ->
        SpeedLimitsAttribute.Type.ImplicitSpeedLimit

    SpeedLimits.SpeedLimitType.kExplicit ->
        SpeedLimitsAttribute.Type.ExplicitSpeedLimit

    SpeedLimits.SpeedLimitType.kTypeUnknown ->
        SpeedLimitsAttribute.Type.UnknownReasonSpeedLimit

    else -> throw IllegalArgumentException("Unexpected ProtoSpeedLimitType: $type")
}

/**
 * Uses the same three sentinels as the type selection above, so a null speed always comes with a
 * sentinel type. For example, 80 gives 80 km/h and 4096 gives null.
 */
private fun SpeedLimits.convertSpeed(): Speed? =
    if (speed == 0 || speed == 4096 || speed == 32767) {
        null
    } else {
        speed.kilometersPerHour()
    }
